// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The schema of one model class: its properties.
 */
public class RealmObjectSchema {
    private final List<Property> properties = new ArrayList<>();

    /** Adds a property. */
    public void a(Property property) {
        properties.add(property);
    }
}
