// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    /**
     * Whether the object can be used: always for an unmanaged object; for a managed one, while its
     * realm is open and its row is still in its table.
     */
    public static <E extends RealmModel> boolean a(E object) {
        if (object instanceof RealmObjectProxy) {
            final ProxyState state = ((RealmObjectProxy) object).h();
            return state.a() != null && !state.a().isClosed() && state.b().isValid();
        }
        return true;
    }
}
