// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A query over all objects of one class.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** All objects. */
    public RealmResults<E> a() {
        return results(realm.table().rows());
    }

    /** All objects; loaded at once here. */
    public RealmResults<E> b() {
        return a();
    }

    /** All objects, sorted ascending by the field: by letter, a lower-case letter before its capital; nulls first. */
    public RealmResults<E> a(String fieldName) {
        final Table table = realm.table();
        final long column = table.getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        final List<Row> rows = new ArrayList<>(table.rows());
        Collections.sort(rows, new Comparator<Row>() {
            @Override
            public int compare(Row row1, Row row2) {
                final String value1 = row1.k(column);
                final String value2 = row2.k(column);
                if (value1 == null || value2 == null) {
                    return value1 == null ? (value2 == null ? 0 : -1) : 1;
                }
                final int byLetter = value1.compareToIgnoreCase(value2);
                return byLetter != 0 ? byLetter : value2.compareTo(value1);
            }
        });
        return results(rows);
    }

    private RealmResults<E> results(List<Row> rows) {
        realm.e();
        final List<E> objects = new ArrayList<>();
        for (Row row : rows) {
            objects.add(realm.proxy(clazz, row, false, Collections.<String>emptyList()));
        }
        return new RealmResults<>(realm, objects);
    }
}
