// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import java.io.File;

/**
 * Where a realm's file is, and what to do when its stored schema no longer fits the model.
 */
public class RealmConfiguration {
    final String path;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(String path, boolean deleteRealmIfMigrationNeeded) {
        this.path = path;
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            if (Realm.filesDirectory == null) {
                throw new IllegalStateException("Call Realm.init(Context) first");
            }
        }

        /**
         * Drops the stored file and starts empty when the stored schema fails validation.
         */
        public Builder a() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.filesDirectory, "default.realm").getPath(),
                    deleteRealmIfMigrationNeeded);
        }
    }
}
