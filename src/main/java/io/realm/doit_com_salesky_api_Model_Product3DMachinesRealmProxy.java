/*
 * Stores Product3DMachines objects in a Realm table of six nullable columns: two integer columns
 * and four string columns. The nested column-info class finds each column's index by name in the
 * live schema. The proxy subclass reads and writes those columns through the row held in its
 * ProxyState. Static helpers build managed objects from a JSON object or a JSON stream, copy plain
 * objects in through an OsObjectBuilder, bulk-insert rows with native setters and an identity
 * cache, and copy managed objects back out as plain instances. The proxy constructor already uses
 * proxyState, so realm$injectObjectContext must have run first from the thread-local context that
 * newProxyInstance fills.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.salesky.api.Model.Product3DMachines;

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

@SuppressWarnings("all")
public class doit_com_salesky_api_Model_Product3DMachinesRealmProxy extends Product3DMachines
    implements RealmObjectProxy, doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface {

    /**
     * Holds the column index of each property for one schema snapshot; indices are looked up by
     * property name, so accessors stay correct even if the table's physical column order differs.
     */
    static final class Product3DMachinesColumnInfo extends ColumnInfo {
        /**
         * Each *Index field below is the column index for the same-named property, filled from the
         * live schema in the constructor and copied field by field in copy(ColumnInfo,
         * ColumnInfo).
         */
        long machine_idIndex;
        long machine_nameIndex;
        long active_statusIndex;
        long logo_imageIndex;
        long jsonDataIndex;
        long deleteTokenIndex;
        /**
         * Highest column index in the table, used by copy() to size the OsObjectBuilder so every
         * index passed to it fits.
         */
        long maxColumnIndexValue;

        Product3DMachinesColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of properties registered below and must stay equal to the
            // persisted count given to the schema builder in createExpectedObjectSchemaInfo.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Product3DMachines");
            // Java field name and internal column name are identical for every property here, so
            // each call passes the same string twice.
            this.machine_idIndex = addColumnDetails("machine_id", "machine_id", objectSchemaInfo);
            this.machine_nameIndex = addColumnDetails("machine_name", "machine_name", objectSchemaInfo);
            this.active_statusIndex = addColumnDetails("active_status", "active_status", objectSchemaInfo);
            this.logo_imageIndex = addColumnDetails("logo_image", "logo_image", objectSchemaInfo);
            this.jsonDataIndex = addColumnDetails("jsonData", "jsonData", objectSchemaInfo);
            this.deleteTokenIndex = addColumnDetails("deleteToken", "deleteToken", objectSchemaInfo);
            // Read only after all six columns are registered, so it reflects the full table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies its own state, then copy(src, this) fills the
         * six indices and the max index, which the base class does not know about.
         */
        Product3DMachinesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new Product3DMachinesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final Product3DMachinesColumnInfo src = (Product3DMachinesColumnInfo) rawSrc;
            final Product3DMachinesColumnInfo dst = (Product3DMachinesColumnInfo) rawDst;
            dst.machine_idIndex = src.machine_idIndex;
            dst.machine_nameIndex = src.machine_nameIndex;
            dst.active_statusIndex = src.active_statusIndex;
            dst.logo_imageIndex = src.logo_imageIndex;
            dst.jsonDataIndex = src.jsonDataIndex;
            dst.deleteTokenIndex = src.deleteTokenIndex;
            // Copied together with the indices so a copied snapshot sizes object builders exactly
            // as the source does.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; any accessor used before that
     * fails with a NullPointerException.
     */
    private Product3DMachinesColumnInfo columnInfo;
    private ProxyState<Product3DMachines> proxyState;

    /**
     * Relies on proxyState already being set; marking construction finished switches every setter
     * from the default-value path to the direct row-write path.
     */
    doit_com_salesky_api_Model_Product3DMachinesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled on this same thread just before, as newProxyInstance
        // does; otherwise the proxy picks up whatever that thread's context holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (Product3DMachinesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Product3DMachines>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is usable before touching the row, so reads from a closed or invalid
     * Realm fail instead of returning stale data.
     */
    @SuppressWarnings("cast")
    public Long realmGet$machine_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so isNull is tested first; getLong returns a primitive and
        // cannot express a missing value, and the result is boxed into a Long.
        if (proxyState.getRow$realm().isNull(columnInfo.machine_idIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.machine_idIndex);
    }

    /**
     * Two paths. During construction the value is written only when the context accepted default
     * values, and it goes through the table with the trailing flag set to true. After construction
     * the Realm is checked and the row is written directly. newProxyInstance passes false for
     * defaults, so any setter call made while that proxy is being built is dropped.
     */
    public void realmSet$machine_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null Long is stored as a null cell, which the nullable column allows.
                row.getTable().setNull(columnInfo.machine_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.machine_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path after construction: validity is checked first, then the row is written in
        // place.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.machine_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.machine_idIndex, value);
        }
    }

    /**
     * Returns the string exactly as the row reports it; unlike the Long getters, there is no
     * separate null test.
     */
    public String realmGet$machine_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.machine_nameIndex);
    }

    /**
     * Same two-path pattern as realmSet$machine_id, applied to the machine_name string column.
     */
    public void realmSet$machine_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.machine_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.machine_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.machine_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.machine_nameIndex, value);
        }
    }

    /**
     * Same nullable-integer read as realmGet$machine_id, applied to the active_status column.
     */
    @SuppressWarnings("cast")
    public Long realmGet$active_status() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.active_statusIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.active_statusIndex);
    }

    /**
     * Same two-path pattern as realmSet$machine_id; a null value clears the active_status cell.
     */
    public void realmSet$active_status(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.active_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.active_statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.active_statusIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.active_statusIndex, value);
        }
    }

    /**
     * String read of the logo_image column, with the same validity check as every getter.
     */
    public String realmGet$logo_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logo_imageIndex);
    }

    /**
     * Same two-path pattern as the other string setters, applied to the logo_image column.
     */
    public void realmSet$logo_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logo_imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.logo_imageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logo_imageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.logo_imageIndex, value);
        }
    }

    /**
     * String read of the jsonData column; the stored text is returned as is and not parsed here.
     */
    public String realmGet$jsonData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.jsonDataIndex);
    }

    /**
     * Same two-path pattern as the other string setters, applied to the jsonData column.
     */
    public void realmSet$jsonData(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonDataIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.jsonDataIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsonDataIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.jsonDataIndex, value);
        }
    }

    /**
     * String read of the deleteToken column, with the same validity check as every getter.
     */
    public String realmGet$deleteToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deleteTokenIndex);
    }

    /**
     * Same two-path pattern as the other string setters, applied to the deleteToken column.
     */
    public void realmSet$deleteToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleteTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.deleteTokenIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deleteTokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deleteTokenIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares six persisted and zero computed properties for the "Product3DMachines" table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product3DMachines", 6, 0);
        // The three false flags mark each property as not a primary key, not indexed and not
        // required. Without a primary key, copyOrUpdate never looks up an existing row and
        // insertOrUpdate creates a new row each time.
        builder.addPersistedProperty("machine_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("machine_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("active_status", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("logo_image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("jsonData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema, so the result matches the table actually
     * present on disk.
     */
    public static Product3DMachinesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new Product3DMachinesColumnInfo(schemaInfo);
    }

    /**
     * Name under which this class's table is known, shared with ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Holds the internal class name as a constant so other code can read it without loading schema
     * data.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Product3DMachines";
    }

    /**
     * Creates a managed object first, then sets only the keys present in the JSON; absent keys
     * leave their columns as the new object has them. For {"machine_id": 5, "machine_name": null},
     * machine_id becomes 5, machine_name becomes null, and the other four columns are untouched.
     */
    @SuppressWarnings("cast")
    public static Product3DMachines createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is skipped when the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Product3DMachines obj = realm.createObjectInternal(Product3DMachines.class, true, excludeFields);
        final doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface objProxy = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) obj;
        // has() separates an absent key, which is left alone, from an explicit JSON null, which
        // clears the column.
        if (json.has("machine_id")) {
            if (json.isNull("machine_id")) {
                objProxy.realmSet$machine_id(null);
            } else {
                // getLong throws JSONException when the value cannot be read as a number; the
                // primitive is then boxed into the Long setter argument.
                objProxy.realmSet$machine_id((long) json.getLong("machine_id"));
            }
        }
        if (json.has("machine_name")) {
            if (json.isNull("machine_name")) {
                objProxy.realmSet$machine_name(null);
            } else {
                // getString returns the value as text; if it throws, the object already created
                // keeps the columns set so far.
                objProxy.realmSet$machine_name((String) json.getString("machine_name"));
            }
        }
        if (json.has("active_status")) {
            if (json.isNull("active_status")) {
                objProxy.realmSet$active_status(null);
            } else {
                objProxy.realmSet$active_status((long) json.getLong("active_status"));
            }
        }
        if (json.has("logo_image")) {
            if (json.isNull("logo_image")) {
                objProxy.realmSet$logo_image(null);
            } else {
                objProxy.realmSet$logo_image((String) json.getString("logo_image"));
            }
        }
        if (json.has("jsonData")) {
            if (json.isNull("jsonData")) {
                objProxy.realmSet$jsonData(null);
            } else {
                objProxy.realmSet$jsonData((String) json.getString("jsonData"));
            }
        }
        if (json.has("deleteToken")) {
            if (json.isNull("deleteToken")) {
                objProxy.realmSet$deleteToken(null);
            } else {
                objProxy.realmSet$deleteToken((String) json.getString("deleteToken"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Product3DMachines createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged object, fills it from the whole stream, and copies it into the Realm
        // only at the end, so a stream that fails partway adds no row. If a key repeats, its last
        // value wins.
        Product3DMachines obj = new Product3DMachines();
        final doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface objProxy = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("machine_id")) {
                // A JSON null must still be consumed with skipValue before the setter runs;
                // otherwise the next nextName call would find a value token where it expects a
                // name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$machine_id(null);
                } else {
                    // nextLong fails on a value that is not a number, such as a string that cannot
                    // be parsed, ending the parse before any row is added.
                    objProxy.realmSet$machine_id((long) reader.nextLong());
                }
            } else if (name.equals("machine_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$machine_name(null);
                } else {
                    objProxy.realmSet$machine_name((String) reader.nextString());
                }
            } else if (name.equals("active_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$active_status(null);
                } else {
                    objProxy.realmSet$active_status((long) reader.nextLong());
                }
            } else if (name.equals("logo_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logo_image(null);
                } else {
                    objProxy.realmSet$logo_image((String) reader.nextString());
                }
            } else if (name.equals("jsonData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$jsonData(null);
                } else {
                    objProxy.realmSet$jsonData((String) reader.nextString());
                }
            } else if (name.equals("deleteToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleteToken(null);
                } else {
                    objProxy.realmSet$deleteToken((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the input do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Converts the filled plain object into a managed one and returns the managed copy, not
        // the local object.
        return realm.copyToRealm(obj);
    }

    /**
     * Fills the thread-local context with realm, row, column info, a false default-value flag and
     * no excluded fields. It then constructs the proxy, which binds itself from that context, and
     * clears the context so a later construction cannot pick up this row.
     */
    private static doit_com_salesky_api_Model_Product3DMachinesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(Product3DMachines.class), false, Collections.<String>emptyList());
        doit_com_salesky_api_Model_Product3DMachinesRealmProxy obj = new doit_com_salesky_api_Model_Product3DMachinesRealmProxy();
        context.clear();
        return obj;
    }

    /**
     * An object already managed by a Realm on another thread is rejected with
     * IllegalArgumentException; one managed by a Realm at the same path is returned unchanged.
     * Anything else is looked up in the cache and copied if not found. An object managed by a
     * Realm at a different path on the same thread is copied as a new row.
     */
    public static Product3DMachines copyOrUpdate(Realm realm, Product3DMachinesColumnInfo columnInfo, Product3DMachines object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product3DMachines) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static Product3DMachines copy(Realm realm, Product3DMachinesColumnInfo columnInfo, Product3DMachines newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is keyed by source object, so the same plain instance reached twice during one
        // copy maps to a single new row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product3DMachines) cachedRealmObject;
        }

        // Reads values through the proxy interface; for a plain object these are the object's own
        // fields.
        final doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) newObject;

        Table table = realm.getTable(Product3DMachines.class);
        // Sized by the highest column index so every index added below fits, with the import flags
        // passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.machine_idIndex, realmObjectSource.realmGet$machine_id());
        // Values are passed as read, including nulls, since every column is nullable.
        builder.addString(columnInfo.machine_nameIndex, realmObjectSource.realmGet$machine_name());
        builder.addInteger(columnInfo.active_statusIndex, realmObjectSource.realmGet$active_status());
        builder.addString(columnInfo.logo_imageIndex, realmObjectSource.realmGet$logo_image());
        builder.addString(columnInfo.jsonDataIndex, realmObjectSource.realmGet$jsonData());
        builder.addString(columnInfo.deleteTokenIndex, realmObjectSource.realmGet$deleteToken());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a bound proxy; it is cached under the source object so later
        // encounters in the same operation reuse it.
        doit_com_salesky_api_Model_Product3DMachinesRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * If the object is already managed at this Realm's path, its existing row index is returned
     * and nothing is written. Otherwise a new row is created and cached before its fields are set,
     * and only non-null values are written. Null fields are skipped, so they keep the new row's
     * initial value.
     */
    public static long insert(Realm realm, Product3DMachines object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product3DMachines.class);
        // The native table pointer is fetched once and reused for each column write below.
        long tableNativePtr = table.getNativePtr();
        Product3DMachinesColumnInfo columnInfo = (Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class);
        // Creates an empty row and returns its index; the fields are written into it one by one
        // afterwards.
        long rowIndex = OsObject.createRow(table);
        // Cached before the field writes, so the object's row index is known even if a write below
        // throws.
        cache.put(object, rowIndex);
        doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface objProxy = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) object;

        Long realmGet$machine_id = objProxy.realmGet$machine_id();
        if (realmGet$machine_id != null) {
            // The trailing false marks a normal write rather than a default value.
            Table.nativeSetLong(tableNativePtr, columnInfo.machine_idIndex, rowIndex, realmGet$machine_id, false);
        }
        String realmGet$machine_name = objProxy.realmGet$machine_name();
        if (realmGet$machine_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machine_nameIndex, rowIndex, realmGet$machine_name, false);
        }
        Long realmGet$active_status = objProxy.realmGet$active_status();
        if (realmGet$active_status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, realmGet$active_status, false);
        }
        String realmGet$logo_image = objProxy.realmGet$logo_image();
        if (realmGet$logo_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo_imageIndex, rowIndex, realmGet$logo_image, false);
        }
        String realmGet$jsonData = objProxy.realmGet$jsonData();
        if (realmGet$jsonData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
        }
        String realmGet$deleteToken = objProxy.realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        }
        return rowIndex;
    }

    /**
     * Table, pointer and column info are looked up once for the whole batch. Objects already in
     * the cache are skipped, so a duplicate in the iterator is written once. Each element is cast
     * to Product3DMachines, so an element of any other model class throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product3DMachines.class);
        long tableNativePtr = table.getNativePtr();
        Product3DMachinesColumnInfo columnInfo = (Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class);
        Product3DMachines object = null;
        while (objects.hasNext()) {
            object = (Product3DMachines) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed at this path is recorded with its existing row
                    // index and no new row is created.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Same per-object steps as the single insert: create the row, cache its index,
                // then write only the non-null fields.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface objProxy = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) object;

                Long realmGet$machine_id = objProxy.realmGet$machine_id();
                if (realmGet$machine_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.machine_idIndex, rowIndex, realmGet$machine_id, false);
                }
                String realmGet$machine_name = objProxy.realmGet$machine_name();
                if (realmGet$machine_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.machine_nameIndex, rowIndex, realmGet$machine_name, false);
                }
                Long realmGet$active_status = objProxy.realmGet$active_status();
                if (realmGet$active_status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, realmGet$active_status, false);
                }
                String realmGet$logo_image = objProxy.realmGet$logo_image();
                if (realmGet$logo_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logo_imageIndex, rowIndex, realmGet$logo_image, false);
                }
                String realmGet$jsonData = objProxy.realmGet$jsonData();
                if (realmGet$jsonData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
                }
                String realmGet$deleteToken = objProxy.realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                }
            }
        }
    }

    /**
     * Same as the single insert, except that null fields are written as explicit nulls instead of
     * being skipped. It still creates a new row for any object not managed at this path, because
     * the table has no primary key to match against.
     */
    public static long insertOrUpdate(Realm realm, Product3DMachines object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Product3DMachines.class);
        long tableNativePtr = table.getNativePtr();
        Product3DMachinesColumnInfo columnInfo = (Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface objProxy = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) object;

        Long realmGet$machine_id = objProxy.realmGet$machine_id();
        if (realmGet$machine_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.machine_idIndex, rowIndex, realmGet$machine_id, false);
        } else {
            // An explicit null write, so every column of the new row is set by this call whatever
            // its initial value.
            Table.nativeSetNull(tableNativePtr, columnInfo.machine_idIndex, rowIndex, false);
        }
        String realmGet$machine_name = objProxy.realmGet$machine_name();
        if (realmGet$machine_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.machine_nameIndex, rowIndex, realmGet$machine_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.machine_nameIndex, rowIndex, false);
        }
        Long realmGet$active_status = objProxy.realmGet$active_status();
        if (realmGet$active_status != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, realmGet$active_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.active_statusIndex, rowIndex, false);
        }
        String realmGet$logo_image = objProxy.realmGet$logo_image();
        if (realmGet$logo_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logo_imageIndex, rowIndex, realmGet$logo_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logo_imageIndex, rowIndex, false);
        }
        String realmGet$jsonData = objProxy.realmGet$jsonData();
        if (realmGet$jsonData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, false);
        }
        String realmGet$deleteToken = objProxy.realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skip, same-path reuse and explicit null
     * writes as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Product3DMachines.class);
        long tableNativePtr = table.getNativePtr();
        Product3DMachinesColumnInfo columnInfo = (Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class);
        Product3DMachines object = null;
        while (objects.hasNext()) {
            object = (Product3DMachines) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is created for each object not already cached or managed here;
                // duplicate elements resolve through the cache check above.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface objProxy = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) object;

                Long realmGet$machine_id = objProxy.realmGet$machine_id();
                if (realmGet$machine_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.machine_idIndex, rowIndex, realmGet$machine_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.machine_idIndex, rowIndex, false);
                }
                String realmGet$machine_name = objProxy.realmGet$machine_name();
                if (realmGet$machine_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.machine_nameIndex, rowIndex, realmGet$machine_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.machine_nameIndex, rowIndex, false);
                }
                Long realmGet$active_status = objProxy.realmGet$active_status();
                if (realmGet$active_status != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.active_statusIndex, rowIndex, realmGet$active_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.active_statusIndex, rowIndex, false);
                }
                String realmGet$logo_image = objProxy.realmGet$logo_image();
                if (realmGet$logo_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logo_imageIndex, rowIndex, realmGet$logo_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logo_imageIndex, rowIndex, false);
                }
                String realmGet$jsonData = objProxy.realmGet$jsonData();
                if (realmGet$jsonData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, realmGet$jsonData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsonDataIndex, rowIndex, false);
                }
                String realmGet$deleteToken = objProxy.realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null input or when the depth exceeds maxDepth. The cache records the
     * shallowest depth at which each object was seen: first seen at 3, then at 1, it is refilled
     * and minDepth becomes 1; seen again at 2, the cached copy is returned as is.
     */
    public static Product3DMachines createDetachedCopy(Product3DMachines realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Product3DMachines unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Product3DMachines();
            // Cached before the fields are filled, so the copy is registered as soon as it exists.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Product3DMachines) cachedObject.object;
            }
            unmanagedObject = (Product3DMachines) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface unmanagedCopy = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) unmanagedObject;
        doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface realmSource = (doit_com_salesky_api_Model_Product3DMachinesRealmProxyInterface) realmObject;
        // Each read goes through the source's getter, which checks its Realm, so copying from a
        // closed Realm fails here.
        unmanagedCopy.realmSet$machine_id(realmSource.realmGet$machine_id());
        unmanagedCopy.realmSet$machine_name(realmSource.realmGet$machine_name());
        unmanagedCopy.realmSet$active_status(realmSource.realmGet$active_status());
        unmanagedCopy.realmSet$logo_image(realmSource.realmGet$logo_image());
        unmanagedCopy.realmSet$jsonData(realmSource.realmGet$jsonData());
        unmanagedCopy.realmSet$deleteToken(realmSource.realmGet$deleteToken());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object yields a fixed marker instead of reading rows that are no
        // longer usable.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as Product3DMachines = proxy[{machine_id:5},{machine_name:null},...],
        // with null fields spelled out as "null".
        StringBuilder stringBuilder = new StringBuilder("Product3DMachines = proxy[");
        stringBuilder.append("{machine_id:");
        // Each getter is called twice, once for the null test and once for the value, and each
        // call checks the Realm and reads the row again.
        stringBuilder.append(realmGet$machine_id() != null ? realmGet$machine_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{machine_name:");
        stringBuilder.append(realmGet$machine_name() != null ? realmGet$machine_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_status:");
        stringBuilder.append(realmGet$active_status() != null ? realmGet$active_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_image:");
        stringBuilder.append(realmGet$logo_image() != null ? realmGet$logo_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jsonData:");
        stringBuilder.append(realmGet$jsonData() != null ? realmGet$jsonData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteToken:");
        stringBuilder.append(realmGet$deleteToken() != null ? realmGet$deleteToken() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half; for
        // row index 5, both halves combine to 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
