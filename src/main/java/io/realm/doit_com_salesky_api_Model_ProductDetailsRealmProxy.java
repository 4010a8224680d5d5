/*
 * Maps the ProductDetails model onto one row of a Realm table. Each realmGet$ or realmSet$
 * accessor reads or writes a column of the row held in proxyState, using column indices resolved
 * once into ProductDetailsColumnInfo. Static helpers bring data in by several routes: JSON objects
 * and streams, copyOrUpdate with copy or update for object graphs, and insert or insertOrUpdate
 * writing through native table calls. createDetachedCopy takes data back out to plain objects.
 * Each route passes an identity cache down its recursive calls, so a shared or cyclic reference,
 * including product_products pointing at other ProductDetails, resolves to a single row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.api.Model.ProductAttributes;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.ProductItems;
import doit.com.salesky.api.Model.SaleSkyFile;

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

/**
 * Proxy subclass of ProductDetails whose state lives in a database row rather than in the
 * inherited fields. Every accessor is overridden so that reads and writes go to that row. An
 * instance only works once realm$injectObjectContext has bound proxyState, columnInfo and the row
 * from the thread's object context.
 */
public class doit_com_salesky_api_Model_ProductDetailsRealmProxy extends ProductDetails
        implements RealmObjectProxy, doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface {

    /**
     * Holds the column index of each of the 15 persisted properties of the ProductDetails table,
     * resolved by name from the live schema. Accessors can then address a column directly instead
     * of looking its name up on every call. A new persisted field needs an index field here, an
     * addColumnDetails call in the schema constructor, and a line in copy(ColumnInfo, ColumnInfo).
     */
    static final class ProductDetailsColumnInfo extends ColumnInfo {
        long idIndex;
        long product_typeIndex;
        long model_nameIndex;
        long product_bookmarkIndex;
        long attributesIndex;
        long characteristicIndex;
        long applianceIndex;
        long imagesIndex;
        long pdfsIndex;
        long videosIndex;
        long ThreeDsIndex;
        long machinesIndex;
        long itemsIndex;
        long product_productsIndex;
        long deleteTokenIndex;
        long maxColumnIndexValue;

        ProductDetailsColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed up equals the number of addColumnDetails calls below (15) and the
            // property count given to the schema builder in createExpectedObjectSchemaInfo. Keep
            // all three in step when a property is added or removed.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductDetails");
            // Each call records the column index for a Java field name and its stored column name.
            // The two names are identical for every property here, so no field is stored under a
            // different name.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.product_typeIndex = addColumnDetails("product_type", "product_type", objectSchemaInfo);
            this.model_nameIndex = addColumnDetails("model_name", "model_name", objectSchemaInfo);
            this.product_bookmarkIndex = addColumnDetails("product_bookmark", "product_bookmark", objectSchemaInfo);
            this.attributesIndex = addColumnDetails("attributes", "attributes", objectSchemaInfo);
            this.characteristicIndex = addColumnDetails("characteristic", "characteristic", objectSchemaInfo);
            this.applianceIndex = addColumnDetails("appliance", "appliance", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.pdfsIndex = addColumnDetails("pdfs", "pdfs", objectSchemaInfo);
            this.videosIndex = addColumnDetails("videos", "videos", objectSchemaInfo);
            this.ThreeDsIndex = addColumnDetails("ThreeDs", "ThreeDs", objectSchemaInfo);
            this.machinesIndex = addColumnDetails("machines", "machines", objectSchemaInfo);
            this.itemsIndex = addColumnDetails("items", "items", objectSchemaInfo);
            this.product_productsIndex = addColumnDetails("product_products", "product_products", objectSchemaInfo);
            this.deleteTokenIndex = addColumnDetails("deleteToken", "deleteToken", objectSchemaInfo);
            // Highest column index in the table. copy and update later use it to size their
            // OsObjectBuilder so that a value for any column of this table fits.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The base class takes over its own state
         * and the mutable flag, then copy(src, this) transfers the per-field indices.
         */
        ProductDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent instance with the same indices, mutable or not as the caller
         * asks.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProductDetailsColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to ProductDetailsColumnInfo, so a ColumnInfo of another model
         * fails with ClassCastException. Every index field must be listed here; one left out keeps
         * Java's default of 0 in the destination, which would then address the first column
         * instead of its own.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductDetailsColumnInfo src = (ProductDetailsColumnInfo) rawSrc;
            final ProductDetailsColumnInfo dst = (ProductDetailsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.product_typeIndex = src.product_typeIndex;
            dst.model_nameIndex = src.model_nameIndex;
            dst.product_bookmarkIndex = src.product_bookmarkIndex;
            dst.attributesIndex = src.attributesIndex;
            dst.characteristicIndex = src.characteristicIndex;
            dst.applianceIndex = src.applianceIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.pdfsIndex = src.pdfsIndex;
            dst.videosIndex = src.videosIndex;
            dst.ThreeDsIndex = src.ThreeDsIndex;
            dst.machinesIndex = src.machinesIndex;
            dst.itemsIndex = src.itemsIndex;
            dst.product_productsIndex = src.product_productsIndex;
            dst.deleteTokenIndex = src.deleteTokenIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Set by realm$injectObjectContext from the thread's object context. Every accessor uses it to
     * find the column it reads or writes.
     */
    private ProductDetailsColumnInfo columnInfo;
    /**
     * Carries the realm, the backing row, the under-construction flag, and the default-value and
     * excluded-field settings for this proxy. It is null until realm$injectObjectContext runs, and
     * every accessor dereferences it.
     */
    private ProxyState<ProductDetails> proxyState;
    /**
     * Lazily built wrappers around the row's link lists, one per list field. Each is created on
     * the first realmGet$ call and reused afterwards, so repeated getter calls return the same
     * RealmList instance over the same stored list.
     */
    private RealmList<SaleSkyFile> imagesRealmList;
    private RealmList<SaleSkyFile> pdfsRealmList;
    private RealmList<SaleSkyFile> videosRealmList;
    private RealmList<SaleSkyFile> ThreeDsRealmList;
    private RealmList<Product3DMachines> machinesRealmList;
    private RealmList<ProductItems> itemsRealmList;
    private RealmList<ProductDetails> product_productsRealmList;
    /**
     * Built once at class initialisation and handed out by getExpectedObjectSchemaInfo. It
     * describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body relies on proxyState having been set before it runs, since calling
     * setConstructionFinished on a null field would throw. Callers such as newProxyInstance
     * therefore fill BaseRealm.objectContext before constructing. Until this call completes, the
     * setters take their under-construction branch.
     */
    doit_com_salesky_api_Model_ProductDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * A second call does nothing, so a proxy stays bound to the row it was created with even if
     * the thread context later describes another object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }

        // Everything comes from the thread-local context filled by objectContext.set. The caller
        // must set that context before constructing a proxy and clear it afterwards, as
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ProductDetailsColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ProductDetails>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the flag that decides whether values assigned during construction reach the row.
        // Paths that wrap an existing row pass false so that stored data is not overwritten while
        // the proxy is being built.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names whose assignments are dropped during construction.
        // createOrUpdateUsingJsonObject fills this with the link fields present in its JSON, and
        // then sets those links itself once the object exists.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column is nullable while getLong returns a primitive, so a null cell is detected first.
     * Without that check a missing id would surface as 0 instead of null.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * While the proxy is under construction the value is ignored. The key is written when the row
     * is created, by createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey, not through
     * this setter.
     */
    @Override
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        // Every call after construction ends here, even one that passes the stored value, so the
        // id must be chosen before the object enters the realm.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$product_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.product_typeIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.product_typeIndex);
    }

    /**
     * Two-phase setter. During construction the write goes through the Table with a final true
     * flag that marks it as a default value. If acceptDefaultValue is false the assignment is
     * dropped, so wrapping an existing row does not reset its product_type.
     */
    @Override
    public void realmSet$product_type(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null Long clears the cell instead of storing 0, keeping "unset" and zero distinct
            // for readers of realmGet$product_type.
            if (value == null) {
                row.getTable().setNull(columnInfo.product_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.product_typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the value goes straight to the row. For example, passing 3L stores 3
        // and passing null stores null. Realm requires this to run inside a write transaction of
        // the owning realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.product_typeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.product_typeIndex, (Long) value);
        }
    }

    /**
     * Reads the string cell from the row on each call; the proxy keeps no copy of it.
     */
    @Override
    public String realmGet$model_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.model_nameIndex);
    }

    /**
     * Same two-phase pattern as realmSet$product_type: a default-value write or none at all while
     * under construction, then a direct row write. Null clears the cell in both phases.
     */
    @Override
    public void realmSet$model_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.model_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.model_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.model_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.model_nameIndex, value);
        }
    }

    /**
     * Reads the cell directly from the row on every call, like the other string getters.
     */
    @Override
    public String realmGet$product_bookmark() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.product_bookmarkIndex);
    }

    /**
     * Follows the same construction rules as the other scalar setters, including dropping the
     * value when default values are not accepted.
     */
    @Override
    public void realmSet$product_bookmark(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.product_bookmarkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.product_bookmarkIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.product_bookmarkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.product_bookmarkIndex, value);
        }
    }

    /**
     * Unlike the list fields, the single link is not cached. Each call asks the realm for an
     * object over the linked row, with default values refused and no excluded fields, so a fresh
     * proxy is built per call.
     */
    @Override
    public ProductAttributes realmGet$attributes() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null rather than an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.attributesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ProductAttributes.class, proxyState.getRow$realm().getLink(columnInfo.attributesIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is written only when default values are accepted and the field
     * is not excluded. createOrUpdateUsingJsonObject excludes it whenever its JSON carries
     * attributes, and sets the link itself afterwards.
     */
    @Override
    public void realmSet$attributes(ProductAttributes value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attributes")) {
                return;
            }
            // A link can only point at a row, so an unmanaged ProductAttributes is first copied
            // into the realm and the managed copy is linked; the caller's object stays unmanaged.
            // The cast assumes this proxy belongs to a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.attributesIndex);
            } else {
                // Rejects a value that is not backed by a row of this same realm before its row
                // index is used as the link target.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.attributesIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Outside construction, null only clears the link; the formerly linked ProductAttributes
        // row stays in its table. A non-null value must already be managed, because this branch
        // makes no copy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.attributesIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.attributesIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads straight from the row; null comes back for an unset cell as for the other nullable
     * strings.
     */
    @Override
    public String realmGet$characteristic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.characteristicIndex);
    }

    /**
     * Under construction the write is a default-value write or skipped; afterwards it is a plain
     * row write, with null clearing the cell.
     */
    @Override
    public void realmSet$characteristic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.characteristicIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.characteristicIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.characteristicIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.characteristicIndex, value);
        }
    }

    /**
     * Reads the appliance cell from the row on every call.
     */
    @Override
    public String realmGet$appliance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applianceIndex);
    }

    /**
     * Same two-phase behaviour as the other string setters.
     */
    @Override
    public void realmSet$appliance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applianceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.applianceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applianceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.applianceIndex, value);
        }
    }

    /**
     * The OsList is fetched and wrapped only on the first call; later calls return the cached
     * RealmList. Edits through that list change the row's stored list directly.
     */
    @Override
    public RealmList<SaleSkyFile> realmGet$images() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (imagesRealmList != null) {
            return imagesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
            imagesRealmList = new RealmList<SaleSkyFile>(SaleSkyFile.class, osList, proxyState.getRealm$realm());
            return imagesRealmList;
        }
    }

    /**
     * Under construction this setter, unlike the scalar ones, does not return after preparing the
     * value. It copies any unmanaged items into the realm and then falls through to the common
     * write below.
     */
    @Override
    public void realmSet$images(RealmList<SaleSkyFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("images")) {
                return;
            }
            // Builds a new list instead of altering the caller's. Null entries and already-managed
            // items are kept as they are, and unmanaged ones are replaced by their managed copies
            // in the same position. For example, [managed A, unmanaged B] becomes [A, copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SaleSkyFile> original = value;
                value = new RealmList<SaleSkyFile>();
                for (SaleSkyFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Common write path: afterwards the row's list holds exactly the rows of value, in the
        // same order.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.imagesIndex);
        // Example: with 3 stored links and a value of 3 items, positions 0 to 2 are overwritten by
        // setRow and nothing is removed. With a value of 2 or 4 items the stored list is emptied
        // first and then refilled by addRow. A null value empties the list and stops there.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                // Each element must be managed by this realm. On the non-construction path nothing
                // copies unmanaged elements, so the caller has to pass managed ones or the element
                // is rejected here.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$images, on the pdfs column.
     */
    @Override
    public RealmList<SaleSkyFile> realmGet$pdfs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pdfsRealmList != null) {
            return pdfsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pdfsIndex);
            pdfsRealmList = new RealmList<SaleSkyFile>(SaleSkyFile.class, osList, proxyState.getRealm$realm());
            return pdfsRealmList;
        }
    }

    /**
     * Mirrors realmSet$images for the pdfs column. Unmanaged items are copied in only while under
     * construction; then the stored list is overwritten in place when the sizes match, or cleared
     * and refilled otherwise.
     */
    @Override
    public void realmSet$pdfs(RealmList<SaleSkyFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pdfs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SaleSkyFile> original = value;
                value = new RealmList<SaleSkyFile>();
                for (SaleSkyFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pdfsIndex);
        // Example: stored [p1, p2] and value [p2, p1] have the same size, so setRow writes p2 at 0
        // and p1 at 1. Only the links move; the SaleSkyFile rows themselves are untouched.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the videos link list, created on first access.
     */
    @Override
    public RealmList<SaleSkyFile> realmGet$videos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (videosRealmList != null) {
            return videosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
            videosRealmList = new RealmList<SaleSkyFile>(SaleSkyFile.class, osList, proxyState.getRealm$realm());
            return videosRealmList;
        }
    }

    /**
     * Same rules as the images setter: during construction the value is skipped if defaults are
     * refused or the field is excluded; otherwise its items are made managed and the stored list
     * is replaced.
     */
    @Override
    public void realmSet$videos(RealmList<SaleSkyFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("videos")) {
                return;
            }
            // The caller's list is left as it was; a new list carries the managed equivalents in
            // the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SaleSkyFile> original = value;
                value = new RealmList<SaleSkyFile>();
                for (SaleSkyFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.videosIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper for the ThreeDs link list, created on first access.
     */
    @Override
    public RealmList<SaleSkyFile> realmGet$ThreeDs() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ThreeDsRealmList != null) {
            return ThreeDsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ThreeDsIndex);
            ThreeDsRealmList = new RealmList<SaleSkyFile>(SaleSkyFile.class, osList, proxyState.getRealm$realm());
            return ThreeDsRealmList;
        }
    }

    /**
     * Replaces the ThreeDs link list with the rows of value, copying unmanaged items into the
     * realm only during construction.
     */
    @Override
    public void realmSet$ThreeDs(RealmList<SaleSkyFile> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ThreeDs")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SaleSkyFile> original = value;
                value = new RealmList<SaleSkyFile>();
                for (SaleSkyFile item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ThreeDsIndex);
        // In-place setRow for equal sizes; otherwise removeAll followed by addRow per element, or
        // just removeAll for null.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper over the machines list of Product3DMachines links.
     */
    @Override
    public RealmList<Product3DMachines> realmGet$machines() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (machinesRealmList != null) {
            return machinesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.machinesIndex);
            machinesRealmList = new RealmList<Product3DMachines>(Product3DMachines.class, osList, proxyState.getRealm$realm());
            return machinesRealmList;
        }
    }

    /**
     * Same replacement logic as the SaleSkyFile lists, applied to Product3DMachines. During
     * construction each unmanaged machine is copied with copyToRealm before being linked.
     */
    @Override
    public void realmSet$machines(RealmList<Product3DMachines> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("machines")) {
                return;
            }
            // Only an unmanaged list is rebuilt; a managed list, even from another row, is used as
            // it is and its elements are checked in the write below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Product3DMachines> original = value;
                value = new RealmList<Product3DMachines>();
                for (Product3DMachines item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.machinesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Product3DMachines linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Product3DMachines linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper over the items list of ProductItems links.
     */
    @Override
    public RealmList<ProductItems> realmGet$items() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (itemsRealmList != null) {
            return itemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
            itemsRealmList = new RealmList<ProductItems>(ProductItems.class, osList, proxyState.getRealm$realm());
            return itemsRealmList;
        }
    }

    /**
     * Replaces the items link list following the same steps as realmSet$images, for ProductItems
     * elements.
     */
    @Override
    public void realmSet$items(RealmList<ProductItems> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("items")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductItems> original = value;
                value = new RealmList<ProductItems>();
                for (ProductItems item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.itemsIndex);
        // For example, clearing the list by passing an empty RealmList goes through the else
        // branch when rows are stored: removeAll runs and the empty loop adds nothing.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductItems linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductItems linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Cached wrapper over product_products, a list linking to other rows of this same
     * ProductDetails table.
     */
    @Override
    public RealmList<ProductDetails> realmGet$product_products() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (product_productsRealmList != null) {
            return product_productsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_productsIndex);
            product_productsRealmList = new RealmList<ProductDetails>(ProductDetails.class, osList, proxyState.getRealm$realm());
            return product_productsRealmList;
        }
    }

    /**
     * Replaces the product_products link list. Because the elements are ProductDetails, copying an
     * unmanaged element during construction goes back through this class's own copy routines.
     */
    @Override
    public void realmSet$product_products(RealmList<ProductDetails> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("product_products")) {
                return;
            }
            // A product listing itself is allowed: once managed, its row index is linked like any
            // other element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ProductDetails> original = value;
                value = new RealmList<ProductDetails>();
                for (ProductDetails item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.product_productsIndex);
        // The in-place branch also covers assigning a proxy's own list back to it, where emptying
        // first would also empty the source being read.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductDetails linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ProductDetails linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads deleteToken from the row on each call.
     */
    @Override
    public String realmGet$deleteToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deleteTokenIndex);
    }

    /**
     * Same construction and post-construction rules as the other string setters; null clears the
     * cell.
     */
    @Override
    public void realmSet$deleteToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Describes the table expected for ProductDetails: 15 persisted properties and no computed
     * ones. The flags of addPersistedProperty are primary key, indexed and required. Only id is a
     * primary key and indexed, and no property is required, so every scalar column is nullable.
     * That is why the getters test for null and the id lookups use findFirstNull for a null key.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductDetails", 15, 0);
        // A nullable INTEGER primary key. A null id is a legal key value, and as a primary key it
        // can be held by at most one row.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("product_type", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("model_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("product_bookmark", RealmFieldType.STRING, false, false, false);
        // Link properties name their target table. OBJECT holds one link, and LIST holds an
        // ordered list of links that may repeat the same target.
        builder.addPersistedLinkProperty("attributes", RealmFieldType.OBJECT, "ProductAttributes");
        builder.addPersistedProperty("characteristic", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appliance", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("images", RealmFieldType.LIST, "SaleSkyFile");
        builder.addPersistedLinkProperty("pdfs", RealmFieldType.LIST, "SaleSkyFile");
        builder.addPersistedLinkProperty("videos", RealmFieldType.LIST, "SaleSkyFile");
        builder.addPersistedLinkProperty("ThreeDs", RealmFieldType.LIST, "SaleSkyFile");
        builder.addPersistedLinkProperty("machines", RealmFieldType.LIST, "Product3DMachines");
        builder.addPersistedLinkProperty("items", RealmFieldType.LIST, "ProductItems");
        // This list targets the ProductDetails table itself, allowing nested and cyclic product
        // graphs.
        builder.addPersistedLinkProperty("product_products", RealmFieldType.LIST, "ProductDetails");
        builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation rather than a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema. The ProductDetails table must already
     * exist there, because the constructor looks it up by name.
     */
    public static ProductDetailsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductDetailsColumnInfo(schemaInfo);
    }

    /**
     * Table name used in schema lookups. The same text appears in the schema builder and in
     * ColumnInfo, so all of them must change together.
     */
    public static String getSimpleClassName() {
        return "ProductDetails";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProductDetails";
    }

    /**
     * Creates or updates a managed ProductDetails from a JSON object and returns the managed
     * instance. With update set it first tries to reuse the row holding the JSON id; otherwise a
     * new row is created. Then each key present in the JSON overwrites its field, recursing into
     * nested objects and arrays with the same update flag. Throws JSONException for malformed
     * values and IllegalArgumentException when a new object would have no id key.
     */
    @SuppressWarnings("cast")
    public static ProductDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects link fields present in the JSON so createObjectInternal skips their default
        // values. The initial capacity of 8 matches the number of link fields that can be added.
        final List<String> excludeFields = new ArrayList<String>(8);
        ProductDetails obj = null;
        // With update set, org.json's isNull also returns true when the key is absent, so JSON
        // without an id looks up the row whose id is null.
        if (update) {
            Table table = realm.getTable(ProductDetails.class);
            final ProductDetailsColumnInfo columnInfo = (ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy for an existing row is built with default values refused, so
                    // constructing it cannot overwrite stored columns. The finally block clears
                    // the thread-local context even if construction throws, so no later proxy
                    // picks up this row by mistake.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProductDetails.class), false, Collections.<String> emptyList());
                    obj = new io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is created with the JSON id,
        // and a missing id key is an error here even when update was requested. For example, with
        // update true and JSON carrying id 9 but no row 9, a new object with id 9 is created.
        if (obj == null) {
            if (json.has("attributes")) {
                excludeFields.add("attributes");
            }
            if (json.has("images")) {
                excludeFields.add("images");
            }
            if (json.has("pdfs")) {
                excludeFields.add("pdfs");
            }
            if (json.has("videos")) {
                excludeFields.add("videos");
            }
            if (json.has("ThreeDs")) {
                excludeFields.add("ThreeDs");
            }
            if (json.has("machines")) {
                excludeFields.add("machines");
            }
            if (json.has("items")) {
                excludeFields.add("items");
            }
            if (json.has("product_products")) {
                excludeFields.add("product_products");
            }
            // An explicit JSON null creates the object with a null primary key; only a missing key
            // fails.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy) realm.createObjectInternal(ProductDetails.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy) realm.createObjectInternal(ProductDetails.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here each key present in the JSON is applied, and absent keys leave the current
        // value. With update true, JSON holding id 5 and model_name A on an existing row 5
        // therefore rewrites model_name alone.
        final doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface objProxy = (doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) obj;
        if (json.has("product_type")) {
            if (json.isNull("product_type")) {
                objProxy.realmSet$product_type(null);
            } else {
                objProxy.realmSet$product_type((long) json.getLong("product_type"));
            }
        }
        if (json.has("model_name")) {
            if (json.isNull("model_name")) {
                objProxy.realmSet$model_name(null);
            } else {
                objProxy.realmSet$model_name((String) json.getString("model_name"));
            }
        }
        if (json.has("product_bookmark")) {
            if (json.isNull("product_bookmark")) {
                objProxy.realmSet$product_bookmark(null);
            } else {
                objProxy.realmSet$product_bookmark((String) json.getString("product_bookmark"));
            }
        }
        // A nested object is created or updated through the ProductAttributes proxy with the same
        // update flag, then linked. A JSON null clears the link.
        if (json.has("attributes")) {
            if (json.isNull("attributes")) {
                objProxy.realmSet$attributes(null);
            } else {
                ProductAttributes attributesObj = doit_com_salesky_api_Model_ProductAttributesRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("attributes"), update);
                objProxy.realmSet$attributes(attributesObj);
            }
        }
        if (json.has("characteristic")) {
            if (json.isNull("characteristic")) {
                objProxy.realmSet$characteristic(null);
            } else {
                objProxy.realmSet$characteristic((String) json.getString("characteristic"));
            }
        }
        if (json.has("appliance")) {
            if (json.isNull("appliance")) {
                objProxy.realmSet$appliance(null);
            } else {
                objProxy.realmSet$appliance((String) json.getString("appliance"));
            }
        }
        if (json.has("images")) {
            if (json.isNull("images")) {
                objProxy.realmSet$images(null);
            } else {
                // A present array replaces the list. clear removes the links, not the SaleSkyFile
                // rows, and each element, created or updated recursively, is appended in array
                // order. An empty array leaves the list empty, and a JSON null goes through the
                // setter, which also empties it.
                objProxy.realmGet$images().clear();
                JSONArray array = json.getJSONArray("images");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object; anything else makes getJSONObject throw
                    // JSONException, ending the import part-way through the list.
                    JSONObject item = array.getJSONObject(i);
                    SaleSkyFile imagesObj = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$images().add(imagesObj);
                }
            }
        }
        if (json.has("pdfs")) {
            if (json.isNull("pdfs")) {
                objProxy.realmSet$pdfs(null);
            } else {
                objProxy.realmGet$pdfs().clear();
                JSONArray array = json.getJSONArray("pdfs");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    SaleSkyFile pdfsObj = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$pdfs().add(pdfsObj);
                }
            }
        }
        if (json.has("videos")) {
            if (json.isNull("videos")) {
                objProxy.realmSet$videos(null);
            } else {
                objProxy.realmGet$videos().clear();
                JSONArray array = json.getJSONArray("videos");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    SaleSkyFile videosObj = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$videos().add(videosObj);
                }
            }
        }
        if (json.has("ThreeDs")) {
            if (json.isNull("ThreeDs")) {
                objProxy.realmSet$ThreeDs(null);
            } else {
                objProxy.realmGet$ThreeDs().clear();
                JSONArray array = json.getJSONArray("ThreeDs");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    SaleSkyFile ThreeDsObj = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$ThreeDs().add(ThreeDsObj);
                }
            }
        }
        if (json.has("machines")) {
            if (json.isNull("machines")) {
                objProxy.realmSet$machines(null);
            } else {
                objProxy.realmGet$machines().clear();
                JSONArray array = json.getJSONArray("machines");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Product3DMachines machinesObj = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$machines().add(machinesObj);
                }
            }
        }
        if (json.has("items")) {
            if (json.isNull("items")) {
                objProxy.realmSet$items(null);
            } else {
                objProxy.realmGet$items().clear();
                JSONArray array = json.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ProductItems itemsObj = doit_com_salesky_api_Model_ProductItemsRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$items().add(itemsObj);
                }
            }
        }
        // Nested products go through this same method, so each one creates a row, or with update
        // set reuses one, by its own id before being appended.
        if (json.has("product_products")) {
            if (json.isNull("product_products")) {
                objProxy.realmSet$product_products(null);
            } else {
                objProxy.realmGet$product_products().clear();
                JSONArray array = json.getJSONArray("product_products");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ProductDetails product_productsObj = doit_com_salesky_api_Model_ProductDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$product_products().add(product_productsObj);
                }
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

    /**
     * Reads one JSON object from a stream into a plain ProductDetails and then copies the whole
     * graph into the realm. Keys may appear in any order, unknown keys are skipped, and the id key
     * must be present, null or not. Throws IOException on stream errors and
     * IllegalArgumentException when id is missing.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ProductDetails createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are gathered on a plain, unmanaged ProductDetails. These setters belong to that
        // object, not to this proxy, so setting the id here does not throw.
        final ProductDetails obj = new ProductDetails();
        final doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface objProxy = (doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Peeking first lets a JSON null be consumed with skipValue and stored as null;
                // calling nextLong on a null token would throw instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // The flag records that the key was seen, even with a null value, which then
                // yields an object with a null id.
                jsonHasPrimaryKey = true;
            } else if (name.equals("product_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$product_type((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product_type(null);
                }
            } else if (name.equals("model_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$model_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$model_name(null);
                }
            } else if (name.equals("product_bookmark")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$product_bookmark((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product_bookmark(null);
                }
            } else if (name.equals("attributes")) {
                if (reader.peek() != JsonToken.NULL) {
                    ProductAttributes attributesObj = doit_com_salesky_api_Model_ProductAttributesRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$attributes(attributesObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attributes(null);
                }
            } else if (name.equals("characteristic")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$characteristic((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$characteristic(null);
                }
            } else if (name.equals("appliance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appliance((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appliance(null);
                }
            } else if (name.equals("images")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh empty list is assigned before reading, so the following
                    // realmGet$images calls append to it. Elements are parsed one by one until the
                    // array ends.
                    objProxy.realmSet$images(new RealmList<SaleSkyFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each nested object is parsed by the SaleSkyFile proxy from the same
                        // reader, which must leave the reader just after that element for the loop
                        // to continue.
                        SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$images().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$images(null);
                }
            } else if (name.equals("pdfs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pdfs(new RealmList<SaleSkyFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$pdfs().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pdfs(null);
                }
            } else if (name.equals("videos")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videos(new RealmList<SaleSkyFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$videos().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videos(null);
                }
            } else if (name.equals("ThreeDs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ThreeDs(new RealmList<SaleSkyFile>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$ThreeDs().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ThreeDs(null);
                }
            } else if (name.equals("machines")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$machines(new RealmList<Product3DMachines>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Product3DMachines item = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$machines().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$machines(null);
                }
            } else if (name.equals("items")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$items(new RealmList<ProductItems>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductItems item = doit_com_salesky_api_Model_ProductItemsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$items().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$items(null);
                }
            } else if (name.equals("product_products")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Nested products are parsed by this same method through recursion, each
                    // needing its own id key.
                    objProxy.realmSet$product_products(new RealmList<ProductDetails>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ProductDetails item = doit_com_salesky_api_Model_ProductDetailsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$product_products().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$product_products(null);
                }
            } else if (name.equals("deleteToken")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deleteToken((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deleteToken(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so the id may appear anywhere among
        // the keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The assembled graph goes into the realm in one call. The caller receives the managed
        // copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It sets the thread-local context, constructs the proxy,
     * then clears the context so the next construction starts clean.
     */
    private static doit_com_salesky_api_Model_ProductDetailsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Default values are refused and nothing is excluded. The row was just created by the
        // builder and must keep the values written there.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductDetails.class), false, Collections.<String>emptyList());
        io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy obj = new io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for turning an object into a managed one. It returns the object itself if it is
     * already in this realm file, returns a cached result if the object was met earlier in the
     * same operation, updates an existing row when update is set and the id exists, and otherwise
     * copies into a new row.
     */
    public static ProductDetails copyOrUpdate(Realm realm, ProductDetailsColumnInfo columnInfo, ProductDetails object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();

        // An object that is already a proxy needs no copy when it belongs to the same realm file,
        // and one bound to a Realm on another thread is refused outright.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            BaseRealm otherRealm = proxyState.getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching path means the same realm file, so the object is returned as it is
                // even when update was requested; its fields are not rewritten.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects to managed results within one operation. A hit means this
        // object was handled earlier, for example through a cycle via product_products.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductDetails) cachedRealmObject;
        }

        doit_com_salesky_api_Model_ProductDetailsRealmProxy realmObjectCopy = null;
        // canUpdate starts as update and drops to false when no row carries the id, so an update
        // of a new id becomes a copy. For example, id 7 absent with update true leads to copy with
        // update still true, which creates row 7 and passes true down to linked objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProductDetails.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            Number value = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with default values refused. The proxy is cached
                    // before update runs, so a cycle back to this object links to this row instead
                    // of recursing again.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectCopy = new io.realm.doit_com_salesky_api_Model_ProductDetailsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectCopy);
                } finally {
                    context.clear();
                }
            }
        }

        // update overwrites the matched row from the source; copy builds a new row. Both return a
        // managed ProductDetails.
        return (canUpdate) ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row from newObject. Scalars go through an OsObjectBuilder, the row is created
     * and cached, and then links and lists are filled through recursive copyOrUpdate calls that
     * share the cache and update flag.
     */
    public static ProductDetails copy(Realm realm, ProductDetailsColumnInfo columnInfo, ProductDetails newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductDetails) cachedRealmObject;
        }

        doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) newObject;

        Table table = realm.getTable(ProductDetails.class);
        // The builder collects column values for one new row; maxColumnIndexValue sizes it so any
        // column index of this table fits.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.product_typeIndex, realmObjectSource.realmGet$product_type());
        builder.addString(columnInfo.model_nameIndex, realmObjectSource.realmGet$model_name());
        builder.addString(columnInfo.product_bookmarkIndex, realmObjectSource.realmGet$product_bookmark());
        builder.addString(columnInfo.characteristicIndex, realmObjectSource.realmGet$characteristic());
        builder.addString(columnInfo.applianceIndex, realmObjectSource.realmGet$appliance());
        builder.addString(columnInfo.deleteTokenIndex, realmObjectSource.realmGet$deleteToken());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        doit_com_salesky_api_Model_ProductDetailsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The key is the caller's source instance, so any later reference to that same instance
        // resolves to this copy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        ProductAttributes attributesObj = realmObjectSource.realmGet$attributes();
        // A null source link is written as null. A cached target is linked directly; otherwise the
        // target is copied or updated recursively with the same update flag and cache.
        if (attributesObj == null) {
            realmObjectCopy.realmSet$attributes(null);
        } else {
            ProductAttributes cachedattributes = (ProductAttributes) cache.get(attributesObj);
            if (cachedattributes != null) {
                realmObjectCopy.realmSet$attributes(cachedattributes);
            } else {
                realmObjectCopy.realmSet$attributes(doit_com_salesky_api_Model_ProductAttributesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductAttributesRealmProxy.ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class), attributesObj, update, cache, flags));
            }
        }

        RealmList<SaleSkyFile> imagesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObjectSource)
                .realmGet$images();
        // A null source list is skipped, leaving the new row's list empty. Otherwise the managed
        // list is cleared and refilled in source order, and cached copies are reused so an item
        // appearing twice links to one row.
        if (imagesList != null) {
            RealmList<SaleSkyFile> imagesRealmList = realmObjectCopy.realmGet$images();
            imagesRealmList.clear();
            for (int i = 0; i < imagesList.size(); i++) {
                SaleSkyFile imagesItem = imagesList.get(i);
                SaleSkyFile cacheimages = (SaleSkyFile) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesRealmList.add(cacheimages);
                } else {
                    imagesRealmList.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm,
                            (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), imagesItem,
                            update, cache, flags));
                }
            }
        }

        RealmList<SaleSkyFile> pdfsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObjectSource)
                .realmGet$pdfs();
        if (pdfsList != null) {
            RealmList<SaleSkyFile> pdfsRealmList = realmObjectCopy.realmGet$pdfs();
            pdfsRealmList.clear();
            for (int i = 0; i < pdfsList.size(); i++) {
                SaleSkyFile pdfsItem = pdfsList.get(i);
                SaleSkyFile cachepdfs = (SaleSkyFile) cache.get(pdfsItem);
                if (cachepdfs != null) {
                    pdfsRealmList.add(cachepdfs);
                } else {
                    pdfsRealmList.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm,
                            (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), pdfsItem,
                            update, cache, flags));
                }
            }
        }

        RealmList<SaleSkyFile> videosList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObjectSource)
                .realmGet$videos();
        if (videosList != null) {
            RealmList<SaleSkyFile> videosRealmList = realmObjectCopy.realmGet$videos();
            videosRealmList.clear();
            for (int i = 0; i < videosList.size(); i++) {
                SaleSkyFile videosItem = videosList.get(i);
                SaleSkyFile cachevideos = (SaleSkyFile) cache.get(videosItem);
                if (cachevideos != null) {
                    videosRealmList.add(cachevideos);
                } else {
                    videosRealmList.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm,
                            (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), videosItem,
                            update, cache, flags));
                }
            }
        }

        RealmList<SaleSkyFile> ThreeDsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObjectSource)
                .realmGet$ThreeDs();
        if (ThreeDsList != null) {
            RealmList<SaleSkyFile> ThreeDsRealmList = realmObjectCopy.realmGet$ThreeDs();
            ThreeDsRealmList.clear();
            for (int i = 0; i < ThreeDsList.size(); i++) {
                SaleSkyFile ThreeDsItem = ThreeDsList.get(i);
                SaleSkyFile cacheThreeDs = (SaleSkyFile) cache.get(ThreeDsItem);
                if (cacheThreeDs != null) {
                    ThreeDsRealmList.add(cacheThreeDs);
                } else {
                    ThreeDsRealmList.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm,
                            (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), ThreeDsItem,
                            update, cache, flags));
                }
            }
        }

        RealmList<Product3DMachines> machinesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObjectSource)
                .realmGet$machines();
        if (machinesList != null) {
            RealmList<Product3DMachines> machinesRealmList = realmObjectCopy.realmGet$machines();
            machinesRealmList.clear();
            for (int i = 0; i < machinesList.size(); i++) {
                Product3DMachines machinesItem = machinesList.get(i);
                Product3DMachines cachemachines = (Product3DMachines) cache.get(machinesItem);
                if (cachemachines != null) {
                    machinesRealmList.add(cachemachines);
                } else {
                    machinesRealmList.add(doit_com_salesky_api_Model_Product3DMachinesRealmProxy.copyOrUpdate(realm,
                            (doit_com_salesky_api_Model_Product3DMachinesRealmProxy.Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class), machinesItem,
                            update, cache, flags));
                }
            }
        }

        RealmList<ProductItems> itemsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObjectSource)
                .realmGet$items();
        if (itemsList != null) {
            RealmList<ProductItems> itemsRealmList = realmObjectCopy.realmGet$items();
            itemsRealmList.clear();
            for (int i = 0; i < itemsList.size(); i++) {
                ProductItems itemsItem = itemsList.get(i);
                ProductItems cacheitems = (ProductItems) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsRealmList.add(cacheitems);
                } else {
                    itemsRealmList.add(doit_com_salesky_api_Model_ProductItemsRealmProxy.copyOrUpdate(realm,
                            (doit_com_salesky_api_Model_ProductItemsRealmProxy.ProductItemsColumnInfo) realm.getSchema().getColumnInfo(ProductItems.class), itemsItem,
                            update, cache, flags));
                }
            }
        }

        // Elements are ProductDetails again, so uncached ones recurse into copyOrUpdate of this
        // class. A product that lists itself finds realmObjectCopy in the cache and links to its
        // own new row.
        RealmList<ProductDetails> product_productsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObjectSource)
                .realmGet$product_products();
        if (product_productsList != null) {
            RealmList<ProductDetails> product_productsRealmList = realmObjectCopy.realmGet$product_products();
            product_productsRealmList.clear();
            for (int i = 0; i < product_productsList.size(); i++) {
                ProductDetails product_productsItem = product_productsList.get(i);
                ProductDetails cacheproduct_products = (ProductDetails) cache.get(product_productsItem);
                if (cacheproduct_products != null) {
                    product_productsRealmList.add(cacheproduct_products);
                } else {
                    product_productsRealmList.add(doit_com_salesky_api_Model_ProductDetailsRealmProxy.copyOrUpdate(realm,
                            (doit_com_salesky_api_Model_ProductDetailsRealmProxy.ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class), product_productsItem,
                            update, cache, flags));
                }
            }
        }

        // Callers should keep this returned proxy, not newObject, as the managed instance.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight through native table calls and returns its row index. It never
     * overwrites: an existing id throws. Nested objects are inserted recursively, and the cache of
     * row indices keeps shared and cyclic references on one row each.
     */
    public static long insert(Realm realm, ProductDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            // An object already managed by this realm file is not written again; its row index is
            // returned so the caller can link to it.
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductDetailsColumnInfo columnInfo = (ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        Long primaryKeyValue = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id searches for the row holding a null key, using the table's native pointer
        // directly.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
        }
        // A matching id throws a duplicate primary key exception, while a new id gets a fresh row
        // holding only the key. For example, inserting id 3 twice throws on the second call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so any cycle back to this object
        // links to this row.
        cache.put(object, rowIndex);
        Number realmGetterTmpLong = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_type();
        // Null values are simply skipped, since the row was just created with only its key set.
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGetterTmpLong.longValue(), false);
        }
        String realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$model_name();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGetterTmpString, false);
        }
        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_bookmark();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.product_bookmarkIndex, rowIndex, realmGetterTmpString, false);
        }

        ProductAttributes attributesObj = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$attributes();
        // A linked ProductAttributes is inserted first when it is not cached, and the returned row
        // index becomes the link. A null link is left unset.
        if (attributesObj != null) {
            Long cacheattributes = cache.get(attributesObj);
            if (cacheattributes == null) {
                cacheattributes = doit_com_salesky_api_Model_ProductAttributesRealmProxy.insert(realm, attributesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attributesIndex, rowIndex, cacheattributes, false);
        }
        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$characteristic();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.characteristicIndex, rowIndex, realmGetterTmpString, false);
        }
        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$appliance();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, rowIndex, realmGetterTmpString, false);
        }

        RealmList<SaleSkyFile> imagesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$images();
        if (imagesList != null) {
            // A new OsList over this row's images column receives one addRow per element, each row
            // index coming from the cache or from inserting the SaleSkyFile recursively. The list
            // starts empty because the row is new.
            OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
            for (SaleSkyFile imagesItem : imagesList) {
                Long cacheItemIndextest = cache.get(imagesItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, imagesItem, cache);
                }
                imagesOsList.addRow(cacheItemIndextest);
            }
        }

        RealmList<SaleSkyFile> pdfsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$pdfs();
        if (pdfsList != null) {
            OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
            for (SaleSkyFile pdfsItem : pdfsList) {
                Long cacheItemIndextest = cache.get(pdfsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, pdfsItem, cache);
                }
                pdfsOsList.addRow(cacheItemIndextest);
            }
        }

        RealmList<SaleSkyFile> videosList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$videos();
        if (videosList != null) {
            OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
            for (SaleSkyFile videosItem : videosList) {
                Long cacheItemIndextest = cache.get(videosItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, videosItem, cache);
                }
                videosOsList.addRow(cacheItemIndextest);
            }
        }

        RealmList<SaleSkyFile> ThreeDsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$ThreeDs();
        if (ThreeDsList != null) {
            OsList ThreeDsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ThreeDsIndex);
            for (SaleSkyFile ThreeDsItem : ThreeDsList) {
                Long cacheItemIndextest = cache.get(ThreeDsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, ThreeDsItem, cache);
                }
                ThreeDsOsList.addRow(cacheItemIndextest);
            }
        }

        RealmList<Product3DMachines> machinesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$machines();
        if (machinesList != null) {
            OsList machinesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.machinesIndex);
            for (Product3DMachines machinesItem : machinesList) {
                Long cacheItemIndextest = cache.get(machinesItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insert(realm, machinesItem, cache);
                }
                machinesOsList.addRow(cacheItemIndextest);
            }
        }

        RealmList<ProductItems> itemsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$items();
        if (itemsList != null) {
            OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
            for (ProductItems itemsItem : itemsList) {
                Long cacheItemIndextest = cache.get(itemsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_ProductItemsRealmProxy.insert(realm, itemsItem, cache);
                }
                itemsOsList.addRow(cacheItemIndextest);
            }
        }

        RealmList<ProductDetails> product_productsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_products();
        if (product_productsList != null) {
            // Elements recurse into this class's own insert. A self-reference hits the cache entry
            // made above instead of inserting again.
            OsList product_productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_productsIndex);
            for (ProductDetails product_productsItem : product_productsList) {
                Long cacheItemIndextest = cache.get(product_productsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_ProductDetailsRealmProxy.insert(realm, product_productsItem, cache);
                }
                product_productsOsList.addRow(cacheItemIndextest);
            }
        }

        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$deleteToken();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGetterTmpString, false);
        }

        return rowIndex;
    }

    /**
     * Batch form of insert. For each element it applies the single-object rules, resolving table,
     * pointer and column info once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductDetailsColumnInfo columnInfo = (ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProductDetails object = null;
        while (objects.hasNext()) {
            object = (ProductDetails) objects.next();
            // Objects already in the cache, for example inserted earlier as a child of another
            // element, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    ProxyState<?> proxyState = proxy.realmGet$proxyState();
                    // Managed objects of this realm are recorded with their row index so later
                    // links resolve to them; nothing is written for them.
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                Long primaryKeyValue = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id throws and ends the batch; rows written for earlier elements
                    // are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGetterTmpLong = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_type();
                if (realmGetterTmpLong != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGetterTmpLong.longValue(), false);
                }
                String realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$model_name();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGetterTmpString, false);
                }
                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_bookmark();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.product_bookmarkIndex, rowIndex, realmGetterTmpString, false);
                }

                ProductAttributes attributesObj = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$attributes();
                if (attributesObj != null) {
                    Long cacheattributes = cache.get(attributesObj);
                    if (cacheattributes == null) {
                        cacheattributes = doit_com_salesky_api_Model_ProductAttributesRealmProxy.insert(realm, attributesObj, cache);
                    }
                    // Here the link is set through the Table wrapper instead of the static native
                    // call; both write the same column of the same row.
                    table.setLink(columnInfo.attributesIndex, rowIndex, cacheattributes, false);
                }
                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$characteristic();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.characteristicIndex, rowIndex, realmGetterTmpString, false);
                }
                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$appliance();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, rowIndex, realmGetterTmpString, false);
                }

                RealmList<SaleSkyFile> imagesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$images();
                if (imagesList != null) {
                    OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                    for (SaleSkyFile imagesItem : imagesList) {
                        Long cacheItemIndextest = cache.get(imagesItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, imagesItem, cache);
                        }
                        imagesOsList.addRow(cacheItemIndextest);
                    }
                }

                RealmList<SaleSkyFile> pdfsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$pdfs();
                if (pdfsList != null) {
                    OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
                    for (SaleSkyFile pdfsItem : pdfsList) {
                        Long cacheItemIndextest = cache.get(pdfsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, pdfsItem, cache);
                        }
                        pdfsOsList.addRow(cacheItemIndextest);
                    }
                }

                RealmList<SaleSkyFile> videosList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$videos();
                if (videosList != null) {
                    OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                    for (SaleSkyFile videosItem : videosList) {
                        Long cacheItemIndextest = cache.get(videosItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, videosItem, cache);
                        }
                        videosOsList.addRow(cacheItemIndextest);
                    }
                }

                RealmList<SaleSkyFile> ThreeDsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$ThreeDs();
                if (ThreeDsList != null) {
                    OsList ThreeDsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ThreeDsIndex);
                    for (SaleSkyFile ThreeDsItem : ThreeDsList) {
                        Long cacheItemIndextest = cache.get(ThreeDsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insert(realm, ThreeDsItem, cache);
                        }
                        ThreeDsOsList.addRow(cacheItemIndextest);
                    }
                }

                RealmList<Product3DMachines> machinesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$machines();
                if (machinesList != null) {
                    OsList machinesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.machinesIndex);
                    for (Product3DMachines machinesItem : machinesList) {
                        Long cacheItemIndextest = cache.get(machinesItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insert(realm, machinesItem, cache);
                        }
                        machinesOsList.addRow(cacheItemIndextest);
                    }
                }

                RealmList<ProductItems> itemsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$items();
                if (itemsList != null) {
                    OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                    for (ProductItems itemsItem : itemsList) {
                        Long cacheItemIndextest = cache.get(itemsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_ProductItemsRealmProxy.insert(realm, itemsItem, cache);
                        }
                        itemsOsList.addRow(cacheItemIndextest);
                    }
                }

                RealmList<ProductDetails> product_productsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_products();
                if (product_productsList != null) {
                    OsList product_productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_productsIndex);
                    for (ProductDetails product_productsItem : product_productsList) {
                        Long cacheItemIndextest = cache.get(product_productsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_ProductDetailsRealmProxy.insert(realm, product_productsItem, cache);
                        }
                        product_productsOsList.addRow(cacheItemIndextest);
                    }
                }

                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$deleteToken();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGetterTmpString, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and every column is rewritten,
     * nulls included. Lists are updated in place when sizes match and rebuilt otherwise. Returns
     * the row index.
     */
    public static long insertOrUpdate(Realm realm, ProductDetails object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = proxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductDetailsColumnInfo columnInfo = (ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Number value = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id();
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
        }
        // Only a missing id creates a row; a matching one is reused rather than rejected.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Number realmGetterTmpLong = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_type();
        // Every column is written, nulls included, because a reused row may hold old values. For
        // example, a stored model_name becomes null when the object's model_name is null, where
        // insert would have left the cell untouched.
        if (realmGetterTmpLong != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGetterTmpLong.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.product_typeIndex, rowIndex, false);
        }
        String realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$model_name();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.model_nameIndex, rowIndex, false);
        }
        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_bookmark();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.product_bookmarkIndex, rowIndex, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.product_bookmarkIndex, rowIndex, false);
        }
        ProductAttributes attributesObj = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$attributes();
        if (attributesObj != null) {
            Long cacheattributes = cache.get(attributesObj);
            if (cacheattributes == null) {
                cacheattributes = doit_com_salesky_api_Model_ProductAttributesRealmProxy.insertOrUpdate(realm, attributesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attributesIndex, rowIndex, cacheattributes, false);
        } else {
            // A null attributes clears the link; the formerly linked row is kept.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attributesIndex, rowIndex);
        }
        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$characteristic();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.characteristicIndex, rowIndex, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.characteristicIndex, rowIndex, false);
        }
        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$appliance();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, rowIndex, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applianceIndex, rowIndex, false);
        }

        OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
        RealmList<SaleSkyFile> imagesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$images();
        // Matching sizes update the links in place with setRow; otherwise the list is emptied and
        // refilled. A null source list empties the stored list, so no stale links remain. For
        // example, 4 stored images and 2 in the object give removeAll and then 2 addRow calls.
        if (imagesList != null && imagesList.size() == imagesOsList.size()) {
            int objects = imagesList.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile imagesItem = imagesList.get(i);
                Long cacheItemIndextest = cache.get(imagesItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                }
                imagesOsList.setRow(i, cacheItemIndextest);
            }
        } else {
            imagesOsList.removeAll();
            if (imagesList != null) {
                for (SaleSkyFile imagesItem : imagesList) {
                    Long cacheItemIndextest = cache.get(imagesItem);
                    if (cacheItemIndextest == null) {
                        cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                    }
                    imagesOsList.addRow(cacheItemIndextest);
                }
            }
        }

        OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
        RealmList<SaleSkyFile> pdfsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$pdfs();
        if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
            int objects = pdfsList.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile pdfsItem = pdfsList.get(i);
                Long cacheItemIndextest = cache.get(pdfsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                }
                pdfsOsList.setRow(i, cacheItemIndextest);
            }
        } else {
            pdfsOsList.removeAll();
            if (pdfsList != null) {
                for (SaleSkyFile pdfsItem : pdfsList) {
                    Long cacheItemIndextest = cache.get(pdfsItem);
                    if (cacheItemIndextest == null) {
                        cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                    }
                    pdfsOsList.addRow(cacheItemIndextest);
                }
            }
        }

        OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
        RealmList<SaleSkyFile> videosList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$videos();
        if (videosList != null && videosList.size() == videosOsList.size()) {
            int objects = videosList.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile videosItem = videosList.get(i);
                Long cacheItemIndextest = cache.get(videosItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                }
                videosOsList.setRow(i, cacheItemIndextest);
            }
        } else {
            videosOsList.removeAll();
            if (videosList != null) {
                for (SaleSkyFile videosItem : videosList) {
                    Long cacheItemIndextest = cache.get(videosItem);
                    if (cacheItemIndextest == null) {
                        cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                    }
                    videosOsList.addRow(cacheItemIndextest);
                }
            }
        }

        OsList ThreeDsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ThreeDsIndex);
        RealmList<SaleSkyFile> ThreeDsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$ThreeDs();
        if (ThreeDsList != null && ThreeDsList.size() == ThreeDsOsList.size()) {
            int objects = ThreeDsList.size();
            for (int i = 0; i < objects; i++) {
                SaleSkyFile ThreeDsItem = ThreeDsList.get(i);
                Long cacheItemIndextest = cache.get(ThreeDsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, ThreeDsItem, cache);
                }
                ThreeDsOsList.setRow(i, cacheItemIndextest);
            }
        } else {
            ThreeDsOsList.removeAll();
            if (ThreeDsList != null) {
                for (SaleSkyFile ThreeDsItem : ThreeDsList) {
                    Long cacheItemIndextest = cache.get(ThreeDsItem);
                    if (cacheItemIndextest == null) {
                        cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, ThreeDsItem, cache);
                    }
                    ThreeDsOsList.addRow(cacheItemIndextest);
                }
            }
        }

        OsList machinesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.machinesIndex);
        RealmList<Product3DMachines> machinesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$machines();
        if (machinesList != null && machinesList.size() == machinesOsList.size()) {
            int objects = machinesList.size();
            for (int i = 0; i < objects; i++) {
                Product3DMachines machinesItem = machinesList.get(i);
                Long cacheItemIndextest = cache.get(machinesItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insertOrUpdate(realm, machinesItem, cache);
                }
                machinesOsList.setRow(i, cacheItemIndextest);
            }
        } else {
            machinesOsList.removeAll();
            if (machinesList != null) {
                for (Product3DMachines machinesItem : machinesList) {
                    Long cacheItemIndextest = cache.get(machinesItem);
                    if (cacheItemIndextest == null) {
                        cacheItemIndextest = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insertOrUpdate(realm, machinesItem, cache);
                    }
                    machinesOsList.addRow(cacheItemIndextest);
                }
            }
        }

        OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
        RealmList<ProductItems> itemsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$items();
        if (itemsList != null && itemsList.size() == itemsOsList.size()) {
            int objects = itemsList.size();
            for (int i = 0; i < objects; i++) {
                ProductItems itemsItem = itemsList.get(i);
                Long cacheItemIndextest = cache.get(itemsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_ProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                }
                itemsOsList.setRow(i, cacheItemIndextest);
            }
        } else {
            itemsOsList.removeAll();
            if (itemsList != null) {
                for (ProductItems itemsItem : itemsList) {
                    Long cacheItemIndextest = cache.get(itemsItem);
                    if (cacheItemIndextest == null) {
                        cacheItemIndextest = doit_com_salesky_api_Model_ProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                    }
                    itemsOsList.addRow(cacheItemIndextest);
                }
            }
        }

        // Elements recurse into this class's insertOrUpdate; a product listing itself finds its
        // own row index in the cache.
        OsList product_productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_productsIndex);
        RealmList<ProductDetails> product_productsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_products();
        if (product_productsList != null && product_productsList.size() == product_productsOsList.size()) {
            int objects = product_productsList.size();
            for (int i = 0; i < objects; i++) {
                ProductDetails product_productsItem = product_productsList.get(i);
                Long cacheItemIndextest = cache.get(product_productsItem);
                if (cacheItemIndextest == null) {
                    cacheItemIndextest = doit_com_salesky_api_Model_ProductDetailsRealmProxy.insertOrUpdate(realm, product_productsItem, cache);
                }
                product_productsOsList.setRow(i, cacheItemIndextest);
            }
        } else {
            product_productsOsList.removeAll();
            if (product_productsList != null) {
                for (ProductDetails product_productsItem : product_productsList) {
                    Long cacheItemIndextest = cache.get(product_productsItem);
                    if (cacheItemIndextest == null) {
                        cacheItemIndextest = doit_com_salesky_api_Model_ProductDetailsRealmProxy.insertOrUpdate(realm, product_productsItem, cache);
                    }
                    product_productsOsList.addRow(cacheItemIndextest);
                }
            }
        }

        realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$deleteToken();
        if (realmGetterTmpString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGetterTmpString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. In this version objects names the iterator, so the list-size
     * locals below are named objectsSize to avoid clashing with it.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductDetailsColumnInfo columnInfo = (ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProductDetails object = null;
        while (objects.hasNext()) {
            object = (ProductDetails) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    ProxyState<?> proxyState = proxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                // Same lookup as the single-object version: reuse the row with this id, or create
                // one when none exists.
                long rowIndex = Table.NO_MATCH;
                Number value = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                Number realmGetterTmpLong = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_type();
                if (realmGetterTmpLong != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.product_typeIndex, rowIndex, realmGetterTmpLong.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.product_typeIndex, rowIndex, false);
                }
                String realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$model_name();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.model_nameIndex, rowIndex, realmGetterTmpString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.model_nameIndex, rowIndex, false);
                }
                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_bookmark();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.product_bookmarkIndex, rowIndex, realmGetterTmpString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.product_bookmarkIndex, rowIndex, false);
                }
                ProductAttributes attributesObj = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$attributes();
                if (attributesObj != null) {
                    Long cacheattributes = cache.get(attributesObj);
                    if (cacheattributes == null) {
                        cacheattributes = doit_com_salesky_api_Model_ProductAttributesRealmProxy.insertOrUpdate(realm, attributesObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.attributesIndex, rowIndex, cacheattributes, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.attributesIndex, rowIndex);
                }
                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$characteristic();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.characteristicIndex, rowIndex, realmGetterTmpString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.characteristicIndex, rowIndex, false);
                }
                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$appliance();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applianceIndex, rowIndex, realmGetterTmpString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applianceIndex, rowIndex, false);
                }

                OsList imagesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.imagesIndex);
                RealmList<SaleSkyFile> imagesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$images();
                if (imagesList != null && imagesList.size() == imagesOsList.size()) {
                    // For equal sizes each position is overwritten in order, reusing cached row
                    // indices for elements already written in this batch.
                    int objectsSize = imagesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        SaleSkyFile imagesItem = imagesList.get(i);
                        Long cacheItemIndextest = cache.get(imagesItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                        }
                        imagesOsList.setRow(i, cacheItemIndextest);
                    }
                } else {
                    imagesOsList.removeAll();
                    if (imagesList != null) {
                        for (SaleSkyFile imagesItem : imagesList) {
                            Long cacheItemIndextest = cache.get(imagesItem);
                            if (cacheItemIndextest == null) {
                                cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, imagesItem, cache);
                            }
                            imagesOsList.addRow(cacheItemIndextest);
                        }
                    }
                }

                OsList pdfsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pdfsIndex);
                RealmList<SaleSkyFile> pdfsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$pdfs();
                if (pdfsList != null && pdfsList.size() == pdfsOsList.size()) {
                    int objectsSize = pdfsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        SaleSkyFile pdfsItem = pdfsList.get(i);
                        Long cacheItemIndextest = cache.get(pdfsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                        }
                        pdfsOsList.setRow(i, cacheItemIndextest);
                    }
                } else {
                    pdfsOsList.removeAll();
                    if (pdfsList != null) {
                        for (SaleSkyFile pdfsItem : pdfsList) {
                            Long cacheItemIndextest = cache.get(pdfsItem);
                            if (cacheItemIndextest == null) {
                                cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, pdfsItem, cache);
                            }
                            pdfsOsList.addRow(cacheItemIndextest);
                        }
                    }
                }

                OsList videosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.videosIndex);
                RealmList<SaleSkyFile> videosList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$videos();
                if (videosList != null && videosList.size() == videosOsList.size()) {
                    int objectsSize = videosList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        SaleSkyFile videosItem = videosList.get(i);
                        Long cacheItemIndextest = cache.get(videosItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                        }
                        videosOsList.setRow(i, cacheItemIndextest);
                    }
                } else {
                    videosOsList.removeAll();
                    if (videosList != null) {
                        for (SaleSkyFile videosItem : videosList) {
                            Long cacheItemIndextest = cache.get(videosItem);
                            if (cacheItemIndextest == null) {
                                cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, videosItem, cache);
                            }
                            videosOsList.addRow(cacheItemIndextest);
                        }
                    }
                }

                OsList ThreeDsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.ThreeDsIndex);
                RealmList<SaleSkyFile> ThreeDsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$ThreeDs();
                if (ThreeDsList != null && ThreeDsList.size() == ThreeDsOsList.size()) {
                    int objectsSize = ThreeDsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        SaleSkyFile ThreeDsItem = ThreeDsList.get(i);
                        Long cacheItemIndextest = cache.get(ThreeDsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, ThreeDsItem, cache);
                        }
                        ThreeDsOsList.setRow(i, cacheItemIndextest);
                    }
                } else {
                    ThreeDsOsList.removeAll();
                    if (ThreeDsList != null) {
                        for (SaleSkyFile ThreeDsItem : ThreeDsList) {
                            Long cacheItemIndextest = cache.get(ThreeDsItem);
                            if (cacheItemIndextest == null) {
                                cacheItemIndextest = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.insertOrUpdate(realm, ThreeDsItem, cache);
                            }
                            ThreeDsOsList.addRow(cacheItemIndextest);
                        }
                    }
                }

                OsList machinesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.machinesIndex);
                RealmList<Product3DMachines> machinesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$machines();
                if (machinesList != null && machinesList.size() == machinesOsList.size()) {
                    int objectsSize = machinesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Product3DMachines machinesItem = machinesList.get(i);
                        Long cacheItemIndextest = cache.get(machinesItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insertOrUpdate(realm, machinesItem, cache);
                        }
                        machinesOsList.setRow(i, cacheItemIndextest);
                    }
                } else {
                    machinesOsList.removeAll();
                    if (machinesList != null) {
                        for (Product3DMachines machinesItem : machinesList) {
                            Long cacheItemIndextest = cache.get(machinesItem);
                            if (cacheItemIndextest == null) {
                                cacheItemIndextest = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.insertOrUpdate(realm, machinesItem, cache);
                            }
                            machinesOsList.addRow(cacheItemIndextest);
                        }
                    }
                }

                OsList itemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.itemsIndex);
                RealmList<ProductItems> itemsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$items();
                if (itemsList != null && itemsList.size() == itemsOsList.size()) {
                    int objectsSize = itemsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ProductItems itemsItem = itemsList.get(i);
                        Long cacheItemIndextest = cache.get(itemsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_ProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                        }
                        itemsOsList.setRow(i, cacheItemIndextest);
                    }
                } else {
                    itemsOsList.removeAll();
                    if (itemsList != null) {
                        for (ProductItems itemsItem : itemsList) {
                            Long cacheItemIndextest = cache.get(itemsItem);
                            if (cacheItemIndextest == null) {
                                cacheItemIndextest = doit_com_salesky_api_Model_ProductItemsRealmProxy.insertOrUpdate(realm, itemsItem, cache);
                            }
                            itemsOsList.addRow(cacheItemIndextest);
                        }
                    }
                }

                OsList product_productsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.product_productsIndex);
                RealmList<ProductDetails> product_productsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$product_products();
                if (product_productsList != null && product_productsList.size() == product_productsOsList.size()) {
                    int objectsSize = product_productsList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        ProductDetails product_productsItem = product_productsList.get(i);
                        Long cacheItemIndextest = cache.get(product_productsItem);
                        if (cacheItemIndextest == null) {
                            cacheItemIndextest = doit_com_salesky_api_Model_ProductDetailsRealmProxy.insertOrUpdate(realm, product_productsItem, cache);
                        }
                        product_productsOsList.setRow(i, cacheItemIndextest);
                    }
                } else {
                    product_productsOsList.removeAll();
                    if (product_productsList != null) {
                        for (ProductDetails product_productsItem : product_productsList) {
                            Long cacheItemIndextest = cache.get(product_productsItem);
                            if (cacheItemIndextest == null) {
                                cacheItemIndextest = doit_com_salesky_api_Model_ProductDetailsRealmProxy.insertOrUpdate(realm, product_productsItem, cache);
                            }
                            product_productsOsList.addRow(cacheItemIndextest);
                        }
                    }
                }

                realmGetterTmpString = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) object).realmGet$deleteToken();
                if (realmGetterTmpString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGetterTmpString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed ProductDetails into plain objects down to maxDepth levels of links, sharing
     * one cache so an object reached twice yields one copy. Scalars are copied at every depth,
     * while links and lists stop at the limit.
     */
    public static ProductDetails createDetachedCopy(ProductDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, null is returned, and the caller stores that null
        // in the link or list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Cache entries remember the shallowest depth at which each object was copied. An object
        // reached again at the same or a greater depth is returned as it is. Reached at a smaller
        // depth, the same unmanaged instance is refilled, because a shallower visit can copy more
        // of its graph; with maxDepth 2, an object first met at depth 2 gets its lists filled when
        // met again at depth 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductDetails unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProductDetails();
            // The new copy is cached before any field is filled, so a cycle back to this object
            // returns it instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ProductDetails) cachedObject.object;
            }
            unmanagedObject = (ProductDetails) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface unmanagedCopy = (doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) unmanagedObject;
        doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface realmSource = (doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject;
        // The copy is a plain object, so setting its id is allowed. The attributes link below goes
        // one level deeper and becomes null once that passes maxDepth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$product_type(realmSource.realmGet$product_type());
        unmanagedCopy.realmSet$model_name(realmSource.realmGet$model_name());
        unmanagedCopy.realmSet$product_bookmark(realmSource.realmGet$product_bookmark());

        // Deep copy of attributes
        unmanagedCopy.realmSet$attributes(doit_com_salesky_api_Model_ProductAttributesRealmProxy.createDetachedCopy(realmSource.realmGet$attributes(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$characteristic(realmSource.realmGet$characteristic());
        unmanagedCopy.realmSet$appliance(realmSource.realmGet$appliance());

        // Deep copy of images
        if (currentDepth == maxDepth) {
            // At the depth limit every list is set to null rather than to an empty list. With
            // maxDepth 0, the root keeps its scalars but has a null attributes and null lists.
            unmanagedCopy.realmSet$images(null);
        } else {
            RealmList<SaleSkyFile> managedimagesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject).realmGet$images();
            RealmList<SaleSkyFile> unmanagedimagesList = new RealmList<SaleSkyFile>();
            // The empty list is attached before its items are copied, and each item is detached
            // one level deeper in its original order. nextDepth never exceeds maxDepth here, since
            // this branch runs only when currentDepth is below it.
            unmanagedCopy.realmSet$images(unmanagedimagesList);
            int nextDepth = currentDepth + 1;
            int size = managedimagesList.size();
            for (int i = 0; i < size; i++) {
                SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createDetachedCopy(managedimagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedimagesList.add(item);
            }
        }

        // Deep copy of pdfs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pdfs(null);
        } else {
            RealmList<SaleSkyFile> managedpdfsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject).realmGet$pdfs();
            RealmList<SaleSkyFile> unmanagedpdfsList = new RealmList<SaleSkyFile>();
            unmanagedCopy.realmSet$pdfs(unmanagedpdfsList);
            int nextDepth = currentDepth + 1;
            int size = managedpdfsList.size();
            for (int i = 0; i < size; i++) {
                SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createDetachedCopy(managedpdfsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpdfsList.add(item);
            }
        }

        // Deep copy of videos
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$videos(null);
        } else {
            RealmList<SaleSkyFile> managedvideosList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject).realmGet$videos();
            RealmList<SaleSkyFile> unmanagedvideosList = new RealmList<SaleSkyFile>();
            unmanagedCopy.realmSet$videos(unmanagedvideosList);
            int nextDepth = currentDepth + 1;
            int size = managedvideosList.size();
            for (int i = 0; i < size; i++) {
                SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createDetachedCopy(managedvideosList.get(i), nextDepth, maxDepth, cache);
                unmanagedvideosList.add(item);
            }
        }

        // Deep copy of ThreeDs
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$ThreeDs(null);
        } else {
            RealmList<SaleSkyFile> managedThreeDsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject).realmGet$ThreeDs();
            RealmList<SaleSkyFile> unmanagedThreeDsList = new RealmList<SaleSkyFile>();
            unmanagedCopy.realmSet$ThreeDs(unmanagedThreeDsList);
            int nextDepth = currentDepth + 1;
            int size = managedThreeDsList.size();
            for (int i = 0; i < size; i++) {
                SaleSkyFile item = doit_com_salesky_api_Model_SaleSkyFileRealmProxy.createDetachedCopy(managedThreeDsList.get(i), nextDepth, maxDepth, cache);
                unmanagedThreeDsList.add(item);
            }
        }

        // Deep copy of machines
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$machines(null);
        } else {
            RealmList<Product3DMachines> managedmachinesList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject).realmGet$machines();
            RealmList<Product3DMachines> unmanagedmachinesList = new RealmList<Product3DMachines>();
            unmanagedCopy.realmSet$machines(unmanagedmachinesList);
            int nextDepth = currentDepth + 1;
            int size = managedmachinesList.size();
            for (int i = 0; i < size; i++) {
                Product3DMachines item = doit_com_salesky_api_Model_Product3DMachinesRealmProxy.createDetachedCopy(managedmachinesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmachinesList.add(item);
            }
        }

        // Deep copy of items
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$items(null);
        } else {
            RealmList<ProductItems> manageditemsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject).realmGet$items();
            RealmList<ProductItems> unmanageditemsList = new RealmList<ProductItems>();
            unmanagedCopy.realmSet$items(unmanageditemsList);
            int nextDepth = currentDepth + 1;
            int size = manageditemsList.size();
            for (int i = 0; i < size; i++) {
                ProductItems item = doit_com_salesky_api_Model_ProductItemsRealmProxy.createDetachedCopy(manageditemsList.get(i), nextDepth, maxDepth, cache);
                unmanageditemsList.add(item);
            }
        }

        // Deep copy of product_products
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$product_products(null);
        } else {
            // Nested products recurse into this method with the shared cache, so a cycle through
            // product_products stops at an already cached copy.
            RealmList<ProductDetails> managedproduct_productsList = ((doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject).realmGet$product_products();
            RealmList<ProductDetails> unmanagedproduct_productsList = new RealmList<ProductDetails>();
            unmanagedCopy.realmSet$product_products(unmanagedproduct_productsList);
            int nextDepth = currentDepth + 1;
            int size = managedproduct_productsList.size();
            for (int i = 0; i < size; i++) {
                ProductDetails item = doit_com_salesky_api_Model_ProductDetailsRealmProxy.createDetachedCopy(managedproduct_productsList.get(i), nextDepth, maxDepth, cache);
                unmanagedproduct_productsList.add(item);
            }
        }
        unmanagedCopy.realmSet$deleteToken(realmSource.realmGet$deleteToken());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row bound to realmObject with every value of newObject. Links and
     * list elements are resolved through the cache or recursive copyOrUpdate with update forced to
     * true, and all values are applied at once through an OsObjectBuilder.
     */
    static ProductDetails update(Realm realm, ProductDetailsColumnInfo columnInfo, ProductDetails realmObject, ProductDetails newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface realmObjectTarget = (doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) realmObject;
        doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_ProductDetailsRealmProxyInterface) newObject;
        Table table = realm.getTable(ProductDetails.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // Every column is collected from the source, id included, and written together at the end
        // rather than field by field.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.product_typeIndex, realmObjectSource.realmGet$product_type());
        builder.addString(columnInfo.model_nameIndex, realmObjectSource.realmGet$model_name());
        builder.addString(columnInfo.product_bookmarkIndex, realmObjectSource.realmGet$product_bookmark());

        ProductAttributes attributesObj = realmObjectSource.realmGet$attributes();
        if (attributesObj == null) {
            // A null source link is sent as null, clearing the stored link.
            builder.addNull(columnInfo.attributesIndex);
        } else {
            ProductAttributes cacheattributes = (ProductAttributes) cache.get(attributesObj);
            if (cacheattributes != null) {
                builder.addObject(columnInfo.attributesIndex, cacheattributes);
            } else {
                // Uncached targets are copied or updated with update forced to true, regardless of
                // the flag the top-level call received.
                builder.addObject(columnInfo.attributesIndex, doit_com_salesky_api_Model_ProductAttributesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductAttributesRealmProxy.ProductAttributesColumnInfo) realm.getSchema().getColumnInfo(ProductAttributes.class), attributesObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.characteristicIndex, realmObjectSource.realmGet$characteristic());
        builder.addString(columnInfo.applianceIndex, realmObjectSource.realmGet$appliance());

        RealmList<SaleSkyFile> imagesList = realmObjectSource.realmGet$images();
        // Each list is rebuilt from the source using cached or recursively copied managed items. A
        // null source list is sent as an empty list, so the stored list is emptied rather than
        // left alone.
        if (imagesList != null) {
            RealmList<SaleSkyFile> imagesManagedCopy = new RealmList<SaleSkyFile>();
            for (int i = 0; i < imagesList.size(); i++) {
                SaleSkyFile imagesItem = imagesList.get(i);
                SaleSkyFile cacheimages = (SaleSkyFile) cache.get(imagesItem);
                if (cacheimages != null) {
                    imagesManagedCopy.add(cacheimages);
                } else {
                    imagesManagedCopy.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), imagesList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.imagesIndex, imagesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.imagesIndex, new RealmList<SaleSkyFile>());
        }

        RealmList<SaleSkyFile> pdfsList = realmObjectSource.realmGet$pdfs();
        if (pdfsList != null) {
            RealmList<SaleSkyFile> pdfsManagedCopy = new RealmList<SaleSkyFile>();
            for (int i = 0; i < pdfsList.size(); i++) {
                SaleSkyFile pdfsItem = pdfsList.get(i);
                SaleSkyFile cachepdfs = (SaleSkyFile) cache.get(pdfsItem);
                if (cachepdfs != null) {
                    pdfsManagedCopy.add(cachepdfs);
                } else {
                    pdfsManagedCopy.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), pdfsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.pdfsIndex, pdfsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.pdfsIndex, new RealmList<SaleSkyFile>());
        }

        RealmList<SaleSkyFile> videosList = realmObjectSource.realmGet$videos();
        if (videosList != null) {
            RealmList<SaleSkyFile> videosManagedCopy = new RealmList<SaleSkyFile>();
            for (int i = 0; i < videosList.size(); i++) {
                SaleSkyFile videosItem = videosList.get(i);
                SaleSkyFile cachevideos = (SaleSkyFile) cache.get(videosItem);
                if (cachevideos != null) {
                    videosManagedCopy.add(cachevideos);
                } else {
                    videosManagedCopy.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), videosList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.videosIndex, videosManagedCopy);
        } else {
            builder.addObjectList(columnInfo.videosIndex, new RealmList<SaleSkyFile>());
        }

        RealmList<SaleSkyFile> ThreeDsList = realmObjectSource.realmGet$ThreeDs();
        if (ThreeDsList != null) {
            RealmList<SaleSkyFile> ThreeDsManagedCopy = new RealmList<SaleSkyFile>();
            for (int i = 0; i < ThreeDsList.size(); i++) {
                SaleSkyFile ThreeDsItem = ThreeDsList.get(i);
                SaleSkyFile cacheThreeDs = (SaleSkyFile) cache.get(ThreeDsItem);
                if (cacheThreeDs != null) {
                    ThreeDsManagedCopy.add(cacheThreeDs);
                } else {
                    ThreeDsManagedCopy.add(doit_com_salesky_api_Model_SaleSkyFileRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_SaleSkyFileRealmProxy.SaleSkyFileColumnInfo) realm.getSchema().getColumnInfo(SaleSkyFile.class), ThreeDsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.ThreeDsIndex, ThreeDsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.ThreeDsIndex, new RealmList<SaleSkyFile>());
        }

        RealmList<Product3DMachines> machinesList = realmObjectSource.realmGet$machines();
        if (machinesList != null) {
            RealmList<Product3DMachines> machinesManagedCopy = new RealmList<Product3DMachines>();
            for (int i = 0; i < machinesList.size(); i++) {
                Product3DMachines machinesItem = machinesList.get(i);
                Product3DMachines cachemachines = (Product3DMachines) cache.get(machinesItem);
                if (cachemachines != null) {
                    machinesManagedCopy.add(cachemachines);
                } else {
                    machinesManagedCopy.add(doit_com_salesky_api_Model_Product3DMachinesRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_Product3DMachinesRealmProxy.Product3DMachinesColumnInfo) realm.getSchema().getColumnInfo(Product3DMachines.class), machinesList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.machinesIndex, machinesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.machinesIndex, new RealmList<Product3DMachines>());
        }

        RealmList<ProductItems> itemsList = realmObjectSource.realmGet$items();
        if (itemsList != null) {
            RealmList<ProductItems> itemsManagedCopy = new RealmList<ProductItems>();
            for (int i = 0; i < itemsList.size(); i++) {
                ProductItems itemsItem = itemsList.get(i);
                ProductItems cacheitems = (ProductItems) cache.get(itemsItem);
                if (cacheitems != null) {
                    itemsManagedCopy.add(cacheitems);
                } else {
                    itemsManagedCopy.add(doit_com_salesky_api_Model_ProductItemsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductItemsRealmProxy.ProductItemsColumnInfo) realm.getSchema().getColumnInfo(ProductItems.class), itemsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.itemsIndex, itemsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.itemsIndex, new RealmList<ProductItems>());
        }

        // Elements recurse into copyOrUpdate of this class; an element already cached, including
        // the object being updated, is reused.
        RealmList<ProductDetails> product_productsList = realmObjectSource.realmGet$product_products();
        if (product_productsList != null) {
            RealmList<ProductDetails> product_productsManagedCopy = new RealmList<ProductDetails>();
            for (int i = 0; i < product_productsList.size(); i++) {
                ProductDetails product_productsItem = product_productsList.get(i);
                ProductDetails cacheproduct_products = (ProductDetails) cache.get(product_productsItem);
                if (cacheproduct_products != null) {
                    product_productsManagedCopy.add(cacheproduct_products);
                } else {
                    product_productsManagedCopy.add(doit_com_salesky_api_Model_ProductDetailsRealmProxy.copyOrUpdate(realm, (doit_com_salesky_api_Model_ProductDetailsRealmProxy.ProductDetailsColumnInfo) realm.getSchema().getColumnInfo(ProductDetails.class), product_productsList.get(i), true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.product_productsIndex, product_productsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.product_productsIndex, new RealmList<ProductDetails>());
        }

        builder.addString(columnInfo.deleteTokenIndex, realmObjectSource.realmGet$deleteToken());

        // All collected values are applied to the existing object in one step, and realmObject,
        // which copyOrUpdate bound to that row, is returned.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Renders the stored values for debugging. Links show only the target type and lists only
     * their size, so printing never walks a graph that may loop through product_products.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed realm makes the proxy invalid; the fixed text is returned
        // without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductDetails = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_type:");
        stringBuilder.append(realmGet$product_type() != null ? realmGet$product_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{model_name:");
        stringBuilder.append(realmGet$model_name() != null ? realmGet$model_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_bookmark:");
        stringBuilder.append(realmGet$product_bookmark() != null ? realmGet$product_bookmark() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attributes:");
        stringBuilder.append(realmGet$attributes() != null ? "ProductAttributes" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{characteristic:");
        stringBuilder.append(realmGet$characteristic() != null ? realmGet$characteristic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appliance:");
        stringBuilder.append(realmGet$appliance() != null ? realmGet$appliance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        // Only the list size is read, through the cached wrapper, which realmGet$images creates on
        // first use.
        stringBuilder.append("RealmList<SaleSkyFile>[").append(realmGet$images().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfs:");
        stringBuilder.append("RealmList<SaleSkyFile>[").append(realmGet$pdfs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videos:");
        stringBuilder.append("RealmList<SaleSkyFile>[").append(realmGet$videos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ThreeDs:");
        stringBuilder.append("RealmList<SaleSkyFile>[").append(realmGet$ThreeDs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{machines:");
        stringBuilder.append("RealmList<Product3DMachines>[").append(realmGet$machines().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{items:");
        stringBuilder.append("RealmList<ProductItems>[").append(realmGet$items().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_products:");
        stringBuilder.append("RealmList<ProductDetails>[").append(realmGet$product_products().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleteToken:");
        stringBuilder.append(realmGet$deleteToken() != null ? realmGet$deleteToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets other proxies read this object's realm and row, for instance to take its row index when
     * linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from realm path, table name and row index, so two proxies for the same row of the same
     * realm file hash alike. proxyState must be bound, or this throws.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by xoring its high and low halves; row 5
        // contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
