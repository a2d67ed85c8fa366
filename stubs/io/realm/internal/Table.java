// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A table of typed, nullable columns and rows of cells.
 */
public class Table implements Serializable {
    private final String name;
    private final List<String> columnNames = new ArrayList<>();
    private final List<RealmFieldType> columnTypes = new ArrayList<>();
    private final List<Boolean> columnNullable = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private String primaryKey;

    // The rows and their cells when the current write began, for a rollback
    private transient List<Object[]> rowsBefore;
    private transient List<Object[]> cellsBefore;

    Table(String name) {
        this.name = name;
    }

    public String j() {
        return name;
    }

    /** Adds a column; returns its index. */
    public long a(RealmFieldType type, String columnName, boolean nullable) {
        columnNames.add(columnName);
        columnTypes.add(type);
        columnNullable.add(nullable);
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, Arrays.copyOf(rows.get(i), columnNames.size()));
        }
        return columnNames.size() - 1;
    }

    /** Sets the primary key field; "" for none. */
    public void b(String field) {
        primaryKey = field;
    }

    /** The number of columns. */
    public long c() {
        return columnNames.size();
    }

    public String b(long column) {
        return columnNames.get((int) column);
    }

    public RealmFieldType c(long column) {
        return columnTypes.get((int) column);
    }

    /** Whether the column is nullable. */
    public boolean a(long column) {
        return columnNullable.get((int) column);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /** Sets a cell to null; the column must be nullable. */
    public void a(long column, long row, boolean isDefault) {
        if (!a(column)) {
            throw new IllegalArgumentException("Column '" + b(column) + "' is not nullable.");
        }
        rows.get((int) row)[(int) column] = null;
    }

    public void a(long column, long row, String value, boolean isDefault) {
        set(column, row, value, RealmFieldType.STRING);
    }

    public void a(long column, long row, byte[] value, boolean isDefault) {
        set(column, row, value, RealmFieldType.BINARY);
    }

    private void set(long column, long row, Object value, RealmFieldType type) {
        if (c(column) != type) {
            throw new IllegalArgumentException("Column '" + b(column) + "' is not of type " + type);
        }
        rows.get((int) row)[(int) column] = value;
    }

    public Row addRow() {
        final Object[] cells = new Object[columnNames.size()];
        rows.add(cells);
        return new Row(this, cells);
    }

    public List<Row> rows() {
        final List<Row> all = new ArrayList<>();
        for (Object[] cells : rows) {
            all.add(new Row(this, cells));
        }
        return all;
    }

    public void removeRow(long row) {
        rows.remove((int) row);
    }

    long indexOf(Row row) {
        return rows.indexOf(row.cells);
    }

    void beginWrite() {
        rowsBefore = new ArrayList<>(rows);
        cellsBefore = new ArrayList<>();
        for (Object[] cells : rows) {
            cellsBefore.add(cells.clone());
        }
    }

    void rollback() {
        rows.clear();
        rows.addAll(rowsBefore);
        for (int i = 0; i < rows.size(); i++) {
            System.arraycopy(cellsBefore.get(i), 0, rows.get(i), 0, rows.get(i).length);
        }
    }
}
