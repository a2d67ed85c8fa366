// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm.internal;

/**
 * One row of a table.
 */
public class Row {
    private final Table table;
    final Object[] cells;

    Row(Table table, Object[] cells) {
        this.table = table;
        this.cells = cells;
    }

    public Table b() {
        return table;
    }

    /** The row's index in its table. */
    public long c() {
        return table.indexOf(this);
    }

    /** Whether the row is still in its table. */
    public boolean isValid() {
        return c() >= 0;
    }

    public String k(long column) {
        return (String) cells[(int) column];
    }

    public byte[] l(long column) {
        return (byte[]) cells[(int) column];
    }

    /** Sets the column to null. */
    public void c(long column) {
        table.a(column, c(), false);
    }

    public void a(long column, String value) {
        table.a(column, c(), value, false);
    }

    public void a(long column, byte[] value) {
        table.a(column, c(), value, false);
    }
}
