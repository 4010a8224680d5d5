/*
 * Maps the MediaCloudFile model onto one row of the Realm table of the same name. Each
 * realmGet$/realmSet$ accessor reads or writes one column of the row held in proxyState, using
 * column indices resolved once into MediaCloudFileColumnInfo. Static helpers bring data in from
 * JSON objects and streams, from unmanaged instances (copyOrUpdate, copy, update), and through
 * insert/insertOrUpdate, which write straight to the native table. Linked RealmString,
 * MediaCloudFileProperty and MediaCloudFileUrl objects are handed to their own proxy classes, with
 * an identity cache shared across those calls. createDetachedCopy goes the other way and builds
 * unmanaged copies down to a depth limit. A proxy works only after realm$injectObjectContext has
 * filled proxyState from the shared object context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.api.Model.MediaCloudFileProperty;
import doit.com.salesky.api.Model.MediaCloudFileUrl;
import doit.com.salesky.api.Model.RealmString;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Values live in the Realm row, not in Java fields. The only exceptions are the two lazily built
 * list wrappers. Every accessor first calls checkIfValid on the owning Realm, then works on the
 * current row.
 */
@SuppressWarnings("all")
public class doit_com_salesky_api_Model_MediaCloudFileRealmProxy extends MediaCloudFile
        implements RealmObjectProxy, doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface {

    /**
     * Holds the column index for each of the 11 persisted properties, looked up by name in the
     * MediaCloudFile object schema. It also keeps the highest column index, which copy and update
     * pass to OsObjectBuilder.
     */
    static final class MediaCloudFileColumnInfo extends ColumnInfo {
        long idIndex;
        long file_nameIndex;
        long file_typeIndex;
        long file_sizeIndex;
        long update_timeIndex;
        long file_contentIndex;
        long file_tagsIndex;
        long file_propertiesIndex;
        long urlIndex;
        long isLocalIndex;
        long deleteTokenIndex;
        long maxColumnIndexValue;

        /**
         * Resolves every property name against the MediaCloudFile object schema. super(11) matches
         * the 11 addColumnDetails calls below, and each call uses the same string as both the Java
         * name and the internal name.
         */
        MediaCloudFileColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MediaCloudFile");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.file_nameIndex = addColumnDetails("file_name", "file_name", objectSchemaInfo);
            this.file_typeIndex = addColumnDetails("file_type", "file_type", objectSchemaInfo);
            this.file_sizeIndex = addColumnDetails("file_size", "file_size", objectSchemaInfo);
            this.update_timeIndex = addColumnDetails("update_time", "update_time", objectSchemaInfo);
            this.file_contentIndex = addColumnDetails("file_content", "file_content", objectSchemaInfo);
            this.file_tagsIndex = addColumnDetails("file_tags", "file_tags", objectSchemaInfo);
            this.file_propertiesIndex = addColumnDetails("file_properties", "file_properties", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.isLocalIndex = addColumnDetails("isLocal", "isLocal", objectSchemaInfo);
            this.deleteTokenIndex = addColumnDetails("deleteToken", "deleteToken", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the superclass takes the mutability flag, then copy fills all twelve
         * index fields from src.
         */
        MediaCloudFileColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MediaCloudFileColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MediaCloudFileColumnInfo src = (MediaCloudFileColumnInfo) rawSrc;
            final MediaCloudFileColumnInfo dst = (MediaCloudFileColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.file_nameIndex = src.file_nameIndex;
            dst.file_typeIndex = src.file_typeIndex;
            dst.file_sizeIndex = src.file_sizeIndex;
            dst.update_timeIndex = src.update_timeIndex;
            dst.file_contentIndex = src.file_contentIndex;
            dst.file_tagsIndex = src.file_tagsIndex;
            dst.file_propertiesIndex = src.file_propertiesIndex;
            dst.urlIndex = src.urlIndex;
            dst.isLocalIndex = src.isLocalIndex;
            dst.deleteTokenIndex = src.deleteTokenIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is loaded; getExpectedObjectSchemaInfo returns this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices taken from the object context on injection; every accessor reaches its column
     * through one of these indices.
     */
    private MediaCloudFileColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the row, the default-value flag and the excluded fields. It is null
     * until realm$injectObjectContext runs, and the accessors dereference it without a null check.
     */
    private ProxyState<MediaCloudFile> proxyState;
    /**
     * Lazily built wrapper for the file_tags link list, created on the first realmGet$file_tags
     * call and returned by later ones on the same proxy.
     */
    private RealmList<RealmString> file_tagsRealmList;
    /**
     * Lazily built wrapper for the file_properties link list, cached the same way as
     * file_tagsRealmList.
     */
    private RealmList<MediaCloudFileProperty> file_propertiesRealmList;

    /**
     * proxyState is dereferenced here, so it must already be set when this body runs;
     * realm$injectObjectContext is the method that sets it. Marking construction finished switches
     * every setter from its under-construction branch to the normal write branch.
     */
    doit_com_salesky_api_Model_MediaCloudFileRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MediaCloudFileColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MediaCloudFile>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * While the object is under construction, any value is dropped, including a default assigned
     * by the model, because the key is fixed when the row is created. After construction every
     * call throws once checkIfValid has passed, whatever the value.
     */
    public void realmSet$id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field 'id' cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$file_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_nameIndex);
    }

    /**
     * Two paths. During construction it writes only when default values are accepted, going
     * through the Table with the trailing flag set to true. Afterwards it validates the Realm and
     * writes through the Row. In both paths a null value goes to setNull, not setString.
     */
    public void realmSet$file_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.file_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.file_nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_nameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$file_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_typeIndex);
    }

    /**
     * Mirrors realmSet$file_name for file_type. When acceptDefaultValue is false, as
     * newProxyInstance sets it, a value assigned during construction is discarded.
     */
    public void realmSet$file_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.file_typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.file_typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_typeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$file_size() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_sizeIndex);
    }

    /**
     * Writes the file_size text as given, without any numeric check; null clears the column.
     */
    public void realmSet$file_size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.file_sizeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.file_sizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_sizeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_sizeIndex, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$update_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.update_timeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.update_timeIndex);
    }

    /**
     * Same two-phase write as the string setters, through setDate; null clears the nullable DATE
     * column.
     */
    public void realmSet$update_time(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.update_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.update_timeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.update_timeIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.update_timeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$file_content() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.file_contentIndex);
    }

    /**
     * Mirrors the other nullable string setters, on the file_content column.
     */
    public void realmSet$file_content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.file_contentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.file_contentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.file_contentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.file_contentIndex, value);
    }

    /**
     * Builds the RealmList wrapper around the row's link list only on the first call and keeps it
     * in file_tagsRealmList. Because the wrapper is built over the row's OsList, later calls reuse
     * it without looking the list up again.
     */
    public RealmList<RealmString> realmGet$file_tags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (file_tagsRealmList != null) {
            return file_tagsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.file_tagsIndex);
            file_tagsRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return file_tagsRealmList;
        }
    }

    /**
     * During construction, the call is ignored when defaults are refused or when file_tags is in
     * excludeFields. Otherwise an unmanaged list is rebuilt with its unmanaged items copied into
     * the Realm, and control falls through to the normal write below. That write requires each
     * element to pass checkValidObject.
     */
    public void realmSet$file_tags(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("file_tags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm$realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    // Null items and items that are already managed are kept as they are; only
                    // unmanaged items are copied with copyToRealm.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm$realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.file_tagsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: with 3 stored links and a 3-element value, positions 0 to 2 are overwritten
            // in place with setRow. A 2-element value takes the else branch instead.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different lengths or a null value empty the list first. A null value therefore
            // leaves file_tags empty, and a 2-element value replacing 3 links ends with exactly
            // those 2 rows, appended in order.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the file_properties link list and caches the wrapper, the same way
     * realmGet$file_tags does for tags.
     */
    public RealmList<MediaCloudFileProperty> realmGet$file_properties() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (file_propertiesRealmList != null) {
            return file_propertiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.file_propertiesIndex);
            file_propertiesRealmList = new RealmList<MediaCloudFileProperty>(MediaCloudFileProperty.class, osList, proxyState.getRealm$realm());
            return file_propertiesRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$file_tags, applied to MediaCloudFileProperty links and to
     * the file_properties name in excludeFields.
     */
    public void realmSet$file_properties(RealmList<MediaCloudFileProperty> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("file_properties")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm$realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MediaCloudFileProperty> original = value;
                value = new RealmList<MediaCloudFileProperty>();
                for (MediaCloudFileProperty item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm$realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.file_propertiesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Example: replacing a 4-link list with a 4-element value rewrites each of the 4
            // positions, and no row is removed or appended.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing comes first, so a null value ends with an empty list and never a null one.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * A null link gives null. Otherwise a new MediaCloudFileUrl object is fetched from the Realm
     * for the linked row on every call, with no cached instance, unlike the two list accessors.
     */
    public MediaCloudFileUrl realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.urlIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaCloudFileUrl.class, proxyState.getRow$realm().getLink(columnInfo.urlIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, url in excludeFields or a refused default makes the call a no-op. An
     * unmanaged value is first copied into the Realm so the link can point at a real row. After
     * construction, null removes the link and any other value must pass checkValidObject.
     */
    public void realmSet$url(MediaCloudFileUrl value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("url")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.urlIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // Stores the linked object's row index, passing the same trailing true flag as the
            // other construction-time writes.
            row.getTable().setLink(columnInfo.urlIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.urlIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.urlIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isLocal() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLocalIndex);
    }

    /**
     * There is no null branch because the parameter is a primitive; the write still depends on the
     * construction phase and on acceptDefaultValue.
     */
    public void realmSet$isLocal(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocalIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLocalIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$deleteToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deleteTokenIndex);
    }

    /**
     * Same two-phase write as the other string setters, on the deleteToken column.
     */
    public void realmSet$deleteToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deleteTokenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deleteTokenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deleteTokenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deleteTokenIndex, value);
    }

    /**
     * Describes the schema this class expects to find. It lists 11 persisted properties in the
     * same order as the ColumnInfo lookups, with id as the indexed primary key and isLocal as the
     * only required property.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MediaCloudFile", 11, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("file_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("file_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("file_size", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("update_time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("file_content", RealmFieldType.STRING, false, false, false);
        // Link properties take the target class name instead of the three flags; file_tags and
        // file_properties are lists, and url is a single object link.
        builder.addPersistedLinkProperty("file_tags", RealmFieldType.LIST, "RealmString");
        builder.addPersistedLinkProperty("file_properties", RealmFieldType.LIST, "MediaCloudFileProperty");
        builder.addPersistedLinkProperty("url", RealmFieldType.OBJECT, "MediaCloudFileUrl");
        builder.addPersistedProperty("isLocal", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("deleteToken", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Index lookups by name happen in the MediaCloudFileColumnInfo constructor, so this needs the
     * schema that actually exists in the file.
     */
    public static MediaCloudFileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MediaCloudFileColumnInfo(schemaInfo);
    }

    /**
     * Returns the same table name held in ClassNameHelper.INTERNAL_CLASS_NAME and passed to the
     * schema builder and getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "MediaCloudFile";
    }

    /**
     * Exposes the internal class name as a compile-time constant string.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MediaCloudFile";
    }

    @SuppressWarnings("cast")
    public static MediaCloudFile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The initial capacity of 3 matches the three link fields that may be added below.
        final List<String> excludeFields = new ArrayList<String>(3);
        doit_com_salesky_api_Model_MediaCloudFileRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MediaCloudFile.class);
            MediaCloudFileColumnInfo columnInfo = (MediaCloudFileColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFile.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. So with update true and no id
            // key, the lookup searches for a row whose id is null.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is cleared in the finally block, so a failed construction does
                    // not leave this row in the context for the next proxy that reads it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MediaCloudFile.class), false, Collections.<String> emptyList());
                    obj = new io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Link fields present in the JSON are
        // excluded, so the link setters skip them while the object is being built and only the
        // JSON values below are applied.
        if (obj == null) {
            if (json.has("file_tags")) {
                excludeFields.add("file_tags");
            }
            if (json.has("file_properties")) {
                excludeFields.add("file_properties");
            }
            if (json.has("url")) {
                excludeFields.add("url");
            }
            if (json.has("id")) {
                // A JSON null id creates the object with a null primary key; any other value is
                // read with getLong.
                if (json.isNull("id")) {
                    obj = (io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy) realm.createObjectInternal(MediaCloudFile.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy) realm.createObjectInternal(MediaCloudFile.class, json.getLong("id"), true, excludeFields);
                }
            } else {
                // Also reached when update is true and no row matched the lookup, because obj is
                // still null at that point.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // From here the setters run on a finished proxy, so each write takes the Row path and
        // checks that the Realm is valid.
        final doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface objProxy = (doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) obj;
        if (json.has("file_name")) {
            if (json.isNull("file_name")) {
                objProxy.realmSet$file_name(null);
            } else {
                objProxy.realmSet$file_name((String) json.getString("file_name"));
            }
        }
        if (json.has("file_type")) {
            if (json.isNull("file_type")) {
                objProxy.realmSet$file_type(null);
            } else {
                objProxy.realmSet$file_type((String) json.getString("file_type"));
            }
        }
        if (json.has("file_size")) {
            if (json.isNull("file_size")) {
                objProxy.realmSet$file_size(null);
            } else {
                objProxy.realmSet$file_size((String) json.getString("file_size"));
            }
        }
        if (json.has("update_time")) {
            if (json.isNull("update_time")) {
                objProxy.realmSet$update_time(null);
            } else {
                // update_time accepts two shapes. A string is parsed by JsonUtils.stringToDate,
                // and anything else is read as a long of milliseconds since the epoch; for
                // example, 0 becomes the epoch itself.
                Object timestamp = json.get("update_time");
                if (timestamp instanceof String) {
                    objProxy.realmSet$update_time(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$update_time(new Date(json.getLong("update_time")));
                }
            }
        }
        if (json.has("file_content")) {
            if (json.isNull("file_content")) {
                objProxy.realmSet$file_content(null);
            } else {
                objProxy.realmSet$file_content((String) json.getString("file_content"));
            }
        }
        if (json.has("file_tags")) {
            if (json.isNull("file_tags")) {
                objProxy.realmSet$file_tags(null);
            } else {
                // The stored list is cleared before the array is read, so the tags become exactly
                // the array's items. Each item is created or updated by the RealmString proxy with
                // the same update flag, and every array element must be a JSON object.
                objProxy.realmGet$file_tags().clear();
                JSONArray array = json.getJSONArray("file_tags");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$file_tags().add(item);
                }
            }
        }
        if (json.has("file_properties")) {
            if (json.isNull("file_properties")) {
                objProxy.realmSet$file_properties(null);
            } else {
                // As with file_tags, the list is cleared and then rebuilt from the array, each
                // element resolved by the MediaCloudFileProperty proxy with the same update flag.
                objProxy.realmGet$file_properties().clear();
                JSONArray array = json.getJSONArray("file_properties");
                for (int i = 0; i < array.length(); i++) {
                    MediaCloudFileProperty item = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$file_properties().add(item);
                }
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                // The nested url object is created or updated by its own proxy with the same
                // update flag, then linked to this row.
                MediaCloudFileUrl urlObj = io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("url"), update);
                objProxy.realmSet$url(urlObj);
            }
        }
        if (json.has("isLocal")) {
            if (json.isNull("isLocal")) {
                // isLocal is required, so a JSON null is rejected with an exception. A missing
                // isLocal key leaves the current value as it is.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocal' to null.");
            } else {
                objProxy.realmSet$isLocal((boolean) json.getBoolean("isLocal"));
            }
        }
        if (json.has("deleteToken")) {
            if (json.isNull("deleteToken")) {
                objProxy.realmSet$deleteToken(null);
            } else {
                objProxy.realmSet$deleteToken((String) json.getString("deleteToken"));
            }
        }
        // Returns the managed proxy, either the existing row's or the newly created one.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MediaCloudFile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final MediaCloudFile obj = new MediaCloudFile();
        final doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface objProxy = (doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // jsonHasPrimaryKey is set for both a null and a numeric id, because the check after
            // the loop only needs the key to be present.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("file_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file_name(null);
                } else {
                    objProxy.realmSet$file_name((String) reader.nextString());
                }
            } else if (name.equals("file_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file_type(null);
                } else {
                    objProxy.realmSet$file_type((String) reader.nextString());
                }
            } else if (name.equals("file_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file_size(null);
                } else {
                    objProxy.realmSet$file_size((String) reader.nextString());
                }
            } else if (name.equals("update_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$update_time(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$update_time(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$update_time(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("file_content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file_content(null);
                } else {
                    objProxy.realmSet$file_content((String) reader.nextString());
                }
            } else if (name.equals("file_tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file_tags(null);
                } else {
                    // A fresh unmanaged list is set first so the parsed items have a list to be
                    // appended to. Each item is read from the same reader by the RealmString
                    // proxy.
                    objProxy.realmSet$file_tags(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$file_tags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("file_properties")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$file_properties(null);
                } else {
                    // Same pattern as file_tags: set an empty list, then append each
                    // MediaCloudFileProperty parsed from the array by its proxy.
                    objProxy.realmSet$file_properties(new RealmList<MediaCloudFileProperty>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MediaCloudFileProperty item = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$file_properties().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    // The nested url object is parsed from the same reader by its own proxy before
                    // being assigned.
                    MediaCloudFileUrl urlObj = io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$url(urlObj);
                }
            } else if (name.equals("isLocal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // isLocal is required, so a null value ends the parse with an exception after
                    // the null token is consumed.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocal' to null.");
                } else {
                    objProxy.realmSet$isLocal((boolean) reader.nextBoolean());
                }
            } else if (name.equals("deleteToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deleteToken(null);
                } else {
                    objProxy.realmSet$deleteToken((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included, so extra fields do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the shared object context to this row, with default values refused, then runs the
     * constructor, which reads that context in realm$injectObjectContext. The context is cleared
     * right afterwards so it does not carry over into the next construction.
     */
    private static doit_com_salesky_api_Model_MediaCloudFileRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MediaCloudFile.class), false, Collections.<String>emptyList());
        io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy obj = new io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Chooses between returning the input, reusing a cached copy, updating an existing row, or
     * creating a new one. An object already managed by a Realm with the same path is returned as
     * is, and one managed on another thread is rejected. With update true, a row with the same id
     * leads to update; with no such row, update becomes false and copy creates the object.
     */
    public static MediaCloudFile copyOrUpdate(Realm realm, MediaCloudFileColumnInfo columnInfo, MediaCloudFile object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object from another
                // thread is rejected even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed counterparts within one import. An object
        // reached twice, for example from two parents, therefore ends up as one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MediaCloudFile) cachedRealmObject;
        }
        if (update) {
            Table table = realm.getTable(MediaCloudFile.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            Number value = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    cachedRealmObject = new io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy();
                    // Cached before update runs, so any link back to this object inside its own
                    // fields resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) cachedRealmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this id, so the object falls back to being created.
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, (MediaCloudFile) cachedRealmObject, object, cache, flags);
        } else {
            // copy always receives false from this line, because a true value would have taken the
            // update branch above.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from an unmanaged object. Scalar columns go through OsObjectBuilder; then
     * the row is created, wrapped and cached. Only after that are the two lists and the url link
     * filled, each item taken from the cache or passed to its proxy's copyOrUpdate.
     */
    public static MediaCloudFile copy(Realm realm, MediaCloudFileColumnInfo columnInfo, MediaCloudFile newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MediaCloudFile) cachedRealmObject;
        }
        doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) newObject;
        Table table = realm.getTable(MediaCloudFile.class);
        // The builder collects the column values and writes them together when createNewObject
        // runs; flags is the caller's ImportFlag set.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.file_nameIndex, realmObjectSource.realmGet$file_name());
        builder.addString(columnInfo.file_typeIndex, realmObjectSource.realmGet$file_type());
        builder.addString(columnInfo.file_sizeIndex, realmObjectSource.realmGet$file_size());
        builder.addDate(columnInfo.update_timeIndex, realmObjectSource.realmGet$update_time());
        builder.addString(columnInfo.file_contentIndex, realmObjectSource.realmGet$file_content());
        builder.addBoolean(columnInfo.isLocalIndex, realmObjectSource.realmGet$isLocal());
        builder.addString(columnInfo.deleteTokenIndex, realmObjectSource.realmGet$deleteToken());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance refuses default values, so constructing the proxy does not write to the
        // new row's columns.
        io.realm.doit_com_salesky_api_Model_MediaCloudFileRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<RealmString> file_tagsList = realmObjectSource.realmGet$file_tags();
        if (file_tagsList != null) {
            RealmList<RealmString> file_tagsRealmList = realmObjectCopy.realmGet$file_tags();
            // The new row's list is cleared before appending, so the result holds exactly the
            // source items in source order.
            file_tagsRealmList.clear();
            for (int i = 0; i < file_tagsList.size(); i++) {
                RealmString file_tagsItem = file_tagsList.get(i);
                RealmString cachefile_tags = (RealmString) cache.get(file_tagsItem);
                if (cachefile_tags != null) {
                    file_tagsRealmList.add(cachefile_tags);
                } else {
                    // A cache miss is handed on with this method's update flag and the shared
                    // cache, so a child already seen in this import is linked rather than copied
                    // again.
                    file_tagsRealmList.add(io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), file_tagsItem, update, cache, flags));
                }
            }
        }

        RealmList<MediaCloudFileProperty> file_propertiesList = realmObjectSource.realmGet$file_properties();
        if (file_propertiesList != null) {
            RealmList<MediaCloudFileProperty> file_propertiesRealmList = realmObjectCopy.realmGet$file_properties();
            // Same clear-then-append step for file_properties, with cached copies reused.
            file_propertiesRealmList.clear();
            for (int i = 0; i < file_propertiesList.size(); i++) {
                MediaCloudFileProperty file_propertiesItem = file_propertiesList.get(i);
                MediaCloudFileProperty cachefile_properties = (MediaCloudFileProperty) cache.get(file_propertiesItem);
                if (cachefile_properties != null) {
                    file_propertiesRealmList.add(cachefile_properties);
                } else {
                    file_propertiesRealmList.add(io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.MediaCloudFilePropertyColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileProperty.class), file_propertiesItem, update, cache, flags));
                }
            }
        }

        MediaCloudFileUrl urlObj = realmObjectSource.realmGet$url();
        if (urlObj == null) {
            // A null source url leaves the new row without a link.
            realmObjectCopy.realmSet$url(null);
        } else {
            MediaCloudFileUrl cacheurl = (MediaCloudFileUrl) cache.get(urlObj);
            if (cacheurl != null) {
                realmObjectCopy.realmSet$url(cacheurl);
            } else {
                // A cache miss copies or updates the url through its own proxy with the same
                // update flag.
                realmObjectCopy.realmSet$url(io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.MediaCloudFileUrlColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileUrl.class), urlObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its row index. An object already
     * managed in a Realm with this path is not written again; its current index is returned.
     * Otherwise a new row is always created, and an existing row with the same id raises a
     * duplicate primary key exception.
     */
    public static long insert(Realm realm, MediaCloudFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MediaCloudFile.class);
        long tableNativePtr = table.getNativePtr();
        MediaCloudFileColumnInfo columnInfo = (MediaCloudFileColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFile.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id();
        // A null id searches for a row whose id is null, so a second object with a null id is
        // rejected as a duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
        } else {
            // A duplicate key is rejected here; insertOrUpdate is the path that reuses the
            // existing row instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the link fields are written, so a link cycle back to this object finds
        // its row index in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        String realmGet$file_name = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_name();
        // Only non-null values are written, because the row was just created and a null field is
        // simply left unset.
        if (realmGet$file_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name, false);
        }
        String realmGet$file_type = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_type();
        if (realmGet$file_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_typeIndex, rowIndex, realmGet$file_type, false);
        }
        String realmGet$file_size = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_size();
        if (realmGet$file_size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_sizeIndex, rowIndex, realmGet$file_size, false);
        }
        java.util.Date realmGet$update_time = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$update_time();
        if (realmGet$update_time != null) {
            // The date is stored as the millisecond value from Date.getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_timeIndex, rowIndex, realmGet$update_time.getTime(), false);
        }
        String realmGet$file_content = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_content();
        if (realmGet$file_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_contentIndex, rowIndex, realmGet$file_content, false);
        }

        RealmList<RealmString> file_tagsList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_tags();
        if (file_tagsList != null) {
            // Each list item is first looked up in the cache by identity. An unseen item is
            // inserted through its own proxy, and the resulting row index is appended.
            OsList file_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_tagsIndex);
            for (RealmString file_tagsItem : file_tagsList) {
                Long cacheItemIndexfile_tags = cache.get(file_tagsItem);
                if (cacheItemIndexfile_tags == null) {
                    cacheItemIndexfile_tags = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insert(realm, file_tagsItem, cache);
                }
                file_tagsOsList.addRow(cacheItemIndexfile_tags);
            }
        }

        RealmList<MediaCloudFileProperty> file_propertiesList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_properties();
        if (file_propertiesList != null) {
            // Same cache-then-insert step for each MediaCloudFileProperty; the list keeps the
            // source order.
            OsList file_propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_propertiesIndex);
            for (MediaCloudFileProperty file_propertiesItem : file_propertiesList) {
                Long cacheItemIndexfile_properties = cache.get(file_propertiesItem);
                if (cacheItemIndexfile_properties == null) {
                    cacheItemIndexfile_properties = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insert(realm, file_propertiesItem, cache);
                }
                file_propertiesOsList.addRow(cacheItemIndexfile_properties);
            }
        }

        MediaCloudFileUrl urlObj = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$url();
        if (urlObj != null) {
            Long cacheurl = cache.get(urlObj);
            if (cacheurl == null) {
                cacheurl = io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insert(realm, urlObj, cache);
            }
            // Links the new row to the url row index found in the cache or returned by the
            // recursive insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.urlIndex, rowIndex, cacheurl, false);
        }
        // isLocal is a primitive, so it is written for every object, false included.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalIndex, rowIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$isLocal(), false);
        String realmGet$deleteToken = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator; the table, native pointer and column info are fetched
     * once for the whole batch. Objects already in the cache are skipped entirely. Objects managed
     * in a Realm with this path are only recorded with their row index. Every other object goes
     * through the same steps as the single insert, including the duplicate key check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MediaCloudFile.class);
        long tableNativePtr = table.getNativePtr();
        MediaCloudFileColumnInfo columnInfo = (MediaCloudFileColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFile.class);
        long pkColumnIndex = columnInfo.idIndex;
        MediaCloudFile object = null;
        while (objects.hasNext()) {
            // The cast throws if the iterator yields any other model class.
            object = (MediaCloudFile) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }

                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                  rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                  rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
                } else {
                    // An existing id ends the whole batch with an exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links, as in the single insert, so cycles resolve to this row
                // index.
                cache.put(object, rowIndex);
                String realmGet$file_name = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_name();
                if (realmGet$file_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name, false);
                }
                String realmGet$file_type = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_type();
                if (realmGet$file_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_typeIndex, rowIndex, realmGet$file_type, false);
                }
                String realmGet$file_size = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_size();
                if (realmGet$file_size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_sizeIndex, rowIndex, realmGet$file_size, false);
                }
                java.util.Date realmGet$update_time = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$update_time();
                if (realmGet$update_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_timeIndex, rowIndex, realmGet$update_time.getTime(), false);
                }
                String realmGet$file_content = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_content();
                if (realmGet$file_content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_contentIndex, rowIndex, realmGet$file_content, false);
                }

                RealmList<RealmString> file_tagsList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_tags();
                if (file_tagsList != null) {
                    // Each tag is resolved through the cache or a recursive insert, then appended
                    // to the new row's list.
                    OsList file_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_tagsIndex);
                    for (RealmString file_tagsItem : file_tagsList) {
                        Long cacheItemIndexfile_tags = cache.get(file_tagsItem);
                        if (cacheItemIndexfile_tags == null) {
                            cacheItemIndexfile_tags = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insert(realm, file_tagsItem, cache);
                        }
                        file_tagsOsList.addRow(cacheItemIndexfile_tags);
                    }
                }

                RealmList<MediaCloudFileProperty> file_propertiesList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_properties();
                if (file_propertiesList != null) {
                    OsList file_propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_propertiesIndex);
                    for (MediaCloudFileProperty file_propertiesItem : file_propertiesList) {
                        Long cacheItemIndexfile_properties = cache.get(file_propertiesItem);
                        if (cacheItemIndexfile_properties == null) {
                            cacheItemIndexfile_properties = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insert(realm, file_propertiesItem, cache);
                        }
                        file_propertiesOsList.addRow(cacheItemIndexfile_properties);
                    }
                }

                MediaCloudFileUrl urlObj = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$url();
                if (urlObj != null) {
                    Long cacheurl = cache.get(urlObj);
                    if (cacheurl == null) {
                        cacheurl = io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insert(realm, urlObj, cache);
                    }
                    // Links the row to the url row index from the cache or from the recursive
                    // insert.
                    table.setLink(columnInfo.urlIndex, rowIndex, cacheurl, false);
                }
                // Written for every object in the batch, since isLocal has no null state.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalIndex, rowIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$isLocal(), false);
                String realmGet$deleteToken = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                }
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same id is reused and overwritten
     * instead of rejected. Every column is written, null values included, so fields that are null
     * on the object clear whatever the row held before.
     */
    public static long insertOrUpdate(Realm realm, MediaCloudFile object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(MediaCloudFile.class);
        long tableNativePtr = table.getNativePtr();
        MediaCloudFileColumnInfo columnInfo = (MediaCloudFileColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFile.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row has this id; otherwise rowIndex points at the
        // existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$file_name = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_name();
        if (realmGet$file_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name, false);
        } else {
            // An explicit null write is needed because the row may already hold a value from an
            // earlier import.
            Table.nativeSetNull(tableNativePtr, columnInfo.file_nameIndex, rowIndex, false);
        }
        String realmGet$file_type = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_type();
        if (realmGet$file_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_typeIndex, rowIndex, realmGet$file_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_typeIndex, rowIndex, false);
        }
        String realmGet$file_size = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_size();
        if (realmGet$file_size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_sizeIndex, rowIndex, realmGet$file_size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_sizeIndex, rowIndex, false);
        }
        java.util.Date realmGet$update_time = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$update_time();
        if (realmGet$update_time != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_timeIndex, rowIndex, realmGet$update_time.getTime(), false);
        } else {
            // Clears a stored date when the object's update_time is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.update_timeIndex, rowIndex, false);
        }
        String realmGet$file_content = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_content();
        if (realmGet$file_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.file_contentIndex, rowIndex, realmGet$file_content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.file_contentIndex, rowIndex, false);
        }

        // The OsList is opened before the source list is read so the two lengths can be compared;
        // for example, 3 stored tags and 3 new ones are rewritten position by position with
        // setRow.
        OsList file_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_tagsIndex);
        RealmList<RealmString> file_tagsList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_tags();
        if (file_tagsList != null && file_tagsList.size() == file_tagsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = file_tagsList.size();
            for (int i = 0; i < objects; i++) {
                RealmString file_tagsItem = file_tagsList.get(i);
                Long cacheItemIndexfile_tags = cache.get(file_tagsItem);
                if (cacheItemIndexfile_tags == null) {
                    // Nested items go through the RealmString proxy's insertOrUpdate, the same
                    // mode as this call.
                    cacheItemIndexfile_tags = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insertOrUpdate(realm, file_tagsItem, cache);
                }
                file_tagsOsList.setRow(i, cacheItemIndexfile_tags);
            }
        } else {
            // Different lengths or a null source list empty the stored list, and a null source
            // leaves it empty.
            file_tagsOsList.removeAll();
            if (file_tagsList != null) {
                for (RealmString file_tagsItem : file_tagsList) {
                    Long cacheItemIndexfile_tags = cache.get(file_tagsItem);
                    if (cacheItemIndexfile_tags == null) {
                        cacheItemIndexfile_tags = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insertOrUpdate(realm, file_tagsItem, cache);
                    }
                    file_tagsOsList.addRow(cacheItemIndexfile_tags);
                }
            }
        }

        // Same length comparison for file_properties; for example, 2 stored and 5 new items take
        // the removeAll path and end with those 5 rows.
        OsList file_propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_propertiesIndex);
        RealmList<MediaCloudFileProperty> file_propertiesList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_properties();
        if (file_propertiesList != null && file_propertiesList.size() == file_propertiesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = file_propertiesList.size();
            for (int i = 0; i < objects; i++) {
                MediaCloudFileProperty file_propertiesItem = file_propertiesList.get(i);
                Long cacheItemIndexfile_properties = cache.get(file_propertiesItem);
                if (cacheItemIndexfile_properties == null) {
                    cacheItemIndexfile_properties = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insertOrUpdate(realm, file_propertiesItem, cache);
                }
                file_propertiesOsList.setRow(i, cacheItemIndexfile_properties);
            }
        } else {
            file_propertiesOsList.removeAll();
            if (file_propertiesList != null) {
                for (MediaCloudFileProperty file_propertiesItem : file_propertiesList) {
                    Long cacheItemIndexfile_properties = cache.get(file_propertiesItem);
                    if (cacheItemIndexfile_properties == null) {
                        cacheItemIndexfile_properties = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insertOrUpdate(realm, file_propertiesItem, cache);
                    }
                    file_propertiesOsList.addRow(cacheItemIndexfile_properties);
                }
            }
        }

        MediaCloudFileUrl urlObj = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$url();
        if (urlObj != null) {
            Long cacheurl = cache.get(urlObj);
            if (cacheurl == null) {
                cacheurl = io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insertOrUpdate(realm, urlObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.urlIndex, rowIndex, cacheurl, false);
        } else {
            // A null url removes any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.urlIndex, rowIndex);
        }
        // isLocal is always overwritten with the object's value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalIndex, rowIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$isLocal(), false);
        String realmGet$deleteToken = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$deleteToken();
        if (realmGet$deleteToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
        } else {
            // Clears a token left from an earlier write when the object's deleteToken is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It skips objects already in the cache, records same-Realm
     * managed objects without writing them, and upserts every other object with the same
     * all-column overwrite as the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MediaCloudFile.class);
        long tableNativePtr = table.getNativePtr();
        MediaCloudFileColumnInfo columnInfo = (MediaCloudFileColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFile.class);
        long pkColumnIndex = columnInfo.idIndex;
        MediaCloudFile object = null;
        while (objects.hasNext()) {
            object = (MediaCloudFile) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }

                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No duplicate check here: a matching row is overwritten in place.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$file_name = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_name();
                if (realmGet$file_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_nameIndex, rowIndex, realmGet$file_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.file_nameIndex, rowIndex, false);
                }
                String realmGet$file_type = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_type();
                if (realmGet$file_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_typeIndex, rowIndex, realmGet$file_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.file_typeIndex, rowIndex, false);
                }
                String realmGet$file_size = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_size();
                if (realmGet$file_size != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_sizeIndex, rowIndex, realmGet$file_size, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.file_sizeIndex, rowIndex, false);
                }
                java.util.Date realmGet$update_time = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$update_time();
                if (realmGet$update_time != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.update_timeIndex, rowIndex, realmGet$update_time.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.update_timeIndex, rowIndex, false);
                }
                String realmGet$file_content = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_content();
                if (realmGet$file_content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.file_contentIndex, rowIndex, realmGet$file_content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.file_contentIndex, rowIndex, false);
                }

                // Example: 2 stored tags and 2 source tags are rewritten in place; 2 stored and 0
                // source tags take the removeAll path and leave the list empty.
                OsList file_tagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_tagsIndex);
                RealmList<RealmString> file_tagsList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_tags();
                if (file_tagsList != null && file_tagsList.size() == file_tagsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = file_tagsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        RealmString file_tagsItem = file_tagsList.get(i);
                        Long cacheItemIndexfile_tags = cache.get(file_tagsItem);
                        if (cacheItemIndexfile_tags == null) {
                            cacheItemIndexfile_tags = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insertOrUpdate(realm, file_tagsItem, cache);
                        }
                        file_tagsOsList.setRow(i, cacheItemIndexfile_tags);
                    }
                } else {
                    file_tagsOsList.removeAll();
                    if (file_tagsList != null) {
                        for (RealmString file_tagsItem : file_tagsList) {
                            Long cacheItemIndexfile_tags = cache.get(file_tagsItem);
                            if (cacheItemIndexfile_tags == null) {
                                cacheItemIndexfile_tags = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.insertOrUpdate(realm, file_tagsItem, cache);
                            }
                            file_tagsOsList.addRow(cacheItemIndexfile_tags);
                        }
                    }
                }

                OsList file_propertiesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.file_propertiesIndex);
                RealmList<MediaCloudFileProperty> file_propertiesList = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$file_properties();
                if (file_propertiesList != null && file_propertiesList.size() == file_propertiesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = file_propertiesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MediaCloudFileProperty file_propertiesItem = file_propertiesList.get(i);
                        Long cacheItemIndexfile_properties = cache.get(file_propertiesItem);
                        if (cacheItemIndexfile_properties == null) {
                            cacheItemIndexfile_properties = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insertOrUpdate(realm, file_propertiesItem, cache);
                        }
                        file_propertiesOsList.setRow(i, cacheItemIndexfile_properties);
                    }
                } else {
                    // Different lengths or a null source list empty the stored list before
                    // re-adding items in source order.
                    file_propertiesOsList.removeAll();
                    if (file_propertiesList != null) {
                        for (MediaCloudFileProperty file_propertiesItem : file_propertiesList) {
                            Long cacheItemIndexfile_properties = cache.get(file_propertiesItem);
                            if (cacheItemIndexfile_properties == null) {
                                cacheItemIndexfile_properties = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.insertOrUpdate(realm, file_propertiesItem, cache);
                            }
                            file_propertiesOsList.addRow(cacheItemIndexfile_properties);
                        }
                    }
                }

                MediaCloudFileUrl urlObj = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$url();
                if (urlObj != null) {
                    Long cacheurl = cache.get(urlObj);
                    if (cacheurl == null) {
                        cacheurl = io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.insertOrUpdate(realm, urlObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.urlIndex, rowIndex, cacheurl, false);
                } else {
                    // A null url clears the link on a reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.urlIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalIndex, rowIndex, ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$isLocal(), false);
                String realmGet$deleteToken = ((doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) object).realmGet$deleteToken();
                if (realmGet$deleteToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, realmGet$deleteToken, false);
                } else {
                    // Null values are written explicitly because the row may be an existing one.
                    Table.nativeSetNull(tableNativePtr, columnInfo.deleteTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links up to maxDepth. The object
     * itself is at currentDepth; a depth beyond maxDepth or a null object gives null. The cache
     * keeps each copy with the smallest depth it has been reached at, so a shared object is copied
     * once and still expanded as far as its shallowest path allows.
     */
    public static MediaCloudFile createDetachedCopy(MediaCloudFile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MediaCloudFile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MediaCloudFile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 2 and now reached at depth 1 is refilled,
            // and minDepth becomes 1, so its links get one more level. Reached again at depth 2 or
            // more, the cached copy is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (MediaCloudFile) cachedObject.object;
            }
            unmanagedObject = (MediaCloudFile) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface unmanagedCopy = (doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) unmanagedObject;
        doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface realmSource = (doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) realmObject;
        // Scalar fields are copied by value through the unmanaged object's setters.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$file_name(realmSource.realmGet$file_name());
        unmanagedCopy.realmSet$file_type(realmSource.realmGet$file_type());
        unmanagedCopy.realmSet$file_size(realmSource.realmGet$file_size());
        unmanagedCopy.realmSet$update_time(realmSource.realmGet$update_time());
        unmanagedCopy.realmSet$file_content(realmSource.realmGet$file_content());

        // Deep copy of file_tags
        if (currentDepth == maxDepth) {
            // At the depth limit no item can be copied, so the list field is set to null rather
            // than to an empty list.
            unmanagedCopy.realmSet$file_tags(null);
        } else {
            RealmList<RealmString> managedfile_tagsList = realmSource.realmGet$file_tags();
            // The new list is attached before it is filled. Each item is copied by its own proxy
            // at currentDepth + 1 and appended in source order.
            RealmList<RealmString> unmanagedfile_tagsList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$file_tags(unmanagedfile_tagsList);
            int nextDepth = currentDepth + 1;
            int size = managedfile_tagsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.createDetachedCopy(managedfile_tagsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfile_tagsList.add(item);
            }
        }

        // Deep copy of file_properties
        if (currentDepth == maxDepth) {
            // Same depth rule as file_tags: at maxDepth the property list is null.
            unmanagedCopy.realmSet$file_properties(null);
        } else {
            RealmList<MediaCloudFileProperty> managedfile_propertiesList = realmSource.realmGet$file_properties();
            // Each property is copied at currentDepth + 1 and appended in source order.
            RealmList<MediaCloudFileProperty> unmanagedfile_propertiesList = new RealmList<MediaCloudFileProperty>();
            unmanagedCopy.realmSet$file_properties(unmanagedfile_propertiesList);
            int nextDepth = currentDepth + 1;
            int size = managedfile_propertiesList.size();
            for (int i = 0; i < size; i++) {
                MediaCloudFileProperty item = io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.createDetachedCopy(managedfile_propertiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfile_propertiesList.add(item);
            }
        }

        // Deep copy of url
        unmanagedCopy.realmSet$url(io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.createDetachedCopy(realmSource.realmGet$url(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$isLocal(realmSource.realmGet$isLocal());
        unmanagedCopy.realmSet$deleteToken(realmSource.realmGet$deleteToken());
        // Returns the same instance that is stored in the cache, so later visits reuse this
        // object.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject in one updateExistingObject
     * call. Scalars, both lists and the url link are all collected in the builder. A null source
     * list is written as an empty list, which clears the stored list, and a null url removes the
     * link. Nested objects come from the cache or from their proxy's copyOrUpdate with update
     * forced to true.
     */
    static MediaCloudFile update(Realm realm, MediaCloudFileColumnInfo columnInfo, MediaCloudFile realmObject, MediaCloudFile newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface realmObjectTarget = (doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) realmObject;
        doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface realmObjectSource = (doit_com_salesky_api_Model_MediaCloudFileRealmProxyInterface) newObject;
        Table table = realm.getTable(MediaCloudFile.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is written with the same value the row was found by, so the primary key is
        // unchanged.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.file_nameIndex, realmObjectSource.realmGet$file_name());
        builder.addString(columnInfo.file_typeIndex, realmObjectSource.realmGet$file_type());
        builder.addString(columnInfo.file_sizeIndex, realmObjectSource.realmGet$file_size());
        builder.addDate(columnInfo.update_timeIndex, realmObjectSource.realmGet$update_time());
        builder.addString(columnInfo.file_contentIndex, realmObjectSource.realmGet$file_content());

        RealmList<RealmString> file_tagsList = realmObjectSource.realmGet$file_tags();
        if (file_tagsList != null) {
            // Items are gathered into a separate list of managed objects before it is handed to
            // the builder.
            RealmList<RealmString> file_tagsManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < file_tagsList.size(); i++) {
                RealmString file_tagsItem = file_tagsList.get(i);
                RealmString cachefile_tags = (RealmString) cache.get(file_tagsItem);
                if (cachefile_tags != null) {
                    file_tagsManagedCopy.add(cachefile_tags);
                } else {
                    file_tagsManagedCopy.add(io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), file_tagsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.file_tagsIndex, file_tagsManagedCopy);
        } else {
            // A null source list still writes an empty list, so the stored tags are cleared.
            builder.addObjectList(columnInfo.file_tagsIndex, new RealmList<RealmString>());
        }

        RealmList<MediaCloudFileProperty> file_propertiesList = realmObjectSource.realmGet$file_properties();
        if (file_propertiesList != null) {
            RealmList<MediaCloudFileProperty> file_propertiesManagedCopy = new RealmList<MediaCloudFileProperty>();
            for (int i = 0; i < file_propertiesList.size(); i++) {
                MediaCloudFileProperty file_propertiesItem = file_propertiesList.get(i);
                MediaCloudFileProperty cachefile_properties = (MediaCloudFileProperty) cache.get(file_propertiesItem);
                if (cachefile_properties != null) {
                    file_propertiesManagedCopy.add(cachefile_properties);
                } else {
                    file_propertiesManagedCopy.add(io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudFilePropertyRealmProxy.MediaCloudFilePropertyColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileProperty.class), file_propertiesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.file_propertiesIndex, file_propertiesManagedCopy);
        } else {
            // Same as for tags: a null source list clears the stored properties.
            builder.addObjectList(columnInfo.file_propertiesIndex, new RealmList<MediaCloudFileProperty>());
        }

        MediaCloudFileUrl urlObj = realmObjectSource.realmGet$url();
        if (urlObj == null) {
            // addNull on the url column leaves the updated row with no link.
            builder.addNull(columnInfo.urlIndex);
        } else {
            MediaCloudFileUrl cacheurl = (MediaCloudFileUrl) cache.get(urlObj);
            if (cacheurl != null) {
                builder.addObject(columnInfo.urlIndex, cacheurl);
            } else {
                // A cache miss copies or updates the url with update forced to true, sharing this
                // import's cache.
                builder.addObject(columnInfo.urlIndex, io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.copyOrUpdate(realm, (io.realm.doit_com_salesky_api_Model_MediaCloudFileUrlRealmProxy.MediaCloudFileUrlColumnInfo) realm.getSchema().getColumnInfo(MediaCloudFileUrl.class), urlObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.isLocalIndex, realmObjectSource.realmGet$isLocal());
        builder.addString(columnInfo.deleteTokenIndex, realmObjectSource.realmGet$deleteToken());
        // No collected value reaches the row until this call, which writes them all to the
        // existing object.
        builder.updateExistingObject();
        // Returns the proxy of the row that was updated, not newObject.
        return realmObject;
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

        // Uses the 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
