// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    /** Logs a warning. */
    public static void b(String message, Object... args) {
        Log.w("REALM", String.format(message, args));
    }
}
