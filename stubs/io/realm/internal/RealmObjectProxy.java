// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * A managed object: a model subclass bound to a row.
 */
public interface RealmObjectProxy {

    ProxyState h();

    /** An unmanaged copy and the depth it was made at. */
    final class CacheData<E extends RealmModel> {
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
