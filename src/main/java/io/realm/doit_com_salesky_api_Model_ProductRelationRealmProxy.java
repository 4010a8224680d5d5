/*
 * Maps the ProductRelation model onto a Realm table whose rows hold an integer primary key,
 * parent_id, and a list of links to RealmLong rows. An instance is a managed view of one row.
 * realm$injectObjectContext takes the Realm, row and column indices from the thread-local object
 * context, and the getters and setters then read and write that row through ProxyState. The static
 * methods bring data in from JSON objects or streams, from unmanaged objects (copyOrUpdate, copy,
 * update) and by bulk row-level insert or insertOrUpdate; createDetachedCopy turns rows back into
 * plain objects. The copy, insert and detach paths pass each product_list element to the RealmLong
 * proxy's matching method and share one identity cache with it, so an element reached twice
 * resolves to a single row or copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.salesky.api.Model.ProductRelation;
import doit.com.salesky.api.Model.RealmLong;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class doit_com_salesky_api_Model_ProductRelationRealmProxy extends ProductRelation
    implements RealmObjectProxy, doit_com_salesky_api_Model_ProductRelationRealmProxyInterface {

    /**
     * Holds the column indices for the two persisted fields, as resolved against the schema of the
     * opened Realm. The accessors and static helpers read columns only through these indices,
     * never by name.
     */
    static final class ProductRelationColumnInfo extends ColumnInfo {
        long parent_idIndex;
        long product_listIndex;
        long maxColumnIndexValue;

        ProductRelationColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the number of columns registered below, parent_id and product_list.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductRelation");
            this.parent_idIndex = addColumnDetails("parent_id", "parent_id", objectSchemaInfo);
            this.product_listIndex = addColumnDetails("product_list", "product_list", objectSchemaInfo);
            // Kept so copy and update can size an OsObjectBuilder to cover every column index of
            // this table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * the field values are then transferred by copy(src, dst).
         */
        ProductRelationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductRelationColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two infos describe this same table; a ColumnInfo of another
            // model would throw ClassCastException here.
            final ProductRelationColumnInfo src = (ProductRelationColumnInfo) rawSrc;
            final ProductRelationColumnInfo dst = (ProductRelationColumnInfo) rawDst;
            dst.parent_idIndex = src.parent_idIndex;
            dst.product_listIndex = src.product_listIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private ProductRelationColumnInfo columnInfo;
    private ProxyState<ProductRelation> proxyState;
    /**
     * Lazily created wrapper around the native link list; realmGet$product_list fills it on first
     * use and returns the same instance afterwards.
     */
    private RealmList<RealmLong> product_listRealmList;

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have filled it by this
     * point. Marking construction finished makes the setters stop treating writes as default-value
     * assignments.
     */
    doit_com_salesky_api_Model_ProductRelationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guards against filling the state twice; after the first call the proxy stays bound to
        // the same Realm and row.
        if (this.proxyState != null) {
            return;
        }
        // The context is a thread-local that the static helpers set just before constructing a
        // proxy and clear just after, so it carries the row this new instance should bind to.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProductRelationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProductRelation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$parent_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Fails fast through checkIfValid if the Realm is closed or on the wrong thread, and only
        // then reads the integer primary-key column of the bound row.
        return (long) proxyState.getRow$realm().getLong(columnInfo.parent_idIndex);
    }

    public void realmSet$parent_id(long value) {
        // Field initialisers of the model run while construction is in progress; those writes are
        // dropped because the key was already fixed when the row was created.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field 'parent_id' cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        // Any write after construction throws, even one that would store the current value, since
        // primary keys are immutable once the row exists.
        throw new io.realm.exceptions.RealmException("Primary key field 'parent_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public RealmList<RealmLong> realmGet$product_list() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_listRealmList != null) {
            return product_listRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_listIndex);
            product_listRealmList = new RealmList<RealmLong>(RealmLong.class, osList, proxyState.getRealm$realm());
            return product_listRealmList;
        }
    }

    /**
     * Replaces the row's link list with the given elements. During construction it accepts the
     * value only if defaults are allowed and the field is not excluded, and it copies any
     * unmanaged elements into the Realm first. After that, each element must be a managed
     * RealmLong of this Realm.
     */
    public void realmSet$product_list(RealmList<RealmLong> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("product_list")) {
                return;
            }
            // A managed list passes through as is; an unmanaged one is rebuilt so that every
            // element becomes a managed object before its row index is linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmLong> original = value;
                value = new RealmList<RealmLong>();
                for (RealmLong item : original) {
                    // Null entries and already-managed items are kept as they are; only unmanaged
                    // items are copied with copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_listIndex);
        // Null counts as zero elements. Example: if value holds 3 items and the native list has 3,
        // the links are overwritten in place with setRow; if value holds 2 and the native list has
        // 3, the list is emptied and 2 links are appended.
        int objects = (value == null) ? 0 : value.size();
        if (objects == osList.size()) {
            // Size matches, replace existing values.
            for (int i = 0; i < objects; i++) {
                RealmLong linkedObject = value.get(i);
                // checkValidObject is the guard that rejects an element that is not a valid object
                // of this Realm before its row index is taken.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Size doesn't match, rebuild list completely
            osList.removeAll();
            // A null value leaves the list empty after removeAll. If the native list was already
            // empty, the size-match branch above ran zero times and nothing changed.
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmLong linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is told 2 persisted properties and 0 computed ones, which must agree with
        // the two properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductRelation", 2, 0);
        // parent_id is declared as primary key, indexed and required, so it can never hold null in
        // a stored row.
        builder.addPersistedProperty("parent_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("product_list", RealmFieldType.LIST, "RealmLong");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProductRelationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductRelationColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ProductRelation";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductRelation";
    }

    /**
     * Creates or updates a managed ProductRelation from a JSON object. With update set, an
     * existing row whose parent_id matches is reused; otherwise a new row is created keyed by
     * parent_id. Then product_list is rebuilt from the JSON array, element by element, through the
     * RealmLong proxy.
     */
    public static ProductRelation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        ProductRelation obj = null;
        if (update) {
            Table table = realm.getTable(ProductRelation.class);
            ProductRelationColumnInfo columnInfo = (ProductRelationColumnInfo) realm.getSchema().getColumnInfo(ProductRelation.class);
            long pkColumnIndex = columnInfo.parent_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for an absent key, so in
            // either case no lookup is made and the code falls through to the create path.
            if (!json.isNull("parent_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("parent_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so field initialisers of the new proxy do not
                    // overwrite the existing row's data.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProductRelation.class), false, Collections.<String> emptyList());
                    obj = new io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Excluding product_list from defaults
        // keeps a default list from being written at creation when the JSON is going to supply the
        // list anyway.
        if (obj == null) {
            if (json.has("product_list")) {
                excludeFields.add("product_list");
            }
            if (json.has("parent_id")) {
                // A JSON null key is passed on as a null primary key; a number becomes the key of
                // the new row.
                if (json.isNull("parent_id")) {
                    obj = (io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy) realm.createObjectInternal(ProductRelation.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy) realm.createObjectInternal(ProductRelation.class, json.getLong("parent_id"), true, excludeFields);
                }
            } else {
                // A new row cannot be created without its primary key, so an object lacking
                // parent_id is rejected here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'parent_id'.");
            }
        }

        final doit_com_salesky_api_Model_ProductRelationRealmProxyInterface objProxy = (doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) obj;
        if (json.has("product_list")) {
            if (json.isNull("product_list")) {
                objProxy.realmSet$product_list(null);
            } else {
                // Clearing first means the JSON array fully replaces the list rather than
                // appending to existing links on an updated row.
                objProxy.realmGet$product_list().clear();
                JSONArray array = json.getJSONArray("product_list");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated with the same update flag as the parent,
                    // and this call returns a managed RealmLong that can be added to the managed
                    // list.
                    RealmLong item = doit_com_salesky_api_Model_RealmLongRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$product_list().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static ProductRelation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged object first and copies it into the Realm only at the end, so
        // the row is created once with its primary key already known.
        ProductRelation obj = new ProductRelation();
        final doit_com_salesky_api_Model_ProductRelationRealmProxyInterface objProxy = (doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A JSON null for the key is rejected at once; a numeric key also marks the primary
            // key as seen for the check after parsing.
            if (name.equals("parent_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'parent_id' to null.");
                } else {
                    objProxy.realmSet$parent_id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("product_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$product_list(null);
                } else {
                    // A fresh unmanaged list is installed before reading the array so that the
                    // elements parsed below have somewhere to go; each element is read by the
                    // RealmLong proxy from the same reader.
                    objProxy.realmSet$product_list(new RealmList<RealmLong>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmLong item = doit_com_salesky_api_Model_RealmLongRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$product_list().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key may appear anywhere in the object, so its presence can only be checked once the
        // whole object has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'parent_id'.");
        }
        // copyToRealm turns the unmanaged result, together with its list elements, into managed
        // rows and returns the managed instance.
        return realm.copyToRealm(obj);
    }

    private static doit_com_salesky_api_Model_ProductRelationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is filled right before the constructor and cleared right after, so only this
        // construction sees the row. Passing false for acceptDefaultValue keeps constructor
        // defaults from touching the existing row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductRelation.class), false, Collections.<String>emptyList());
        doit_com_salesky_api_Model_ProductRelationRealmProxy obj = new doit_com_salesky_api_Model_ProductRelationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ProductRelation for the given object. An object already managed by a Realm
     * with the same path is returned as is; an object already in the cache maps to its earlier
     * copy. With update, an existing row with the same parent_id is overwritten by update;
     * otherwise copy creates a new row.
     */
    public static ProductRelation copyOrUpdate(Realm realm, ProductRelationColumnInfo columnInfo, ProductRelation object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object bound to a Realm on another thread is rejected before any path
                // comparison is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed proxies already produced in this operation,
        // which keeps shared or cyclic references to one copy each.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductRelation) cachedRealmObject;
        }

        ProductRelation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProductRelation.class);
            long pkColumnIndex = columnInfo.parent_idIndex;
            // Looks up the primary key on the indexed column; NO_MATCH means no existing row has
            // this parent_id.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) object).realmGet$parent_id());
            if (rowIndex == Table.NO_MATCH) {
                // With no existing row there is nothing to update, so the object is copied as new,
                // while the original update flag is still passed on to copy for the linked
                // elements.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.doit_com_salesky_api_Model_ProductRelationRealmProxy();
                    // The proxy is cached before update runs so that references back to this
                    // object resolve to the existing row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and a row already holding parent_id 7, a source with parent_id
        // 7 goes to update; with no such row, or with update false, it goes to copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. It writes the primary key first, caches the
     * proxy, and then copies or reuses each list element. Without update, an existing row with the
     * same key makes the row creation fail.
     */
    public static ProductRelation copy(Realm realm, ProductRelationColumnInfo columnInfo, ProductRelation newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductRelation) cachedRealmObject;
        }

        doit_com_salesky_api_Model_ProductRelationRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) newObject;

        Table table = realm.getTable(ProductRelation.class);
        // The builder collects column values against columnInfo indices and writes them in one
        // step when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.parent_idIndex, realmObjectSource.realmGet$parent_id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        doit_com_salesky_api_Model_ProductRelationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either by update or copy
        RealmList<RealmLong> product_listList = realmObjectSource.realmGet$product_list();
        if (product_listList != null) {
            RealmList<RealmLong> product_listRealmList = realmObjectCopy.realmGet$product_list();
            // Clearing the fresh row's list keeps any elements that are already present from
            // appearing before the copied ones.
            product_listRealmList.clear();
            for (int i = 0; i < product_listList.size(); i++) {
                RealmLong item = product_listList.get(i);
                // An element already copied in this operation is linked again rather than copied a
                // second time.
                RealmLong cacheitem = (RealmLong) cache.get(item);
                if (cacheitem != null) {
                    product_listRealmList.add(cacheitem);
                } else {
                    // Elements not yet seen are sent to the RealmLong proxy with the same update
                    // flag and cache, so that their own copies also register in the shared cache.
                    product_listRealmList.add(doit_com_salesky_api_Model_RealmLongRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row index without creating a
     * proxy. A row that already has the same parent_id makes this throw. List elements are
     * inserted first if the cache does not already have them.
     */
    public static long insert(Realm realm, ProductRelation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this Realm needs no write; its existing row index is
            // returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductRelation.class);
        long tableNativePtr = table.getNativePtr();
        ProductRelationColumnInfo columnInfo = (ProductRelationColumnInfo) realm.getSchema().getColumnInfo(ProductRelation.class);
        long pkColumnIndex = columnInfo.parent_idIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id();
        // realmGet$parent_id returns a primitive long, so the boxed value is never null and the
        // lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
        } else {
            // insert never overwrites: finding a row with the same key raises the duplicate-key
            // exception instead of reusing it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The parent is cached before its list is walked, so an element that leads back to this
        // object resolves to this row index.
        cache.put(object, rowIndex);

        RealmList<RealmLong> product_listList = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) object).realmGet$product_list();
        if (product_listList != null) {
            // Links are only appended here, since the row was just created and its list starts out
            // empty.
            OsList product_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_listIndex);
            for (RealmLong product_listItem : product_listList) {
                // The cache stores row indices; a hit means the element was already inserted in
                // this call and only needs linking.
                Long cacheItemIndexproduct_list = cache.get(product_listItem);
                if (cacheItemIndexproduct_list == null) {
                    cacheItemIndexproduct_list = doit_com_salesky_api_Model_RealmLongRealmProxy.insert(realm, product_listItem, cache);
                }
                product_listOsList.addRow(cacheItemIndexproduct_list);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts a batch with the same rules as the single-object insert. The table, column info and
     * key column are looked up once for the whole loop, and one cache is shared across all objects
     * so that repeated objects and shared list elements are written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductRelation.class);
        long tableNativePtr = table.getNativePtr();
        ProductRelationColumnInfo columnInfo = (ProductRelationColumnInfo) realm.getSchema().getColumnInfo(ProductRelation.class);
        long pkColumnIndex = columnInfo.parent_idIndex;
        ProductRelation object = null;
        while (objects.hasNext()) {
            object = (ProductRelation) objects.next();
            // Objects already in the cache, whether as parents or as earlier list elements, are
            // skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm is recorded with its existing row index
                        // so later elements that reference it can link to it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<RealmLong> product_listList = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) object).realmGet$product_list();
                if (product_listList != null) {
                    OsList product_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_listIndex);
                    for (RealmLong product_listItem : product_listList) {
                        Long cacheItemIndexproduct_list = cache.get(product_listItem);
                        if (cacheItemIndexproduct_list == null) {
                            cacheItemIndexproduct_list = doit_com_salesky_api_Model_RealmLongRealmProxy.insert(realm, product_listItem, cache);
                        }
                        product_listOsList.addRow(cacheItemIndexproduct_list);
                    }
                }

            }
        }
    }

    /**
     * Upserts one object and returns its row index. A row with a matching parent_id is reused
     * instead of raising an error, and its list is overwritten so that afterwards it holds exactly
     * the source elements, in order.
     */
    public static long insertOrUpdate(Realm realm, ProductRelation object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductRelation.class);
        long tableNativePtr = table.getNativePtr();
        ProductRelationColumnInfo columnInfo = (ProductRelationColumnInfo) realm.getSchema().getColumnInfo(ProductRelation.class);
        long pkColumnIndex = columnInfo.parent_idIndex;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
        }
        // Unlike insert, a found row is kept as is; only a missing key leads to a new row.
        cache.put(object, rowIndex);

        // The native list is opened even when the source list is null, because the else branch
        // below has to empty it.
        OsList product_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_listIndex);
        RealmList<RealmLong> product_listList = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) object).realmGet$product_list();
        // Example: an existing row linking 3 elements and a source with 3 items get the links
        // overwritten by position; a source with 4 items, or a null list, empties the row's list
        // first and then appends 4 links or none.
        if (product_listList != null && product_listList.size() == product_listOsList.size()) {
            // For lists of equal lengths, we need to set each element directly
            int objects = product_listList.size();
            for (int i = 0; i < objects; i++) {
                RealmLong product_listItem = product_listList.get(i);
                Long cacheItemIndexproduct_list = cache.get(product_listItem);
                if (cacheItemIndexproduct_list == null) {
                    cacheItemIndexproduct_list = doit_com_salesky_api_Model_RealmLongRealmProxy.insertOrUpdate(realm, product_listItem, cache);
                }
                product_listOsList.setRow(i, cacheItemIndexproduct_list);
            }
        } else {
            // Otherwise, remove existing elements and add new ones.
            product_listOsList.removeAll();
            if (product_listList != null) {
                for (RealmLong product_listItem : product_listList) {
                    Long cacheItemIndexproduct_list = cache.get(product_listItem);
                    if (cacheItemIndexproduct_list == null) {
                        cacheItemIndexproduct_list = doit_com_salesky_api_Model_RealmLongRealmProxy.insertOrUpdate(realm, product_listItem, cache);
                    }
                    product_listOsList.addRow(cacheItemIndexproduct_list);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with one cache shared across the iterator. Each object that is
     * not already cached is upserted by parent_id, and its list is overwritten by position or
     * rebuilt, in the same way as the single-object form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductRelation.class);
        long tableNativePtr = table.getNativePtr();
        ProductRelationColumnInfo columnInfo = (ProductRelationColumnInfo) realm.getSchema().getColumnInfo(ProductRelation.class);
        long pkColumnIndex = columnInfo.parent_idIndex;
        ProductRelation object = null;
        while (objects.hasNext()) {
            object = (ProductRelation) objects.next();
            // Objects already handled in this batch, whether as parents or as list elements, are
            // not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface)object).realmGet$parent_id());
                }
                cache.put(object, rowIndex);

                OsList product_listOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_listIndex);
                RealmList<RealmLong> product_listList = ((doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) object).realmGet$product_list();
                if (product_listList != null && product_listList.size() == product_listOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly
                    int objects2 = product_listList.size();
                    for (int i = 0; i < objects2; i++) {
                        RealmLong product_listItem = product_listList.get(i);
                        Long cacheItemIndexproduct_list = cache.get(product_listItem);
                        if (cacheItemIndexproduct_list == null) {
                            cacheItemIndexproduct_list = doit_com_salesky_api_Model_RealmLongRealmProxy.insertOrUpdate(realm, product_listItem, cache);
                        }
                        product_listOsList.setRow(i, cacheItemIndexproduct_list);
                    }
                } else {
                    // Otherwise, remove existing elements and add new ones.
                    product_listOsList.removeAll();
                    if (product_listList != null) {
                        for (RealmLong product_listItem : product_listList) {
                            Long cacheItemIndexproduct_list = cache.get(product_listItem);
                            if (cacheItemIndexproduct_list == null) {
                                cacheItemIndexproduct_list = doit_com_salesky_api_Model_RealmLongRealmProxy.insertOrUpdate(realm, product_listItem, cache);
                            }
                            product_listOsList.addRow(cacheItemIndexproduct_list);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following list links down to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth at which that copy was
     * filled, so an object reached again at the same or greater depth is reused.
     */
    public static ProductRelation createDetachedCopy(ProductRelation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the root at depth 0 copies its list and the elements are
        // copied at depth 1; anything below depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductRelation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductRelation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductRelation)cachedObject.object;
            }
            // The object was first filled at a deeper level, where fewer links could be followed.
            // It is refilled from this shallower depth so that links within the remaining depth
            // budget are included. Example: first reached at depth 2, now at depth 1.
            unmanagedObject = (ProductRelation)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        doit_com_salesky_api_Model_ProductRelationRealmProxyInterface unmanagedCopy = (doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) unmanagedObject;
        doit_com_salesky_api_Model_ProductRelationRealmProxyInterface realmSource = (doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$parent_id(realmSource.realmGet$parent_id());

        // Deep copy of product_list
        if (currentDepth == maxDepth) {
            // At the depth limit the list is left null rather than empty, which marks that its
            // links were not followed.
            unmanagedCopy.realmSet$product_list(null);
        } else {
            RealmList<RealmLong> managedproduct_listList = realmSource.realmGet$product_list();
            RealmList<RealmLong> unmanagedproduct_listList = new RealmList<RealmLong>();
            unmanagedCopy.realmSet$product_list(unmanagedproduct_listList);
            int nextDepth = currentDepth + 1;
            // The unmanaged list is attached before it is filled, so the copy already holds it
            // while the elements are being copied.
            int size = managedproduct_listList.size();
            for (int i = 0; i < size; i++) {
                RealmLong item = doit_com_salesky_api_Model_RealmLongRealmProxy.createDetachedCopy(managedproduct_listList.get(i), nextDepth, maxDepth, cache);
                unmanagedproduct_listList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the source values. The primary key is written back
     * unchanged, and the whole product_list is rebuilt from the source's elements, each resolved
     * through the cache or copied or updated with update forced to true.
     */
    static ProductRelation update(Realm realm, ProductRelationColumnInfo columnInfo, ProductRelation realmObject, ProductRelation newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        doit_com_salesky_api_Model_ProductRelationRealmProxyInterface realmObjectTarget = (doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) realmObject;
        doit_com_salesky_api_Model_ProductRelationRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_ProductRelationRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductRelation.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.parent_idIndex, realmObjectSource.realmGet$parent_id());

        RealmList<RealmLong> product_listList = realmObjectSource.realmGet$product_list();
        if (product_listList != null) {
            // An unmanaged list of managed elements is collected first, and the builder then
            // writes the whole list in one step.
            RealmList<RealmLong> product_listManagedCopy = new RealmList<RealmLong>();
            for (int i = 0; i < product_listList.size(); i++) {
                RealmLong product_listItem = product_listList.get(i);
                RealmLong cache_product_list = (RealmLong) cache.get(product_listItem);
                if (cache_product_list != null) {
                    product_listManagedCopy.add(cache_product_list);
                } else {
                    // update is passed as true because this path is only taken when updating, so
                    // nested elements with matching keys are also overwritten.
                    product_listManagedCopy.add(doit_com_salesky_api_Model_RealmLongRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_RealmLongRealmProxy.RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class), product_listItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.product_listIndex, product_listManagedCopy);
        } else {
            // A null source list becomes an empty list, so the row's existing links are removed
            // rather than kept.
            builder.addObjectList(columnInfo.product_listIndex, new RealmList<RealmLong>());
        }

        // Nothing is written to the row until this call; the values collected above are applied
        // together.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // The validity check comes first, because the getters below would throw on a deleted
        // object or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ProductRelation = proxy[");
        stringBuilder.append("{parent_id:");
        stringBuilder.append(realmGet$parent_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_list:");
        // Only the list size is printed, not the linked elements. Example: a list of 3 elements
        // prints as RealmList<RealmLong>[3].
        stringBuilder.append("RealmList<RealmLong>[").append(realmGet$product_list().size()).append("]");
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
        // The hash is built from the same three values that equals compares: Realm path, table
        // name and row index. Equal proxies therefore get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: index 2^32 + 3 gives (2^32 + 3) XOR 1 =
        // 2^32 + 2, which truncates to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class compare equal; a plain ProductRelation is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        doit_com_salesky_api_Model_ProductRelationRealmProxy aProductRelation = (doit_com_salesky_api_Model_ProductRelationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductRelation.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductRelation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal when they point to the same row index of the same table in the
        // same Realm file, whatever the field values of that row.
        if (proxyState.getRow$realm().getIndex() != aProductRelation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
