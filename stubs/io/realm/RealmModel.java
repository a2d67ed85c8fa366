// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

/**
 * Marks a class whose objects a realm can hold.
 */
public interface RealmModel {
}
