// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

/**
 * One field of a model class in the schema.
 */
public class Property {
    private final String name;
    private final RealmFieldType type;
    private final boolean primary;
    private final boolean indexed;
    private final boolean required;

    public Property(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        this.name = name;
        this.type = type;
        this.primary = primary;
        this.indexed = indexed;
        this.required = required;
    }
}
