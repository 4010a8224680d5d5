/*
 * Backs a Realm-managed AppSettings object whose only persisted field is the nullable string
 * currentLocale. AppSettingsColumnInfo maps that field to its column index. Each proxy reads and
 * writes its row through proxyState, which realm$injectObjectContext fills from the thread-local
 * object context that newProxyInstance sets just before construction. The static methods bring
 * data in from JSON objects or streams, by copying through OsObjectBuilder, or by raw row inserts
 * that share a cache map so a source object yields at most one row per call. createDetachedCopy
 * moves data back out into unmanaged objects.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.salesky.AppSettings;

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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class doit_com_salesky_AppSettingsRealmProxy extends AppSettings
    implements RealmObjectProxy, doit_com_salesky_AppSettingsRealmProxyInterface {

    /**
     * Holds the column index of currentLocale in the AppSettings table so the accessors do not
     * look it up by name. maxColumnIndexValue sizes the OsObjectBuilder used in copy.
     */
    static final class AppSettingsColumnInfo extends ColumnInfo {
        long maxColumnIndexValue;
        long currentLocaleIndex;

        AppSettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 1 is the number of columns this info tracks, matching the single persisted
            // property.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppSettings");
            this.currentLocaleIndex = addColumnDetails("currentLocale", "currentLocale", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): the mutable flag goes to the base class, and the indices are then
         * copied field by field.
         */
        AppSettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppSettingsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AppSettingsColumnInfo src = (AppSettingsColumnInfo) rawSrc;
            final AppSettingsColumnInfo dst = (AppSettingsColumnInfo) rawDst;
            dst.currentLocaleIndex = src.currentLocaleIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class load; it describes the table shape this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private AppSettingsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and every accessor dereferences it, so a proxy is
     * only usable after that binding.
     */
    private ProxyState<doit.com.salesky.AppSettings> proxyState;

    /**
     * proxyState must already be bound when this body runs, using the context newProxyInstance
     * prepares. Marking construction finished moves realmSet$currentLocale off its construction
     * path and onto normal row writes.
     */
    doit_com_salesky_AppSettingsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a second call cannot rebind the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppSettingsColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<doit.com.salesky.AppSettings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$currentLocale() {
        // Fails fast if the Realm can no longer be used, before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currentLocaleIndex);
    }

    @Override
    public void realmSet$currentLocale(String value) {
        // During construction a write happens only when the context accepts default values.
        // newProxyInstance passes false, so assignments made while building a proxy for an
        // existing row are dropped instead of overwriting stored data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value, unlike the plain row
                // setters used after construction.
                row.getTable().setNull(columnInfo.currentLocaleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.currentLocaleIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, writes go straight to the managed row, so callers must be inside a
        // write transaction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentLocaleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currentLocaleIndex, value);
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 1 persisted and 0 computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppSettings", 1, 0);
        // The column is not a primary key, not indexed and not required, so it accepts null, which
        // every setter path here relies on.
        builder.addPersistedProperty("currentLocale", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static AppSettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppSettingsColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new managed object because the table has no primary key to match on, and
     * the update flag is not read. A missing currentLocale key leaves the new row as constructed,
     * while an explicit JSON null stores null.
     */
    @SuppressWarnings("cast")
    public static doit.com.salesky.AppSettings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // true accepts default values and the empty list excludes no fields, so values assigned
        // during construction are written to the new row.
        doit.com.salesky.AppSettings obj = realm.createObjectInternal(doit.com.salesky.AppSettings.class, true, Collections.<String> emptyList());

        final doit_com_salesky_AppSettingsRealmProxyInterface objProxy = (doit_com_salesky_AppSettingsRealmProxyInterface) obj;
        if (json.has("currentLocale")) {
            if (json.isNull("currentLocale")) {
                objProxy.realmSet$currentLocale(null);
            } else {
                objProxy.realmSet$currentLocale((String) json.getString("currentLocale"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged AppSettings first and copies it into the Realm only after the closing
     * brace. A malformed stream therefore throws IOException before any row exists, and unknown
     * keys are skipped.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static doit.com.salesky.AppSettings createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        doit.com.salesky.AppSettings obj = new doit.com.salesky.AppSettings();
        final doit_com_salesky_AppSettingsRealmProxyInterface objProxy = (doit_com_salesky_AppSettingsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("currentLocale")) {
                // A JSON null still has to be consumed with skipValue; otherwise the next nextName
                // call would land on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currentLocale(null);
                } else {
                    objProxy.realmSet$currentLocale((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Binds the thread's object context to this realm and row, constructs the proxy that picks
     * them up, then clears the context so no later construction on this thread reuses it.
     */
    private static doit_com_salesky_AppSettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(doit.com.salesky.AppSettings.class), false, Collections.<String> emptyList());
        doit_com_salesky_AppSettingsRealmProxy obj = new doit_com_salesky_AppSettingsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, and
     * rejects objects whose Realm belongs to another thread. Otherwise it reuses a copy cached
     * earlier in the same operation before falling back to copy. A managed object from a different
     * file on the same thread is copied like an unmanaged one.
     */
    public static doit.com.salesky.AppSettings copyOrUpdate(Realm realm, AppSettingsColumnInfo columnInfo, doit.com.salesky.AppSettings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (doit.com.salesky.AppSettings) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes the single string column through an OsObjectBuilder sized by maxColumnIndexValue and
     * given the import flags, then wraps the new row in a proxy.
     */
    public static doit.com.salesky.AppSettings copy(Realm realm, AppSettingsColumnInfo columnInfo, doit.com.salesky.AppSettings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (doit.com.salesky.AppSettings) cachedRealmObject;
        }

        doit_com_salesky_AppSettingsRealmProxyInterface realmObjectSource = (doit_com_salesky_AppSettingsRealmProxyInterface) newObject;

        Table table = realm.getTable(doit.com.salesky.AppSettings.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.currentLocaleIndex, realmObjectSource.realmGet$currentLocale());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        doit_com_salesky_AppSettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The cache is keyed by the source object, so a repeat call with the same source in this
        // operation returns this proxy from the check at the top of copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * When the object is already managed by this Realm, returns its row index without writing
     * anything. Otherwise it appends a new row and records the index in cache. A null
     * currentLocale is not written, so the new row keeps its initial value.
     */
    public static long insert(Realm realm, doit.com.salesky.AppSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(doit.com.salesky.AppSettings.class);
        long tableNativePtr = table.getNativePtr();
        AppSettingsColumnInfo columnInfo = (AppSettingsColumnInfo) realm.getSchema().getColumnInfo(doit.com.salesky.AppSettings.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        String realmGet$currentLocale = ((doit_com_salesky_AppSettingsRealmProxyInterface)object).realmGet$currentLocale();
        if (realmGet$currentLocale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentLocaleIndex, rowIndex, realmGet$currentLocale, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already in cache are skipped, so a source that appears twice
     * in the iterator yields one row, and managed objects of this Realm are recorded under their
     * own row index instead of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(doit.com.salesky.AppSettings.class);
        long tableNativePtr = table.getNativePtr();
        AppSettingsColumnInfo columnInfo = (AppSettingsColumnInfo) realm.getSchema().getColumnInfo(doit.com.salesky.AppSettings.class);
        doit.com.salesky.AppSettings object;
        while (objects.hasNext()) {
            object = (doit.com.salesky.AppSettings) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                String realmGet$currentLocale = ((doit_com_salesky_AppSettingsRealmProxyInterface)object).realmGet$currentLocale();
                if (realmGet$currentLocale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentLocaleIndex, rowIndex, realmGet$currentLocale, false);
                }
            }
        }
    }

    /**
     * No existing row is looked up, since AppSettings has no primary key, so each unmanaged object
     * still gets a new row. The only difference from insert is that a null currentLocale is
     * written as an explicit null.
     */
    public static long insertOrUpdate(Realm realm, doit.com.salesky.AppSettings object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(doit.com.salesky.AppSettings.class);
        long tableNativePtr = table.getNativePtr();
        AppSettingsColumnInfo columnInfo = (AppSettingsColumnInfo) realm.getSchema().getColumnInfo(doit.com.salesky.AppSettings.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        String realmGet$currentLocale = ((doit_com_salesky_AppSettingsRealmProxyInterface)object).realmGet$currentLocale();
        if (realmGet$currentLocale != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currentLocaleIndex, rowIndex, realmGet$currentLocale, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentLocaleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(doit.com.salesky.AppSettings.class);
        long tableNativePtr = table.getNativePtr();
        AppSettingsColumnInfo columnInfo = (AppSettingsColumnInfo) realm.getSchema().getColumnInfo(doit.com.salesky.AppSettings.class);
        doit.com.salesky.AppSettings object;
        while (objects.hasNext()) {
            object = (doit.com.salesky.AppSettings) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$currentLocale = ((doit_com_salesky_AppSettingsRealmProxyInterface)object).realmGet$currentLocale();
                if (realmGet$currentLocale != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currentLocaleIndex, rowIndex, realmGet$currentLocale, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentLocaleIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. AppSettings holds no object references, so
     * currentDepth only matters for the cache: with maxDepth 0, a call at depth 0 copies the
     * locale and a call at depth 1 returns null.
     */
    public static doit.com.salesky.AppSettings createDetachedCopy(doit.com.salesky.AppSettings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        doit.com.salesky.AppSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new doit.com.salesky.AppSettings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (doit.com.salesky.AppSettings)cachedObject.object;
            }
            unmanagedObject = (doit.com.salesky.AppSettings)cachedObject.object;
            // Recording the shallower depth makes later visits reuse this copy. For example, an
            // object cached at depth 2 and then seen at 1 is refilled and gets minDepth 1, so a
            // further visit at depth 2 returns it at once.
            cachedObject.minDepth = currentDepth;
        }
        doit_com_salesky_AppSettingsRealmProxyInterface unmanagedCopy = (doit_com_salesky_AppSettingsRealmProxyInterface) unmanagedObject;
        doit_com_salesky_AppSettingsRealmProxyInterface realmSource = (doit_com_salesky_AppSettingsRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$currentLocale(realmSource.realmGet$currentLocale());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // A deleted object or a closed Realm gives "Invalid object" instead of throwing from the
        // getter. A valid row with locale en prints AppSettings = proxy[{currentLocale:en}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppSettings = proxy[");
        stringBuilder.append("{currentLocale:");
        stringBuilder.append(realmGet$currentLocale() != null ? realmGet$currentLocale() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity comes from where the row lives (realm path, table name and row index), not from
        // currentLocale, so two proxies of the same row hash alike. The last step folds the 64-bit
        // index into 32 bits; for example, index 5 contributes 5 because its high half is zero.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equal only to another proxy of this exact class pointing at the same path, table and row
        // index. An unmanaged AppSettings has a different class, so it never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        doit_com_salesky_AppSettingsRealmProxy aAppSettings = (doit_com_salesky_AppSettingsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAppSettings.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAppSettings.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The same name is passed to the schema builder and to getObjectSchemaInfo above.
     */
    public static String getSimpleClassName() {
        return "AppSettings";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppSettings";
    }

}
