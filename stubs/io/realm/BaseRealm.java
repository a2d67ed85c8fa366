// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.Closeable;
import java.util.List;

/**
 * An open realm: one instance on the data that every instance on the same file shares.
 */
public abstract class BaseRealm implements Closeable {
    /** What a proxy built on this thread is bound to. */
    static final ThreadLocal<RealmObjectContext> h = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    /** The id of the thread that opened this instance. */
    final long c = Thread.currentThread().getId();

    final RealmConfiguration configuration;
    SharedRealm sharedRealm;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.sharedRealm = SharedRealm.open(configuration.path);
    }

    /** The path of the realm's file. */
    public String f() {
        return configuration.path;
    }

    /** Throws if this instance is closed. */
    public void e() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    boolean isClosed() {
        return sharedRealm == null;
    }

    @Override
    public void close() {
        if (sharedRealm != null) {
            sharedRealm.close();
            sharedRealm = null;
        }
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue,
                 List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        void clear() {
            set(null, null, null, false, null);
        }

        public BaseRealm a() {
            return realm;
        }

        public Row b() {
            return row;
        }

        public ColumnInfo c() {
            return columnInfo;
        }

        public boolean d() {
            return acceptDefaultValue;
        }

        public List<String> e() {
            return excludeFields;
        }
    }
}
