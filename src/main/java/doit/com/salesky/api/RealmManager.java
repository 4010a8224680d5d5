/*
 * Stores JSON API responses in Realm and wipes local data at reset or logout. saveDataToRealm
 * opens the default realm, starts one transaction, picks a model class from the request type and
 * hands the stream to saveArrayToRealm or saveObjectToRealm. Both stream-parse a top-level object
 * with status, msg and result keys through Gson and return a four-slot String array. The array
 * path tags every saved item with a per-call token so stale rows can be pruned afterwards.
 * deleteData and deleteDataLogout write straight into the realm they are given, so the caller must
 * already hold a write transaction.
 */
package doit.com.salesky.api;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import doit.com.salesky.AppSettings;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.CompanyForCi;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.CustomerInfo;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.MediaCloudCategory;
import doit.com.salesky.api.Model.MediaCloudFile;
import doit.com.salesky.api.Model.MediaCloudIdName;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.api.Model.NoticeRealm;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.Product3D;
import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.api.Model.ProductCategory;
import doit.com.salesky.api.Model.ProductDetails;
import doit.com.salesky.api.Model.ProjectProgress;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessages;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.api.Model.SalesCaseMessages;
import doit.com.salesky.api.Model.ShippingRecord;
import doit.com.salesky.api.Model.UserCompanyInfo;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.api.Model.Users;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.api.Model.WorkNature;
import doit.com.salesky.api.Model.WorkProgress;
import doit.com.salesky.login.model.LoginCredentials;
import doit.com.salesky.utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.UUID;

/**
 * Stateless helper: every member is static and each save call opens and closes its own realm
 * instance.
 */
public class RealmManager {

    /**
     * Wipes the whole realm but rebuilds the current locale setting and the translations, so the
     * app can still show text in the chosen language right after a reset.
     */
    public static void deleteData(Realm realm) {

        // The locale is captured before deleteAll, because the AppSettings object it could come
        // from is removed by it.
        AppSettings.CustomLocale customLocale = AppSettings.getSettings().getCurrentLocale();


        // Make a copy of the translations from realm.
        List<Translation> translations = realm.copyFromRealm(Translation.getAllTranslations());

        // Removes every object of every model, including AppSettings and LoginCredentials; each
        // thing kept must be copied out above and written back below.
        realm.deleteAll();

        // Set the saved locale
        AppSettings appSettings = new AppSettings();
        // The fresh AppSettings carries only the saved locale; any other setting falls back to
        // what the constructor gives.
        appSettings.saveNewLocale(customLocale);
        realm.copyToRealm(appSettings);

        //Copy back the translations
        realm.copyToRealmOrUpdate(translations);
    }


    /**
     * Logout variant of deleteData that also keeps the stored username, password and remember
     * flag.
     */
    public static void deleteDataLogout(Realm realm) {

        LoginCredentials loginCredential = realm.where(LoginCredentials.class).findFirst();
        String loginId = loginCredential == null ? null : loginCredential.getUsername();
        String loginPass = loginCredential == null ? null : loginCredential.getPassword();
        // Boolean rather than boolean, so a missing credential can be carried as null instead of a
        // made-up false.
        Boolean isRememberChecked = loginCredential == null ? null : loginCredential.isRememberId();

        deleteData(realm);

        // Credentials are written back only when a username was stored; a record with a null
        // username is dropped by the wipe.
        if (loginId != null) {
            realm.copyToRealm(new LoginCredentials(loginId, loginPass, isRememberChecked));
        }
    }

