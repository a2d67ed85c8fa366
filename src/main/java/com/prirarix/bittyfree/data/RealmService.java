/*
 * Reads AppObject records from the Realm given at construction and returns them as Observables.
 * Both queries filter their result sets on results.d(), keep the first set that passes, and map it
 * to a list. close closes that same Realm, which both queries read from.
 */
package com.prirarix.bittyfree.data;

import com.prirarix.bittyfree.data.model.AppObject;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RealmService {
    private final Realm realm;

    public RealmService(Realm realm) {
        this.realm = realm;
    }

    public Realm getRealm() {
        return realm;
    }

    public void close() {
        realm.close();
    }

    public Observable<List<String>> getPackageNames() {
        // The list is created once for each getPackageNames call and filled inside map, so the
        // single emission fills it with each stored package name in result order.
        final List<String> list = new ArrayList<>();

        return realm.a(AppObject.class)
                .b()
                .e()
                .filter(new Func1<RealmResults<AppObject>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<AppObject> results) {
                        // The first() after this filter emits only the first result set for which
                        // this returns true, then completes.
                        return results.d();
                    }
                })
                .first()
                .map(new Func1<RealmResults<AppObject>, List<String>>() {
                    @Override
                    public List<String> call(RealmResults<AppObject> results) {
                        for (AppObject appObject : results) {
                            list.add(appObject.getPackageNameText());
                        }

                        return list;
                    }
                });
    }

    public Observable<List<AppObject>> getAppsSortedByLabel() {
        // The query names the "label" field. The result set that reaches map is passed to realm.b,
        // and whatever that returns is emitted as the list.
        return realm.a(AppObject.class)
                .a("label").e()
                .filter(new Func1<RealmResults<AppObject>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<AppObject> results) {
                        return results.d();
                    }
                })
                .first()
                .map(new Func1<RealmResults<AppObject>, List<AppObject>>() {
                    @Override
                    public List<AppObject> call(RealmResults<AppObject> results) {
                        return realm.b(results);
                    }
                });
    }
}
