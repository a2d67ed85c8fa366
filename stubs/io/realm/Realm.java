// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import android.content.Context;

import com.prirarix.bittyfree.data.model.AppObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A realm holding the app's one model class, AppObject, through its generated proxy.
 */
public class Realm extends BaseRealm {
    static File filesDirectory;
    private static RealmConfiguration defaultConfiguration;

    private final ColumnInfo columnInfo;
    private final RealmSchema schema = new RealmSchema();

    /**
     * Creates the AppObject table when it is missing and validates it; a table that fails validation
     * is dropped with the rest of the file when the configuration allows it.
     */
    private Realm(RealmConfiguration configuration) {
        super(configuration);
        AppObjectRealmProxy.a(sharedRealm);
        ColumnInfo validated;
        try {
            validated = AppObjectRealmProxy.a(sharedRealm, false);
        } catch (RealmMigrationNeededException e) {
            if (!configuration.deleteRealmIfMigrationNeeded) {
                close();
                throw e;
            }
            sharedRealm.clear();
            AppObjectRealmProxy.a(sharedRealm);
            validated = AppObjectRealmProxy.a(sharedRealm, false);
        }
        columnInfo = validated;
        AppObjectRealmProxy.a(schema);
    }

    /** Realm files live in the app's files directory. */
    public static synchronized void init(Context context) {
        filesDirectory = context.getFilesDir();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** A new instance on each call. */
    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    /** A query over all objects of the class. */
    public <E extends RealmModel> RealmQuery<E> a(Class<E> clazz) {
        e();
        return new RealmQuery<>(this, clazz);
    }

    /** Adds a row and returns the managed object bound to it. */
    <E extends RealmModel> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return proxy(clazz, table().addRow(), acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E proxy(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        final RealmObjectContext context = h.get();
        context.set(this, row, columnInfo, acceptDefaultValue, excludeFields);
        try {
            return clazz.cast(new AppObjectRealmProxy());
        } finally {
            context.clear();
        }
    }

    Table table() {
        return sharedRealm.b(AppObjectRealmProxy.g());
    }

    /** Copies unmanaged objects in; returns the managed copies. */
    public <E extends RealmModel> List<E> a(Iterable<E> objects) {
        e();
        final Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        final List<E> managed = new ArrayList<>();
        for (E object : objects) {
            managed.add((E) AppObjectRealmProxy.a(this, (AppObject) object, false, cache));
        }
        return managed;
    }

    /** Returns detached, unmanaged copies of managed objects. */
    public <E extends RealmModel> List<E> b(Iterable<E> realmObjects) {
        e();
        final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<>();
        final List<E> unmanaged = new ArrayList<>();
        for (E object : realmObjects) {
            unmanaged.add((E) AppObjectRealmProxy.a((AppObject) object, 0, Integer.MAX_VALUE, cache));
        }
        return unmanaged;
    }

    /**
     * Runs the transaction as one write: committed, then onSuccess; if it throws, nothing of it
     * stays and onError gets the throwable.
     */
    public void a(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        e();
        sharedRealm.beginTransaction();
        try {
            transaction.execute(this);
            sharedRealm.commitTransaction();
        } catch (Throwable error) {
            sharedRealm.cancelTransaction();
            onError.onError(error);
            return;
        }
        onSuccess.onSuccess();
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