    /**
     * Save/update/delete data with Realm
     *
     * @param dataStream  the JSON response stream
     * @param requestType the request the response belongs to
     * @return the parsed status fields, or an error entry if parsing failed
     */
    protected static String[] saveDataToRealm(InputStream dataStream, Api.REQUEST requestType) {

        // One transaction covers the whole parse, so every object of a response is saved or pruned
        // in a single commit.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        String[] responseData;
        try {

            // All UserCompanyInfo rows are deleted first so only the newly parsed one remains;
            // since the finally block commits, this delete stays even if the parse then fails.
            if (requestType == Api.REQUEST.USER_COMPANY_INFO) {
                realm.delete(UserCompanyInfo.class);
                String[] status = saveObjectToRealm(realm, dataStream, UserCompanyInfo.class);
                responseData = status;

            } else if (requestType == Api.REQUEST.PRODUCT_DETAILS) {
                // ProductDetails is upserted without clearing, so details already stored for other
                // products stay.
                String[] status = saveObjectToRealm(realm, dataStream, ProductDetails.class);
                responseData = status;
            } else if (requestType == Api.REQUEST.THREE_D) {
                // Both 3D tables are emptied, but only Product3D is parsed directly from the
                // response.
                realm.delete(Product3D.class);
                realm.delete(Product3DMachines.class);
                String[] status = saveObjectToRealm(realm, dataStream, Product3D.class);
                responseData = status;
            } else {
                if (requestType == Api.REQUEST.CONTACTS_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, Contact.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.CALENDAR_GET_EVENTS) {

                    String[] status = saveArrayToRealm(realm, dataStream, CalendarEvent.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.CALENDAR_CREATE_EVENT || requestType == Api.REQUEST.CALENDAR_EDIT_EVENT) {

                    // Pruning is off here, so events already stored stay; with it on, every event
                    // not in this response would be deleted.
                    String[] status = saveArrayToRealm(realm, dataStream, CalendarEvent.class, false);
                    responseData = status;
                } else if (requestType == Api.REQUEST.MEDIA_CLOUD_CATEGORIES_GET) {

                    String[] status = saveArrayToRealm(realm, dataStream, MediaCloudCategory.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.MEDIA_CLOUD_NAMES_GET) {

                    String[] status = saveArrayToRealm(realm, dataStream, MediaCloudIdName.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.MEDIA_CLOUD_FILES) {

                    String[] status = saveArrayToRealm(realm, dataStream, MediaCloudFile.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.WORK_NATURE_GET) {

                    String[] status = saveArrayToRealm(realm, dataStream, WorkNature.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.TRANSLATIONS_GET) {

                    String[] status = saveArrayToRealm(realm, dataStream, Translation.class, true);
                    responseData = status;

                } else if (requestType == Api.REQUEST.USER_GROUP) {

                    String[] status = saveArrayToRealm(realm, dataStream, UserGroup.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.USERS) {

                    String[] status = saveArrayToRealm(realm, dataStream, Users.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.NEWS_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, News.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.REPAIR_MESSAGES_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, RepairMessages.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.REPAIR_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, Repair.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.REPAIR_SKY_STATUS_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, RepairSkyStatus.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.WORK_LOG_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, WorkLog.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.WORK_LOG_MESSAGES_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, WorkLogMessages.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.WORK_PROGRESS_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, WorkProgress.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.PROJECT_PROGRESS_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, ProjectProgress.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.PRODUCT_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, Product.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.PRODUCT_CATEGORY) {
                    String[] status = saveArrayToRealm(realm, dataStream, ProductCategory.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.PRODUCT_CATEGORY_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, RepairProductCategory.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.CUSTOMER_INFO_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, CompanyForCi.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_ID) {
                    String[] status = saveArrayToRealm(realm, dataStream, CustomerInfo.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.WORK_LOG_GET_BY_COMPANY_ID) {
                    // Pruning runs over the whole WorkLog class, so this company's response
                    // replaces every stored work log, not just that company's.
                    String[] status = saveArrayToRealm(realm, dataStream, WorkLog.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.SHIPPING_RECORD_GET_BY_COMPANY_ID) {
                    String[] status = saveArrayToRealm(realm, dataStream, ShippingRecord.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.REPAIR_GET_BY_COMPANY_ID) {
                    // As with work logs, the pruning here drops every Repair row missing from this
                    // company's response.
                    String[] status = saveArrayToRealm(realm, dataStream, Repair.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.DELIVERY_ORDER_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, DeliveryOrderRealm.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.SALES_CASE_DATA_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, SalesCase.class, true);
                    responseData = status;
                } else if (requestType == Api.REQUEST.SALES_CASE_DISCUSS_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, SalesCaseMessages.class, true);
                    responseData = status;
                }
                else if (requestType == Api.REQUEST.SALESKY_NOTICE_GET || requestType == Api.REQUEST.AGENTSKY_NOTICE_GET) {
                    String[] status = saveArrayToRealm(realm, dataStream, NoticeRealm.class, true);
                    responseData = status;
                }

                else if (requestType == Api.REQUEST.COMPANY_GET) {

                    // The company list is parsed as a Company array with pruning on.
                    String[] status = saveArrayToRealm(realm, dataStream, Company.class, true);

                    responseData = status;
                } else {
                    // Requests with no model of their own (password change, bookmarks, view log,
                    // deletes): only the status is read, nothing is stored.
                    responseData = saveObjectToRealm(realm, dataStream, null);
                }
            }
        } catch (IOException e) {

            e.printStackTrace();
            // Slot 0 holds the error name, slots 1 and 2 the status and msg that the parsers fill;
            // slot 3 is never set here. Parse results leave slot 0 null.
            responseData = new String[]{Api.Error.OTHER.toString(), null, null, null};

        } catch (InvocationTargetException e) {
            e.printStackTrace();
            responseData = new String[]{Api.Error.OTHER.toString(), null, null, null};
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            responseData = new String[]{Api.Error.OTHER.toString(), null, null, null};
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            responseData = new String[]{Api.Error.OTHER.toString(), null, null, null};
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            responseData = new String[]{Api.Error.OTHER.toString(), null, null, null};


        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
            responseData = new String[]{Api.Error.OTHER.toString(), null, null, null,};

        } finally {
            // The commit runs even after a caught exception, so objects saved or deleted before
            // the failure persist.
            realm.commitTransaction();
            realm.close();
        }
        return responseData;
    }


    /**
     * Parses a response whose result is an array and saves each item to Realm.
     * If deleteIgnoredLocal is set, stored objects missing from the response are removed.
     */
    @SuppressWarnings("unchecked")
    private static String[] saveArrayToRealm(Realm realm, InputStream dataStream, Class clazz, boolean deleteIgnoredLocal) throws InvocationTargetException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, IOException, JsonSyntaxException {

        // Returned with slot 0 null; slots 1 and 2 stay null if the response lacks status or msg.
        String[] responseData = new String[4];

        //this deleteToken is use to delete the older data
        String deleteToken = UUID.randomUUID().toString();
        // Input is decoded as UTF-8 whatever the platform charset.
        JsonReader reader = new JsonReader(new InputStreamReader(dataStream, "UTF-8"));

        // Keys may come in any order; unknown keys, and a result that is not an array, are skipped
        // without error.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status")) {
                responseData[1] = reader.nextString();
            } else if (name.equals("msg")) {
                responseData[2] = reader.nextString();
            } else if (name.equals("result") && reader.peek() == JsonToken.BEGIN_ARRAY) {
                reader.beginArray();
                while (reader.hasNext()) {
                    // Gson reads one array element straight from the stream, so the full response
                    // is never held in memory at once.
                    RealmObject json = AppUtils.getGson().fromJson(reader, clazz);

                    if (json instanceof News) {
                        //there are star  and pin item in News so is news is star then position will be 1 else if is pin then 0
                        if (((News) json).getFlag().equals("star")) {
                            ((News) json).setSortPriority(1);
                        } else if (((News) json).getFlag().equals("pin")) {
                            ((News) json).setSortPriority(0);
                        } else {
                            ((News) json).setSortPriority(1);
                        }
                    } else if (json instanceof ProductCategory) {
                        // Sort text becomes the numeric sort key, e.g. "3" gives 3 and "" gives
                        // -1; non-numeric text throws NumberFormatException, which no catch in
                        // saveDataToRealm handles.
                        if (((ProductCategory) json).getSort().equals("")) {
                            ((ProductCategory) json).setSortNumber(-1);
                        } else {

                            ((ProductCategory) json).setSortNumber(Integer.valueOf(((ProductCategory) json).getSort()));
                        }
                    } else if (json instanceof WorkLog) {
                        // Only logs the work id; the item is otherwise saved unchanged.
                        Log.i("API", "" + ((WorkLog) json).getWork_id());
                    } else if (json instanceof MediaCloudFile) {
                        // The local mark is the user's, not the server's: a refresh keeps it.
                        MediaCloudFile stored = realm.where(MediaCloudFile.class).equalTo("id", ((MediaCloudFile) json).getId()).findFirst();
                        ((MediaCloudFile) json).setLocal(stored != null && stored.isLocal());
                    }

                    // The setter is found by reflection using the type of the field named
                    // deleteToken; getDeclaredField sees only fields declared on clazz itself, so
                    // every model passed here needs both that field and a public setDeleteToken,
                    // or a reflection exception ends the parse.
                    clazz.getMethod("setDeleteToken", clazz.getDeclaredField("deleteToken").getType()).invoke(json, deleteToken);
                    // Upserts by primary key, so an item already stored is overwritten and gets
                    // this run's token too.
                    realm.copyToRealmOrUpdate(json);
                }
                // Pruning waits until the whole array is read, because only then has every
                // received item been given the new token.
                reader.endArray();

                // Remove outdated by deleteToken
                if (deleteIgnoredLocal) {
                    // Any row still carrying an older token was not in this response. For example,
                    // stored A, B, C and received A, C leaves B with the old token, so B is
                    // deleted; an empty array deletes every row of the class.
                    RealmResults<RealmObject> results;
                    // When the model declares a field named isLocal, objects with isLocal true
                    // survive the pruning.
                    boolean isLocal = true;
                    try {
                        // getDeclaredField checks only fields declared on clazz, so an isLocal
                        // inherited from a superclass is not seen and no rows are protected.
                        clazz.getDeclaredField("isLocal");
                    } catch (NoSuchFieldException e) {
                        isLocal = false;
                    }
                    if (isLocal) {
                        // The second where() filters the first result set, keeping only stale rows
                        // with isLocal false.
                        results = realm.where(clazz).notEqualTo("deleteToken", deleteToken).findAll().where().equalTo("isLocal", Boolean.valueOf(false)).findAll();
                    } else {
                        results = realm.where(clazz).notEqualTo("deleteToken", deleteToken).findAll();
                    }

                    // Runs only when result was an array; a response with no result key or a
                    // non-array result prunes nothing.
                    results.deleteAllFromRealm();
                }
            } else {
                // skipValue consumes a whole nested value, keeping the reader aligned on the next
                // key.
                reader.skipValue();
            }
        }

        // Fails if the top-level object has trailing content left unread, which the loop above
        // rules out.
        reader.endObject();
        // The reader is left open so the underlying stream isn't closed.
        return responseData;
    }

    /**
     * Parses a response whose result is a single object and saves it to Realm.
     *
     * @param realm      the realm to save into
     * @param dataStream the JSON response stream
     * @param clazz      the class of the result object
     */
    private static String[] saveObjectToRealm(Realm realm, InputStream dataStream, Class clazz) throws InvocationTargetException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, IOException, JsonSyntaxException {
        // Same response layout as saveArrayToRealm, but with no delete token and no pruning; rows
        // not in the response are never removed here.
        String[] responseData = new String[4];

        JsonReader reader = new JsonReader(new InputStreamReader(dataStream, "UTF-8"));

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status")) {
                responseData[1] = reader.nextString();
            } else if (name.equals("msg")) {
                responseData[2] = reader.nextString();
            } else if (name.equals("result") && clazz != null && reader.peek() == JsonToken.BEGIN_OBJECT) {
                RealmObject json = AppUtils.getGson().fromJson(reader, clazz);
                // Upserts by primary key, replacing any stored object with the same key.
                realm.copyToRealmOrUpdate(json);
            } else {
                reader.skipValue();
            }
        }
        // Returns with slot 0 null, signalling to saveDataToRealm's callers that parsing
        // succeeded.
        reader.endObject();
        return responseData;

    }
}
