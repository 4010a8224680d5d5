/*
 * Binds the UserGroup model to a Realm table with four columns: id as a nullable long primary key,
 * plus name, color_code and deleteToken. It moves data between unmanaged objects, JSON and that
 * table. Static entry points either copy an object through OsObjectBuilder (copy, copyOrUpdate,
 * update) or write rows directly through native Table calls (insert, insertOrUpdate), and the JSON
 * readers feed into object creation or copyToRealm. Instances are managed views: each one takes
 * its Realm, row and column indexes from the thread's BaseRealm.objectContext in
 * realm$injectObjectContext, so every site here that constructs a proxy sets that context first
 * and clears it afterward. Accessors then read and write the bound row, checking that the Realm is
 * still valid on each call.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.salesky.api.Model.UserGroup;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class doit_com_salesky_api_Model_UserGroupRealmProxy extends UserGroup
  implements RealmObjectProxy, doit_com_salesky_api_Model_UserGroupRealmProxyInterface
{

  /**
   * Holds the table column indexes for UserGroup, resolved from the live schema, so that accessors
   * and writers never look columns up by name. The base class is sized for the four mapped
   * columns, and the copy overloads let callers obtain mutable or immutable duplicates.
   */
  static final class UserGroupColumnInfo extends ColumnInfo
  {
    long color_codeIndex;
    long deleteTokenIndex;
    long idIndex;
    /**
     * Largest column index in the table as reported by the schema; it is passed to OsObjectBuilder
     * each time a row is built or updated.
     */
    long maxColumnIndexValue;
    long nameIndex;

    UserGroupColumnInfo(OsSchemaInfo schemaInfo)
    {
      super(4);
      // The lookup is by table name; each addColumnDetails call maps the Java field name to the
      // stored column name, which is identical here, and returns that column's index.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserGroup");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
      this.color_codeIndex = addColumnDetails("color_code", "color_code", objectSchemaInfo);
      this.deleteTokenIndex = addColumnDetails("deleteToken", "deleteToken", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Duplicates another column info; the base constructor takes the shared state and copy(src,
     * this) then fills this subclass's five index fields.
     */
    UserGroupColumnInfo(ColumnInfo src, boolean mutable)
    {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable)
    {
      return new UserGroupColumnInfo(this, mutable);
    }

    /**
     * Both arguments must be UserGroupColumnInfo or the casts throw ClassCastException. All five
     * longs are copied, including maxColumnIndexValue, so the destination always matches its
     * source.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst)
    {
      UserGroupColumnInfo src = (UserGroupColumnInfo)rawSrc;
      UserGroupColumnInfo dst = (UserGroupColumnInfo)rawDst;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.color_codeIndex = src.color_codeIndex;
      dst.deleteTokenIndex = src.deleteTokenIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
   * caller shares the same schema description.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Both instance fields stay null until realm$injectObjectContext runs; every accessor
   * dereferences them, so a proxy is usable only once it is bound to a row.
   */
  private doit_com_salesky_api_Model_UserGroupRealmProxy.UserGroupColumnInfo columnInfo;
  private ProxyState<UserGroup> proxyState;

  /**
   * proxyState must already be set when this body runs, or this call throws NullPointerException.
   * It is filled from the thread's object context, which is why each creator in this class sets
   * that context before calling new. Marking construction finished switches the setters from
   * default-value mode to direct row writes.
   */
  doit_com_salesky_api_Model_UserGroupRealmProxy()
  {
    this.proxyState.setConstructionFinished();
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // Declares four persisted properties and no computed ones. The flags after each type are
    // primary key, indexed and required, so id is an indexed, nullable primary key and the three
    // strings are optional plain columns.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserGroup", 4, 0);
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
    builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("color_code", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Creates a new row holding newObject's four values and returns a managed proxy for it. The
   * cache is checked first, so an object already copied in the same operation maps to the same
   * managed copy instead of producing a second row; the new proxy is cached for the same reason.
   * Values are read through the proxy interface, so newObject must implement it.
   */
  public static UserGroup copy(Realm realm, UserGroupColumnInfo columnInfo, UserGroup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null)
      return (UserGroup)cachedRealmObject;
    doit_com_salesky_api_Model_UserGroupRealmProxyInterface unmanagedSource = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)newObject;
    Table table = realm.getTable(UserGroup.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addInteger(columnInfo.idIndex, unmanagedSource.realmGet$id());
    builder.addString(columnInfo.nameIndex, unmanagedSource.realmGet$name());
    builder.addString(columnInfo.color_codeIndex, unmanagedSource.realmGet$color_code());
    builder.addString(columnInfo.deleteTokenIndex, unmanagedSource.realmGet$deleteToken());
    // createNewObject inserts the row, and newProxyInstance then wraps that row in a bound proxy.
    doit_com_salesky_api_Model_UserGroupRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, managedCopy);
    return managedCopy;
  }

  /**
   * Returns the object as-is, updates the row that already has its id, or inserts a new row. An
   * object managed by a Realm on another thread is rejected, and one managed by a Realm with the
   * same path is returned untouched. With update false no lookup is done, so copy runs and the
   * builder creates a row with that id.
   */
  public static UserGroup copyOrUpdate(Realm realm, UserGroupColumnInfo columnInfo, UserGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null)
      {
        BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId)
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        if (otherRealm.getPath().equals(realm.getPath()))
          return object;
      }
    }
    // Fetched before the lookup so that a proxy for an existing row can be built with that row
    // bound through the context.
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null)
      return (UserGroup)cachedRealmObject;
    doit_com_salesky_api_Model_UserGroupRealmProxy realmObject = null;
    boolean canUpdate = update;
    if (canUpdate)
    {
      Table table = realm.getTable(UserGroup.class);
      long pkColumnIndex = columnInfo.idIndex;
      Number value = ((doit_com_salesky_api_Model_UserGroupRealmProxyInterface)object).realmGet$id();
      long rowIndex;
      // A null id is a valid key value, so the row whose id is null is looked up instead.
      if (value == null)
        rowIndex = table.findFirstNull(pkColumnIndex);
      else
        rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
      // No row with this id exists, so control falls through to insertion even though an update
      // was requested.
      if (rowIndex == -1L)
      {
        canUpdate = false;
      }
      else
      {
        // The context is cleared in finally so that a failure while building the proxy does not
        // leave this thread's context pointing at the row for the next construction.
        try
        {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
          realmObject = new doit_com_salesky_api_Model_UserGroupRealmProxy();
          // Cached before update runs so that the source object resolves to this existing row's
          // proxy.
          cache.put(object, realmObject);
        }
        finally
        {
          objectContext.clear();
        }
      }
    }
    // Example: with update true and an existing row with id 7, update overwrites that row's
    // columns; with update true and no row with id 7, canUpdate became false, so copy inserts one.
    if (canUpdate)
      return update(realm, columnInfo, realmObject, object, cache, flags);
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Builds an unmanaged UserGroup holding the current values, and returns null when realmObject is
   * null or currentDepth exceeds maxDepth. The cache records the shallowest depth at which each
   * source was copied. Example: with minDepth 2, a visit at depth 3 returns the cached copy
   * unchanged, while a visit at depth 1 refills the same object and lowers minDepth to 1.
   */
  public static UserGroup createDetachedCopy(UserGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
  {
    if ((currentDepth <= maxDepth) && (realmObject != null))
    {
      RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
      UserGroup unmanagedObject;
      if (cachedObject == null)
      {
        unmanagedObject = new UserGroup();
        cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
      }
      else
      {
        if (currentDepth >= cachedObject.minDepth)
          return (UserGroup)cachedObject.object;
        unmanagedObject = (UserGroup)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
      // Reads go through the source's getters, which for a managed proxy check the Realm's
      // validity before each column is read.
      doit_com_salesky_api_Model_UserGroupRealmProxyInterface unmanagedCopy = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)unmanagedObject;
      doit_com_salesky_api_Model_UserGroupRealmProxyInterface realmSource = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)realmObject;
      unmanagedCopy.realmSet$id(realmSource.realmGet$id());
      unmanagedCopy.realmSet$name(realmSource.realmGet$name());
      unmanagedCopy.realmSet$color_code(realmSource.realmGet$color_code());
      unmanagedCopy.realmSet$deleteToken(realmSource.realmGet$deleteToken());
      return unmanagedObject;
    }
    return null;
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo()
  {
    return expectedObjectSchemaInfo;
  }

  public static doit_com_salesky_api_Model_UserGroupRealmProxy.UserGroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo)
  {
    return new UserGroupColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName()
  {
    return "UserGroup";
  }

  /**
   * Applies a JSON object to the row with the same id, or to a new row when update is false or no
   * such row exists. Only keys present in the JSON are written, so on an update, missing keys
   * leave existing values alone while explicit JSON nulls clear them. A new row requires an 'id'
   * key, though its value may be null.
   */
  public static UserGroup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
    throws JSONException
  {
    List<String> excludeFields = Collections.emptyList();
    doit_com_salesky_api_Model_UserGroupRealmProxy obj = null;
    if (update)
    {
      Table table = realm.getTable(UserGroup.class);
      long pkColumnIndex = ((UserGroupColumnInfo)realm.getSchema().getColumnInfo(UserGroup.class)).idIndex;
      long rowIndex;
      // JSONObject.isNull is also true when 'id' is absent, so an update with no id key looks for
      // the row whose id is null.
      if (json.isNull("id"))
        rowIndex = table.findFirstNull(pkColumnIndex);
      else
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
      if (rowIndex != -1L)
      {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try
        {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserGroup.class), false, Collections.<String>emptyList());
          obj = new doit_com_salesky_api_Model_UserGroupRealmProxy();
        }
        finally
        {
          objectContext.clear();
        }
      }
    }
    if (obj == null)
    {
      if (!json.has("id"))
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      // The id is passed to createObjectInternal as the row's primary key, so the id setter plays
      // no part in storing it; excludeFields is empty, so no column is skipped.
      if (json.isNull("id"))
        obj = (doit_com_salesky_api_Model_UserGroupRealmProxy)realm.createObjectInternal(UserGroup.class, null, true, excludeFields);
      else
        obj = (doit_com_salesky_api_Model_UserGroupRealmProxy)realm.createObjectInternal(UserGroup.class, Long.valueOf(json.getLong("id")), true, excludeFields);
    }
    doit_com_salesky_api_Model_UserGroupRealmProxyInterface objProxy = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)obj;
    if (json.has("name"))
    {
      if (json.isNull("name"))
        objProxy.realmSet$name(null);
      else
        objProxy.realmSet$name(json.getString("name"));
    }
    if (json.has("color_code"))
    {
      if (json.isNull("color_code"))
        objProxy.realmSet$color_code(null);
      else
        objProxy.realmSet$color_code(json.getString("color_code"));
    }
    if (json.has("deleteToken"))
    {
      if (json.isNull("deleteToken"))
        objProxy.realmSet$deleteToken(null);
      else
        objProxy.realmSet$deleteToken(json.getString("deleteToken"));
    }
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged UserGroup and then hands it to realm.copyToRealm. Keys
   * other than the four columns are skipped. A null token is consumed with skipValue before the
   * field is set to null, because peek does not advance the reader.
   */
  @TargetApi(11)
  public static UserGroup createUsingJsonStream(Realm realm, JsonReader reader)
    throws IOException
  {
    UserGroup obj = new UserGroup();
    doit_com_salesky_api_Model_UserGroupRealmProxyInterface objProxy = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)obj;
    reader.beginObject();
    // Set for any 'id' key, even one whose value is null, since null is an allowed key value; the
    // check after the loop rejects only JSON that has no id key at all.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext())
    {
      String name = reader.nextName();
      if (name.equals("id"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          objProxy.realmSet$id(Long.valueOf(reader.nextLong()));
        }
        else
        {
          reader.skipValue();
          objProxy.realmSet$id(null);
        }
        jsonHasPrimaryKey = true;
      }
      else if (name.equals("name"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          objProxy.realmSet$name(reader.nextString());
        }
        else
        {
          reader.skipValue();
          objProxy.realmSet$name(null);
        }
      }
      else if (name.equals("color_code"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          objProxy.realmSet$color_code(reader.nextString());
        }
        else
        {
          reader.skipValue();
          objProxy.realmSet$color_code(null);
        }
      }
      else if (name.equals("deleteToken"))
      {
        if (reader.peek() != JsonToken.NULL)
        {
          objProxy.realmSet$deleteToken(reader.nextString());
        }
        else
        {
          reader.skipValue();
          objProxy.realmSet$deleteToken(null);
        }
      }
      else
      {
        reader.skipValue();
      }
    }
    reader.endObject();
    if (!jsonHasPrimaryKey)
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a proxy by binding it through the thread's object context, which
   * realm$injectObjectContext reads during construction.
   */
  private static doit_com_salesky_api_Model_UserGroupRealmProxy newProxyInstance(BaseRealm realm, Row row)
  {
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserGroup.class), false, Collections.<String>emptyList());
    doit_com_salesky_api_Model_UserGroupRealmProxy obj = new doit_com_salesky_api_Model_UserGroupRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Writes the object straight into a new row without building a proxy, and returns that row's
   * index. An object already managed by a Realm with the same path is not written again; its
   * existing row index is returned instead. If a row with the same id, null included, already
   * exists, throwDuplicatePrimaryKeyException is called. The resulting row index is recorded in
   * cache under the object.
   */
  public static long insert(Realm realm, UserGroup object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if ((realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(UserGroup.class);
    long tableNativePtr = table.getNativePtr();
    UserGroupColumnInfo columnInfo = (UserGroupColumnInfo)realm.getSchema().getColumnInfo(UserGroup.class);
    long pkColumnIndex = columnInfo.idIndex;
    doit_com_salesky_api_Model_UserGroupRealmProxyInterface source = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)object;
    Long primaryKeyValue = source.realmGet$id();
    long rowIndex;
    if (primaryKeyValue == null)
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    else
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
    // Only a miss creates a row. The primary key is set when the row is created, which is why id
    // is never written afterward.
    if (rowIndex == -1L)
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, source.realmGet$id());
    else
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    cache.put(object, rowIndex);
    // String columns are written only when non-null, since the freshly created row is left null in
    // any column not set.
    String nameValue = source.realmGet$name();
    if (nameValue != null)
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
    String colorCodeValue = source.realmGet$color_code();
    if (colorCodeValue != null)
      Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, colorCodeValue, false);
    String deleteTokenValue = source.realmGet$deleteToken();
    if (deleteTokenValue != null)
      Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, deleteTokenValue, false);
    return rowIndex;
  }

  /**
   * Applies the single-object insert logic to each element, with the table and column lookups done
   * once for the whole iterator. Objects already in cache are skipped, so an object repeated in
   * the sequence is not inserted twice and does not trip the duplicate-key check. Managed objects
   * from the same Realm only have their existing row index recorded.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(UserGroup.class);
    long tableNativePtr = table.getNativePtr();
    UserGroupColumnInfo columnInfo = (UserGroupColumnInfo)realm.getSchema().getColumnInfo(UserGroup.class);
    long pkColumnIndex = columnInfo.idIndex;
    while (objects.hasNext())
    {
      UserGroup object = (UserGroup)objects.next();
      if (cache.containsKey(object))
        continue;
      if ((object instanceof RealmObjectProxy))
      {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
        if ((realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        {
          cache.put(object, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
          continue;
        }
      }
      doit_com_salesky_api_Model_UserGroupRealmProxyInterface source = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)object;
      Long primaryKeyValue = source.realmGet$id();
      long rowIndex;
      if (primaryKeyValue == null)
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      else
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
      if (rowIndex == -1L)
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, source.realmGet$id());
      else
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      cache.put(object, Long.valueOf(rowIndex));
      String str = source.realmGet$name();
      if (str != null)
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, str, false);
      str = source.realmGet$color_code();
      if (str != null)
        Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, str, false);
      str = source.realmGet$deleteToken();
      if (str != null)
        Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, str, false);
    }
  }

  /**
   * Works like insert, except that a row which already has this id is reused instead of raising a
   * duplicate-key error, and all three string columns are then overwritten.
   */
  public static long insertOrUpdate(Realm realm, UserGroup object, Map<RealmModel, Long> cache)
  {
    if ((object instanceof RealmObjectProxy))
    {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
      if ((realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(UserGroup.class);
    long tableNativePtr = table.getNativePtr();
    UserGroupColumnInfo columnInfo = (UserGroupColumnInfo)realm.getSchema().getColumnInfo(UserGroup.class);
    long pkColumnIndex = columnInfo.idIndex;
    doit_com_salesky_api_Model_UserGroupRealmProxyInterface source = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)object;
    long rowIndex;
    if (source.realmGet$id() == null)
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    else
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
    if (rowIndex == -1L)
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, source.realmGet$id());
    cache.put(object, rowIndex);
    String value = source.realmGet$name();
    // Null is written explicitly here, unlike in insert, because a reused row may hold an old
    // value. Example: an existing row with name set, written from a source whose name is null,
    // ends up with name null.
    if (value != null)
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, value, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    value = source.realmGet$color_code();
    if (value != null)
      Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, value, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.color_codeIndex, rowIndex, false);
    value = source.realmGet$deleteToken();
    if (value != null)
      Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, value, false);
    else
      Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate. Objects already in cache, or already managed by this Realm, are
   * not written. Each reused row has all three strings overwritten, nulls included.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache)
  {
    Table table = realm.getTable(UserGroup.class);
    long tableNativePtr = table.getNativePtr();
    UserGroupColumnInfo columnInfo = (UserGroupColumnInfo)realm.getSchema().getColumnInfo(UserGroup.class);
    long pkColumnIndex = columnInfo.idIndex;
    while (objects.hasNext())
    {
      UserGroup object = (UserGroup)objects.next();
      if (cache.containsKey(object))
        continue;
      if ((object instanceof RealmObjectProxy))
      {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
        if ((realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) && (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())))
        {
          cache.put(object, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
          continue;
        }
      }
      doit_com_salesky_api_Model_UserGroupRealmProxyInterface source = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)object;
      long rowIndex;
      if (source.realmGet$id() == null)
        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
      else
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, source.realmGet$id());
      if (rowIndex == -1L)
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, source.realmGet$id());
      cache.put(object, Long.valueOf(rowIndex));
      String str = source.realmGet$name();
      if (str != null)
        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, str, false);
      else
        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
      str = source.realmGet$color_code();
      if (str != null)
        Table.nativeSetString(tableNativePtr, columnInfo.color_codeIndex, rowIndex, str, false);
      else
        Table.nativeSetNull(tableNativePtr, columnInfo.color_codeIndex, rowIndex, false);
      str = source.realmGet$deleteToken();
      if (str != null)
        Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, str, false);
      else
        Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
    }
  }

  /**
   * Overwrites every column of the existing managed row with newObject's values, including id,
   * which matches because copyOrUpdate found the row by that id. It returns the managed object,
   * not newObject.
   */
  static UserGroup update(Realm realm, UserGroupColumnInfo columnInfo, UserGroup realmObject, UserGroup newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags)
  {
    doit_com_salesky_api_Model_UserGroupRealmProxyInterface realmObjectTarget = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)realmObject;
    doit_com_salesky_api_Model_UserGroupRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_UserGroupRealmProxyInterface)newObject;
    Table table = realm.getTable(UserGroup.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
    builder.addString(columnInfo.color_codeIndex, realmObjectSource.realmGet$color_code());
    builder.addString(columnInfo.deleteTokenIndex, realmObjectSource.realmGet$deleteToken());
    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields
   * currently held in the thread's BaseRealm.objectContext. The early return makes repeat calls
   * harmless, so an already bound proxy keeps its row even if the context later holds another one.
   */
  @Override
  public void realm$injectObjectContext()
  {
    if (this.proxyState != null)
      return;
    BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = ((UserGroupColumnInfo)context.getColumnInfo());
    this.proxyState = new ProxyState<UserGroup>(this);
    this.proxyState.setRealm$realm(context.getRealm());
    this.proxyState.setRow$realm(context.getRow());
    // This flag decides whether setters called while construction is unfinished write to the row
    // or are ignored.
    this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public String realmGet$color_code()
  {
    // Each getter checks the Realm first, so using the object after its Realm is closed, or from
    // another thread, fails here instead of reading the row.
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.color_codeIndex);
  }

  @Override
  public String realmGet$deleteToken()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.deleteTokenIndex);
  }

  @Override
  public Long realmGet$id()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    // Null is tested before getLong, because getLong returns a primitive long and cannot express a
    // null key.
    if (this.proxyState.getRow$realm().isNull(this.columnInfo.idIndex))
      return null;
    return Long.valueOf(this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex));
  }

  @Override
  public String realmGet$name()
  {
    this.proxyState.getRealm$realm().checkIfValid();
    return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
  }

  @Override
  public ProxyState<?> realmGet$proxyState()
  {
    return this.proxyState;
  }

  @Override
  public void realmSet$color_code(String value)
  {
    // Once construction is finished, a set writes the row directly, and null clears the column.
    // While construction is unfinished, the value is written only when acceptDefaultValue is set,
    // and then through the table with the isDefault argument true; otherwise the call is dropped.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null)
      {
        this.proxyState.getRow$realm().setNull(this.columnInfo.color_codeIndex);
        return;
      }
      this.proxyState.getRow$realm().setString(this.columnInfo.color_codeIndex, value);
      return;
    }
    if (!this.proxyState.getAcceptDefaultValue$realm())
      return;
    Row row = this.proxyState.getRow$realm();
    if (value == null)
    {
      row.getTable().setNull(this.columnInfo.color_codeIndex, row.getIndex(), true);
      return;
    }
    row.getTable().setString(this.columnInfo.color_codeIndex, row.getIndex(), value, true);
  }

  @Override
  public void realmSet$deleteToken(String value)
  {
    // Uses the same two modes as realmSet$color_code, applied to the deleteToken column.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null)
      {
        this.proxyState.getRow$realm().setNull(this.columnInfo.deleteTokenIndex);
        return;
      }
      this.proxyState.getRow$realm().setString(this.columnInfo.deleteTokenIndex, value);
      return;
    }
    if (!this.proxyState.getAcceptDefaultValue$realm())
      return;
    Row row = this.proxyState.getRow$realm();
    if (value == null)
    {
      row.getTable().setNull(this.columnInfo.deleteTokenIndex, row.getIndex(), true);
      return;
    }
    row.getTable().setString(this.columnInfo.deleteTokenIndex, row.getIndex(), value, true);
  }

  @Override
  public void realmSet$id(Long value)
  {
    // The primary key may only be set while the object is being constructed
    if (!this.proxyState.isUnderConstruction())
    {
      // Validity is checked first, so a closed or wrong-thread Realm reports that error instead of
      // the key message. While construction is unfinished the call does nothing, because the key
      // was fixed when the row was created.
      this.proxyState.getRealm$realm().checkIfValid();
      throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public void realmSet$name(String value)
  {
    // Uses the same two modes as realmSet$color_code, applied to the name column.
    if (!this.proxyState.isUnderConstruction())
    {
      this.proxyState.getRealm$realm().checkIfValid();
      if (value == null)
      {
        this.proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
        return;
      }
      this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, value);
      return;
    }
    if (!this.proxyState.getAcceptDefaultValue$realm())
      return;
    Row row = this.proxyState.getRow$realm();
    if (value == null)
    {
      row.getTable().setNull(this.columnInfo.nameIndex, row.getIndex(), true);
      return;
    }
    row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), value, true);
  }

  /**
   * Derives the hash from the Realm path, the table name and the row index, so two proxies bound
   * to the same row hash alike. Example: a null path and null table name with row 5 give ((0 +
   * 527) * 31 + 0) * 31 + 5 = 506452. The last term folds the row index's upper 32 bits into the
   * lower ones.
   */
  @Override
  public int hashCode()
  {
    String realmPath = this.proxyState.getRealm$realm().getPath();
    String tableName = this.proxyState.getRow$realm().getTable().getName();
    long rowIndex = this.proxyState.getRow$realm().getIndex();
    int pathHash = 0;
    int tableHash = 0;
    if (realmPath != null)
      pathHash = realmPath.hashCode();
    if (tableName != null)
      tableHash = tableName.hashCode();
    return ((pathHash + 527) * 31 + tableHash) * 31 + (int)(rowIndex ^ rowIndex >>> 32);
  }

  /**
   * Exposes the internal table name as a constant, the same name used in the schema description
   * and in getSimpleClassName.
   */
  public static final class ClassNameHelper
  {
    public static final String INTERNAL_CLASS_NAME = "UserGroup";
  }
}
