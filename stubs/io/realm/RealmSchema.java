// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * The schemas of a realm's model classes, by class name.
 */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /** Gets the schema of a class. */
    public RealmObjectSchema a(String className) {
        return classes.get(className);
    }

    /** Creates the schema of a class. */
    public RealmObjectSchema b(String className) {
        final RealmObjectSchema schema = new RealmObjectSchema();
        classes.put(className, schema);
        return schema;
    }

    /** Whether the class has a schema. */
    public boolean c(String className) {
        return classes.containsKey(className);
    }
}
