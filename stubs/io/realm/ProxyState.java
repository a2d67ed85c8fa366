// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * What a managed object's proxy is bound to: its realm and row.
 */
public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    private boolean underConstruction = true;

    /**
     * The model's class and instance are not needed by this stand-in.
     */
    public ProxyState(Class<E> clazz, E model) {
    }

    public BaseRealm a() {
        return realm;
    }

    public void a(BaseRealm realm) {
        this.realm = realm;
    }

    public Row b() {
        return row;
    }

    public void a(Row row) {
        this.row = row;
    }

    /** Whether default values given while the object is built are written. */
    public boolean c() {
        return acceptDefaultValue;
    }

    public void a(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void a(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    /** Whether the proxy is still being built. */
    public boolean i() {
        return underConstruction;
    }

    public void j() {
        underConstruction = false;
    }
}
