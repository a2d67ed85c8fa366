// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;

/**
 * The managed objects a query found.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes these objects from the realm. */
    public boolean b() {
        realm.e();
        for (E object : objects) {
            final Row row = ((RealmObjectProxy) object).h().b();
            row.b().removeRow(row.c());
        }
        return !objects.isEmpty();
    }

    /** Whether the results have loaded: always, since queries run at once here. */
    public boolean d() {
        return true;
    }

    /** An observable emitting these results. */
    public Observable<RealmResults<E>> e() {
        return Observable.just(this);
    }
}
