/*
 * Persistent proxy for AppObject rows with three columns, icon (binary) and label and packageName
 * (strings), in table class_AppObject. The static a(RealmSchema) and a(SharedRealm) create the
 * schema entry and table when absent, and a(SharedRealm, boolean) checks an existing table and
 * yields the column indices. Instances read and write their row through the ProxyState in field b,
 * using indices from field a, both filled lazily by j(). The static copy methods move field values
 * between detached and managed AppObjects, with a cache mapping each source to one copy.
 */
package io.realm;

import com.prirarix.bittyfree.data.model.AppObject;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppObjectRealmProxy extends AppObject
    implements RealmObjectProxy, AppObjectRealmProxyInterface {

  /**
   * Holds the column index of each field; built from a table during validation, and its copies
   * stay of this type.
   */
  static final class AppObjectColumnInfo extends ColumnInfo implements Cloneable {

    // Column index of "icon"
    public long a;
    // Column index of "label"
    public long b;
    // Column index of "packageName"
    public long c;

    @Override
    public ColumnInfo b() {
      return a();
    }

    @Override
    public Object clone() {
      return a();
    }

    @SuppressWarnings("CheckStyle")
    public final AppObjectColumnInfo a() {
      return (AppObjectColumnInfo) super.b();
    }

    AppObjectColumnInfo(String realmPath, Table table) {
      // Each index is stored both in its field and in the map under the field name, and the map
      // then goes to a(indicesMap).
      final Map<String, Long> indicesMap = new HashMap<String, Long>(3);

      a = a(realmPath, table, "AppObject", "icon");
      indicesMap.put("icon", a);
      b = a(realmPath, table, "AppObject", "label");
      indicesMap.put("label", b);
      c = a(realmPath, table, "AppObject", "packageName");
      indicesMap.put("packageName", c);
      a(indicesMap);
    }

    @SuppressWarnings("CheckStyle")
    @Override
    public final void a(ColumnInfo other) {
      // Takes over all three indices from another instance; the cast throws ClassCastException if
      // other is a different ColumnInfo subclass.
      final AppObjectColumnInfo otherInfo = (AppObjectColumnInfo) other;
      this.a = otherInfo.a;
      this.b = otherInfo.b;
      this.c = otherInfo.c;

      a(otherInfo.c());
    }
  }

  // Column info of this object's table
  private AppObjectColumnInfo a;
  // State of this proxy (realm, row, ...)
  private ProxyState b;
  // Names of the model's fields
  private static final List<String> c;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("icon");
    fieldNames.add("label");
    fieldNames.add("packageName");
    // The unmodifiable wrapper makes any later add or remove throw UnsupportedOperationException.
    c = Collections.unmodifiableList(fieldNames);
  }

  AppObjectRealmProxy() {
    // The field is still null here unless an accessor ran during the superclass constructor and
    // already called j(); the check keeps j() from running twice.
    if (b == null) {
      j();
    }
    b.j();
  }

  // Sets up the column info and proxy state from the current object context
  private void j() {
    // Column info and the four values passed into the new ProxyState all come from the context
    // held in BaseRealm.h, so that context must be in place before a proxy is created.
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    a = (AppObjectColumnInfo) context.c();
    b = new ProxyState<AppObject>(AppObject.class, this);
    b.a(context.a());
    b.a(context.b());
    b.a(context.d());
    b.a(context.e());
  }

  // Reads "icon"
  @Override
  @SuppressWarnings("cast")
  public byte[] d() {
    // Every accessor repeats this lazy setup, so it also works if called before the constructor
    // body has run.
    if (b == null) {
      j();
    }
    // Each getter calls e() on b.a() first, then fetches the cell at its column index from field a
    // and casts it; label and packageName use k() where icon uses l().
    b.a().e();
    return (byte[]) b.b().l(a.a);
  }

  // Writes "icon"
  @Override
  public void b(byte[] value) {
    if (b == null) {
      j();
    }
    // Writes take one of two paths chosen by b.i(): in the first nothing is written unless b.c()
    // also holds, and the value goes through the row's b() with the row's c() and a true flag;
    // otherwise e() is called on b.a() and the row is set directly. Null and non-null values use
    // separate calls in both paths, and the other two setters repeat this shape.
    if (b.i()) {
      if (b.c()) {
        final Row row = b.b();
        if (value == null) {
          row.b().a(a.a, row.c(), true);
        } else {
          row.b().a(a.a, row.c(), value, true);
        }
      }
    } else {
      b.a().e();
      if (value == null) {
        b.b().c(a.a);
      } else {
        b.b().a(a.a, value);
      }
    }
  }

  // Reads "label"
  @Override
  @SuppressWarnings("cast")
  public String e() {
    if (b == null) {
      j();
    }
    b.a().e();
    return (java.lang.String) b.b().k(a.b);
  }

  // Writes "label"
  @Override
  public void c(String value) {
    if (b == null) {
      j();
    }
    if (b.i()) {
      if (b.c()) {
        final Row row = b.b();
        if (value == null) {
          row.b().a(a.b, row.c(), true);
        } else {
          row.b().a(a.b, row.c(), value, true);
        }
      }
    } else {
      b.a().e();
      if (value == null) {
        b.b().c(a.b);
      } else {
        b.b().a(a.b, value);
      }
    }
  }

  // Reads "packageName"
  @Override
  @SuppressWarnings("cast")
  public String f() {
    if (b == null) {
      j();
    }
    b.a().e();
    return (java.lang.String) b.b().k(a.c);
  }

  // Writes "packageName"
  @Override
  public void d(String value) {
    if (b == null) {
      j();
    }
    if (b.i()) {
      if (b.c()) {
        final Row row = b.b();
        if (value == null) {
          row.b().a(a.c, row.c(), true);
        } else {
          row.b().a(a.c, row.c(), value, true);
        }
      }
    } else {
      b.a().e();
      if (value == null) {
        b.b().c(a.c);
      } else {
        b.b().a(a.c, value);
      }
    }
  }

  public static RealmObjectSchema a(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    // The three properties are added only when c("AppObject") is false; otherwise the entry from
    // a("AppObject") is returned without checking its properties.
    if (!realmSchema.c("AppObject")) {
      realmObjectSchema = realmSchema.b("AppObject");
      realmObjectSchema.a(new Property("icon", RealmFieldType.BINARY, false, false, false));
      realmObjectSchema.a(new Property("label", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("packageName", RealmFieldType.STRING, false, false, false));
    } else {
      realmObjectSchema = realmSchema.a("AppObject");
    }
    return realmObjectSchema;
  }

  public static Table a(SharedRealm sharedRealm) {
    Table table;
    // Columns are added only when a("class_AppObject") is false; both branches get the table
    // through b() with the same name, so an existing table comes back unchanged.
    if (!sharedRealm.a("class_AppObject")) {
      table = sharedRealm.b("class_AppObject");
      table.a(RealmFieldType.BINARY, "icon", true);
      table.a(RealmFieldType.STRING, "label", true);
      table.a(RealmFieldType.STRING, "packageName", true);
      table.b("");
    } else {
      table = sharedRealm.b("class_AppObject");
    }
    return table;
  }

  public static AppObjectColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (sharedRealm.a("class_AppObject")) {
      Table table = sharedRealm.b("class_AppObject");
      final long columnCount = table.c();
      // Fewer than 3 columns always throws; more than 3 throws unless allowExtraColumns, which
      // only logs, so 4 columns with the flag set goes on while 2 columns throws.
      if (columnCount != 3) {
        if (columnCount < 3) {
          throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 3 but was " + columnCount);
        }
        if (allowExtraColumns) {
          RealmLog.b("Field count is more than expected - expected 3 but was %1$d", columnCount);
        } else {
          throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 3 but was " + columnCount);
        }
      }
      Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
      // Maps each column name to its type so the checks below find columns by name, whatever their
      // position.
      for (long i = 0; i < columnCount; i++) {
        columnTypes.put(table.b(i), table.c(i));
      }

      final AppObjectColumnInfo columnInfo = new AppObjectColumnInfo(sharedRealm.i(), table);

      // Each field passes three checks in order, presence by name, expected type, then the table's
      // a() test on its index; the first failure throws.
      if (!columnTypes.containsKey("icon")) {
        throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("icon") != RealmFieldType.BINARY) {
        throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'byte[]' for field 'icon' in existing Realm file.");
      }
      if (!table.a(columnInfo.a)) {
          throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
      }

      if (!columnTypes.containsKey("label")) {
        throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("label") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'label' in existing Realm file.");
      }
      if (!table.a(columnInfo.b)) {
          throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
      }

      if (!columnTypes.containsKey("packageName")) {
        throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'packageName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
      }
      if (columnTypes.get("packageName") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'packageName' in existing Realm file.");
      }
      if (!table.a(columnInfo.c)) {
          throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'packageName' is required. Either set @Required to field 'packageName' or migrate using RealmObjectSchema.setNullable().");
      }

      return columnInfo;
    }
    // Reached only when the table class_AppObject does not exist at all.
    throw new RealmMigrationNeededException(sharedRealm.i(), "The 'AppObject' class is missing from the schema for this Realm.");
  }

  public static String g() {
    return "class_AppObject";
  }

  public static AppObject a(Realm realm, AppObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // A managed source is checked first: a realm whose c differs from the target's is refused, and
    // one whose f() equals the target's already belongs here, so the object is returned as is.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h().a() != null && ((RealmObjectProxy) object).h().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h().a() != null && ((RealmObjectProxy) object).h().a().f().equals(realm.f())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
    // Otherwise a proxy already cached for this source wins over making a new copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    return cachedRealmObject != null
        ? (AppObject) cachedRealmObject
        : b(realm, object, update, cache);
  }

  public static AppObject b(Realm realm, AppObject newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AppObject) cachedRealmObject;
    }

    // The new object is cached before its fields are filled, so a repeat lookup of the same source
    // during this copy returns it instead of a duplicate.
    AppObject realmObject = realm.a(AppObject.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    // Both sides are used through AppObjectRealmProxyInterface, so the source must implement it;
    // values are copied getter to setter in field order.
    AppObjectRealmProxyInterface realmObjectSource = (AppObjectRealmProxyInterface) newObject;
    AppObjectRealmProxyInterface realmObjectCopy = (AppObjectRealmProxyInterface) realmObject;

    realmObjectCopy.b(realmObjectSource.d());
    realmObjectCopy.c(realmObjectSource.e());
    realmObjectCopy.d(realmObjectSource.f());
    return realmObject;
  }

  public static AppObject a(AppObject realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null for a null input and once currentDepth exceeds maxDepth, e.g. depth 3 with max
    // 2.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AppObject unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new AppObject();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy cached at the same or a shallower depth is reused as is; a shallower visit keeps
      // the copy but lowers its depth and refills its fields. Cached at 2, a visit at 3 returns it
      // unchanged, a visit at 1 records 1 and copies again.
      if (currentDepth >= cachedObject.a) {
        return (AppObject) cachedObject.b;
      } else {
        unmanagedObject = (AppObject) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    AppObjectRealmProxyInterface unmanagedCopy = (AppObjectRealmProxyInterface) unmanagedObject;
    AppObjectRealmProxyInterface realmSource = (AppObjectRealmProxyInterface) realmObject;

    unmanagedCopy.b(realmSource.d());
    unmanagedCopy.c(realmSource.e());
    unmanagedCopy.d(realmSource.f());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Returns a fixed text when RealmObject.a(this) is false, without reading any column.
    if (!RealmObject.a(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AppObject = [");
    stringBuilder.append("{icon:");
    // The icon array goes through append(Object), so it prints as the array's identity text such
    // as [B@1a2b, not its bytes; each getter runs twice per field.
    stringBuilder.append(d() != null ? d() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label:");
    stringBuilder.append(e() != null ? e() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{packageName:");
    stringBuilder.append(f() != null ? f() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState h() {
    return b;
  }

  @Override
  public int hashCode() {
    // Hashes the three values equals compares, with the 17/31 scheme; the 64-bit row index is
    // folded by XOR of its high and low halves, so row 5 adds 5.
    String realmName = b.a().f();
    String tableName = b.b().b().j();
    long rowIndex = b.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another AppObjectRealmProxy can be equal; distinct proxies for the same row index,
    // table name and realm path are equal, with null names matching only null.
    if (o == null || getClass() != o.getClass()) return false;

    AppObjectRealmProxy aAppObject = (AppObjectRealmProxy)o;

    String path = b.a().f();
    String otherPath = aAppObject.b.a().f();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = b.b().b().j();
    String otherTableName = aAppObject.b.b().b().j();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (b.b().c() != aAppObject.b.b().c()) return false;

    return true;
  }
}
