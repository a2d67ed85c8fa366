// Stand-in for Realm (io.realm): the Realm served today is an Android native library that does not
// load in these JVMs and has another API. This keeps the saved apps in memory and in a file.
package io.realm.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data of one realm file, shared by every open instance on it. Opening reads the file; each
 * committed write saves it.
 */
public final class SharedRealm {
    private static final Map<String, SharedRealm> OPEN = new HashMap<>();

    private final File file;
    private LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    private int instances;

    private SharedRealm(File file) {
        this.file = file;
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                tables = (LinkedHashMap<String, Table>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    public static synchronized SharedRealm open(String path) {
        SharedRealm sharedRealm = OPEN.get(path);
        if (sharedRealm == null) {
            sharedRealm = new SharedRealm(new File(path));
            OPEN.put(path, sharedRealm);
        }
        sharedRealm.instances++;
        return sharedRealm;
    }

    /** Closes one instance; the last one to close lets the data go. */
    public void close() {
        synchronized (SharedRealm.class) {
            if (--instances == 0) {
                OPEN.remove(file.getPath());
            }
        }
    }

    /** The file's path. */
    public String i() {
        return file.getPath();
    }

    /** Whether the table exists. */
    public boolean a(String tableName) {
        return tables.containsKey(tableName);
    }

    /** The table, created when missing. */
    public Table b(String tableName) {
        Table table = tables.get(tableName);
        if (table == null) {
            table = new Table(tableName);
            tables.put(tableName, table);
        }
        return table;
    }

    /** Drops every table and the file. */
    public void clear() {
        tables.clear();
        file.delete();
    }

    public void beginTransaction() {
        for (Table table : tables.values()) {
            table.beginWrite();
        }
    }

    public void commitTransaction() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(tables);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void cancelTransaction() {
        for (Table table : tables.values()) {
            table.rollback();
        }
    }
}
