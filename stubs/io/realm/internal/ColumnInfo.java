// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

/**
 * The column indices of one model class's table.
 */
public abstract class ColumnInfo implements Cloneable {
    private Map<String, Long> indicesMap;

    /** The column's index; throws if the table lacks it. */
    protected final long a(String realmPath, Table table, String className, String columnName) {
        final long index = table.getColumnIndex(columnName);
        if (index < 0) {
            throw new RealmMigrationNeededException(realmPath,
                    "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    protected final void a(Map<String, Long> indicesMap) {
        this.indicesMap = indicesMap;
    }

    public Map<String, Long> c() {
        return indicesMap;
    }

    /** Takes the indices of another column info of the same class. */
    public abstract void a(ColumnInfo other);

    /** A copy, made by Object's clone since subclasses' clone() calls back into this. */
    public ColumnInfo b() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
