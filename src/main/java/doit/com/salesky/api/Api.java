/*
 * Builds and sends the app's server requests and reports each outcome to a caller's listener.
 * Public methods turn their arguments into name/value pairs, usually skipping empty optional
 * values, and hand them with a REQUEST endpoint to simpleGetCall (query string) or simplePostCall
 * (form body). Both wrap an OkHttp call in an ApiThread, run it on the shared AsyncTask pool and
 * record it in a static list used for counting and cancelling. The background step parses a
 * status/msg/result JSON envelope or passes the body to RealmManager, and onPostExecute maps the
 * status to onSuccess or an Error. init must run before any request.
 */
package doit.com.salesky.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.JsonIOException;

import doit.com.salesky.AppSettings;
import doit.com.salesky.BuildConfig;
import doit.com.salesky.R;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class Api {

    public static final String TAG = "API";

    public static final String FUNCTION_NAME_PRODUCT = "product";
    public static final String FUNCTION_NAME_PRODUCT_IMAGE = "product_image";
    public static final String FUNCTION_NAME_PRODUCT_VIDEO = "product_video";
    public static final String FUNCTION_NAME_PRODUCT_3D = "product_3d";
    public static final String FUNCTION_NAME_PRODUCT_PDF = "product_pdf";

    /**
     * Values getLangCode returns for the app's current locale, sent by callers as the lang_code
     * parameter.
     */
    private static final String LANG_CODE_ZH_CN = "zh-cn";
    private static final String LANG_CODE_ZH_TW = "zh-tw";
    private static final String LANG_CODE_EN = "en";
    private static final String LANG_CODE_JA = "ja";

    /**
     * REQUEST paths are appended to whichever of these host roots init picks as BASE_URL.
     */
    private static final String URL_PRODUCTION = "https://www.crm-portal.example";
    private static final String URL_PRODUCTION_JAPAN = "https://jp.crm-portal.example";
    public static final String URL_DEVELOPMENT = "https://dev.crm-portal.example";
    public static final String URL_DEVELOPMENT_JAPAN = "https://beta.jp.crm-portal.example";

    // Japan flavors use the Japan servers
    private final static boolean isJapanVersion =   BuildConfig.FLAVOR.equals("saleskyJapanProduction") ||
                                                BuildConfig.FLAVOR.equals("saleskyJapanDevelopment") ||
                                                BuildConfig.FLAVOR.equals("agentskyJapanProduction") ||
                                                BuildConfig.FLAVOR.equals("agentskyJapanDevelopment");

    /**
     * Fixed once at class load from the build flavor: the four Japan flavors get the Japan hosts,
     * and every other flavor gets the default pair.
     */
    private final static String BASE_URL_PRODUCTION = isJapanVersion ?   URL_PRODUCTION_JAPAN : URL_PRODUCTION;
    public final static String BASE_URL_DEVELOPMENT = isJapanVersion ?   URL_DEVELOPMENT_JAPAN : URL_DEVELOPMENT;
    /**
     * Set only by init and read by every REQUEST.getURL call, so it stays null until init has run.
     */
    private static String BASE_URL;

    /**
     * Marks an absent numeric value. isNotEmptyField(long) treats it, like any negative number, as
     * empty, so an optional parameter holding it is left out of the request.
     */
    public static final int EMPTY_FIELD_INTEGER = -1;

    /**
     * These are compared with the status field inside the JSON reply, not with the HTTP status
     * line. onPostExecute maps 0, 101 to 104, 204, 401, 405 and -6. Any other value, such as 400
     * or -2, reaches the final branch and becomes Error.OTHER.
     */
    private final static int CODE_STATUS_OK = 0;
    private static final int CODE_STATUS_MISSING_PARAMETERS = 400;
    private static final int CODE_STATUS_NO_RESULTS = 204;
    private static final int CODE_STATUS_LOGIN_NUMBER_LIMIT = -6;
    private static final int CODE_STATUS_ACCOUNT_DISABLED = -2;
    private static final int CODE_STATUS_NOT_CORRECT_PASSWORD = 401;
    private static final int CODE_STATUS_SESSION_EXPIRED = 405;
    private static final int CODE_STATUS_NOT_FOUND = 405;
    private static final int CODE_STATUS_DEVICE_CODE_MUST_BE_ENABLE = 101;
    private static final int CODE_STATUS_DEVICE_CODE_NOT_ENABLE_102 = 102;
    private static final int CODE_STATUS_DEVICE_CODE_NOT_ENABLE_103 = 103;
    private static final int CODE_STATUS_DEVICE_CODE_NOT_FOUND = 104;


    /**
     * Both callbacks are made from onPostExecute on the main thread, and exactly one of them runs
     * for each finished request. tag is whatever the request method passed, often null. result is
     * the result string from the reply or slot 3 of what RealmManager returned.
     */
    public interface OnApiRequestListener {
        void onSuccess(Object tag, REQUEST reqType, String result);

        void onFail(Object tag, REQUEST reqType, Error reqError);
    }

    /**
     * doInBackground stores a failure as the constant's name in slot 0 of its result array, and
     * onPostExecute restores it with Error.valueOf. The names written on one side must therefore
     * match these constants exactly.
     */
    public enum Error {
        SESSION_EXPIRED,
        DEVICE_CODE_MUST_BE_ENABLE,
        DEVICE_CODE_NOT_ENABLE_102,
        DEVICE_CODE_NOT_ENABLE_103,
        DEVICE_CODE_NOT_FOUND,
        NO_RESULTS,
        NETWORK_ERROR,
        JSON_EXCEPTION,
        NOT_CORRECT_PASSWORD,
        LOGIN_NUMBER_LIMIT,
        OTHER
    }

    /**
     * Each constant pairs a server path with an identity used by ApiThread, getActiveRequest,
     * RealmManager and the listener. Several constants share one path: the three CONTACTS ones,
     * and COMPANY_GET with CUSTOMER_INFO_GET. They reach the same script but stay distinct for
     * counting and for the reqType passed to callbacks.
     */
    public enum REQUEST {
        CALENDAR_GET_EVENTS("/api/M_SaleSky_Calendar.php"),
        CALENDAR_CREATE_EVENT("/api/M_SaleSky_Calendar_Post.php"),
        CALENDAR_DELETE("/api/M_SaleSky_Calendar_Delete.php"),
        CALENDAR_EDIT_EVENT("/api/M_SaleSky_Calendar_Update.php"),
        COMPANY_GET("/api/SF_Company.php"),
        COMPANY_CREATE("/api/M_SaleSky_Company.php"),
        CONTACTS_GET("/api/M_SaleSky_Contacts.php"),
        CONTACTS_GET_BY_COMPANY_ID("/api/M_SaleSky_Contacts.php"),
        CONTACTS_CREATE("/api/M_SaleSky_Contacts.php"),
        DELETE_FILE("/api/M_SaleSky_FileDelete_Post.php"),
        LOGIN("/api/M_SaleSky_Login.php"),
        LOGOUT("/api/M_Logout.php"),
        MEDIA_CLOUD_CATEGORIES_GET("/api/M_SaleSky_Media_Cloud_Get.php"),
        MEDIA_CLOUD_NAMES_GET("/api/M_SaleSky_Media_Cloud_Id_Name_Get.php"),
        MEDIA_CLOUD_FILES("/api/M_SaleSky_Media_Cloud_File_PropertiesAndTags_Get.php"),
        NEWS_GET("/api/M_SaleSky_News_Get.php"),
        PRODUCT_BOOKMARK_POST("/api/M_SaleSky_Product_Bookmark_Post.php"),
        PRODUCT_BOOKMARK_DELETE("/api/M_SaleSky_Product_Bookmark_Delete.php"),
        PASSWORD_CHANGE("/api/M_SaleSky_PasswordChange.php"),
        PROJECT_PROGRESS_GET("/api/M_SaleSky_ProjectProgress.php"),
        PRODUCT_GET("/api/M_SaleSky_Product_Get.php"),
        PRODUCT_DETAILS("/api/M_SaleSky_Product_GetAll.php"),
        PRODUCT_CATEGORY("/api/M_SaleSky_ProductCategories.php"),
        REPAIR_GET("/api/M_ServiceSky_RepairSky_List_Get.php"),
        REPAIR_POST("/api/M_SaleSky_Repair_Post.php"),
        REPAIR_UPDATE("/api/M_SaleSky_Repair_Update.php"),
        REPAIR_MESSAGES_GET("/api/M_SaleSky_Repair_Sky_Discuss_Get.php"),
        REPAIR_MESSAGES_POST("/api/M_SaleSky_Repair_Sky_Discuss_Post.php"),
        REPAIR_SKY_STATUS_GET("/api/M_SaleSky_Repair_Sky_Status_Get.php"),
        TRANSLATIONS_GET("/api/GetAllTranslation.php"),
        THREE_D("/api/M_SaleSky_Product_List_3d_Get.php"),
        THREE_D_DETAILS("/api/M_SaleSky_Product_List_3d_Detail_Get.php"),
        USER_COMPANY_INFO("/api/M_SaleSky_UserCompanyInfo.php"),
        USER_GROUP("/api/M_SaleSky_UserGroup.php"),
        USERS("/api/M_SaleSky_Users.php"),
        WORK_NATURE_GET("/api/M_SaleSky_WorkNature.php"),
        WORK_LOG_GET("/api/M_SaleSky_WorkLog_Get.php"),
        WORK_LOG_POST("/api/M_SaleSky_WorkLog_Post.php"),
        WORK_LOG_MESSAGES_GET("/api/M_SaleSky_WorkLog_Discuss_Get.php"),
        WORK_LOG_MESSAGES_POST("/api/M_SaleSky_WorkLog_Discuss_Post.php"),
        WORK_LOG_UPDATE("/api/W_SaleSky_WorkLog_Update.php"),
        WORK_PROGRESS_GET("/api/M_SaleSky_ProgressStatus.php"),
        CUSTOMER_INFO_GET("/api/SF_Company.php"),
        CUSTOMER_INFO_GET_BY_COMPANY_ID("/api/M_SaleSky_CompanyInfo_GetAll.php"),
        VIEWED_CUSTOMER_INFO_GET("/api/W_My_Company_Get.php"),
        VIEWED_CUSTOMER_INFO_POST("/api/W_My_Company_Post.php"),
        CUSTOMER_INFO_GET_BY_COMPANY_NAME("/api/W_SaleSky_Company_Cloud_Search_Get.php"),
        WORK_LOG_CLOUD_GET("/api/SF_WorkLog_Cloud_Search_Get.php"),
        WORK_LOG_DETAIL_GET("/api/W_SaleSky_WorkLog_Get.php"),
        LOV_GET("/api/Lov_Get.php"),
        WORK_LOG_GET_BY_COMPANY_ID("/api/M_SaleSky_WorkLog_GetByCompanyId.php"),
        SHIPPING_RECORD_GET_BY_COMPANY_ID("/api/M_SaleSky_ShippingRecord_GetByCompanyId.php"),
        REPAIR_GET_BY_COMPANY_ID("/api/M_SaleSky_Repair_GetByCompanyId.php"),
        SYSTEM_VIEW_LOG_POST("/api/M_System_View_Log_Post.php"),
        DELIVERY_ORDER_GET("/api/M_ServiceSky_Delivery_Order_Get.php"),
        SALESKY_NOTICE_GET("/api/M_SaleSky_Notice_Get.php"),
        SALESKY_TODAY_NOTICE_GET("/api/M_SaleSky_Today_Notice_Get.php"),
        SALESKY_NOTICE_DELETE("/api/M_SaleSky_Notice_Delete.php"),
        SALESKY_NOTICE_ALL_DELETE("/api/M_SaleSky_Notice_AllDelete.php"),
        AGENTSKY_NOTICE_GET("/api/M_AgentSky_Notice_Get.php"),
        AGENTSKY_NOTICE_DELETE("/api/M_AgentSky_Notice_Delete.php"),
        AGENTSKY_NOTICE_ALL_DELETE("/api/M_AgentSky_Notice_AllDelete.php"),
        DASHBOARD_SYSTEM_VIEW_GET("/api/M_DashBoard_System_View_Get.php"),
        SALES_CASE_BASIC_DATA_GET("/api/M_Sales_Case_Basic_Data_Get.php"),
        SALES_CASE_DATA_GET("/api/M_Sales_Case_Data_Get.php"),
        SALES_CASE_DATA_POST("/api/M_Sales_Case_Data_Post.php"),
        SALES_CASE_DATA_UPDATE("/api/M_Sales_Case_Data_Update.php"),
        SALES_CASE_DISCUSS_GET("/api/M_SaleSky_Sales_Case_Discuss_Get.php"),
        SALES_CASE_DISCUSS_POST("/api/M_SaleSky_Sales_Case_Discuss_Post.php"),
        SYSTEM_CUSTOMER_FACTORY_GET("/api/M_ServiceSky_System_Customer_Factory_Get.php"),
        FACTORY_CONTACTS_POST("/api/M_ServiceSky_Factory_Contacts_Post.php"),
        DEVICE_CODE_EMAIL_POST("/api/SF_Device_Code_Email_Post.php"),

        WORK_LOG_PRODUCT_LIST_GET("/api/W_Work_Log_Product_List_Get.php"),
        WORK_LOG_PRODUCT_LIST_POST("/api/W_Work_Log_Product_List_Post.php"),
        WORK_LOG_PRODUCT_LIST_UPDATE("/api/W_Work_Log_Product_List_Update.php"),
        WORK_LOG_PRODUCT_LIST_DELETE("/api/W_Work_Log_Product_List_Delete.php"),

        REPAIR_PRODUCT_LIST_POST("/api/W_Repair_Sky_Product_List_Post.php"),

        PRODUCT_CATEGORY_GET("/api/W_Product_Category_Salesky_Lang_Get.php"),

        PRODUCT_RELATION_GET("/api/W_Product_Category_Relation_Salesky_Comp_Get.php"),

        COMPANYINFO_BY_COMPANYID_GET("/api/M_SaleSky_CompanyInfo_GetByCompanyId_Total.php");

        private String api_url;

        REQUEST(String api_url) {
            this.api_url = api_url;
        }

        /**
         * Reads BASE_URL at call time, so the result depends on init having run. For example,
         * LOGIN yields the chosen host root followed by /api/M_SaleSky_Login.php.
         */
        String getURL() {
            return BASE_URL + api_url;
        }
    }

    /**
     * The overload is chosen by the static type of value. Each one adds the pair only when the
     * matching isNotEmptyField accepts it, so null, an empty string or a negative number leaves
     * the name out entirely instead of sending it blank.
     */
    private static void addParam(ArrayList<CustomParams> arrParam, String name, String value){
        if (isNotEmptyField(value))
            arrParam.add(new CustomParams(name, value));
    }

    /**
     * A null or negative Long, including EMPTY_FIELD_INTEGER, is skipped. Zero and above are sent
     * as decimal text, e.g. 15 becomes "15".
     */
    private static void addParam(ArrayList<CustomParams> arrParam, String name, Long value) {
        if (isNotEmptyField(value))
            arrParam.add(new CustomParams(name, value));
    }

    /**
     * A null DateTime is skipped. Any other value is formatted to the minute by
     * CustomParams(String, DateTime).
     */
    private static void addParam(ArrayList<CustomParams> arrParam, String name, DateTime value){
        if (isNotEmptyField(value))
            arrParam.add(new CustomParams(name, value));
    }

    /**
     * Holds one name/value pair for a query string or form body. Every constructor reduces the
     * value to a String, so the send helpers only handle text.
     */
    private static class CustomParams {
        String name, value;

        public CustomParams(String name, String value) {
            super();
            this.name = name;
            this.value = value;
        }

        /**
         * Produces decimal text, so 42 becomes "42" and -1 becomes "-1". This primitive form does
         * no empty check; callers that need one test isNotEmptyField first.
         */
        public CustomParams(String name, long value) {
            this(name, String.valueOf(value));
        }

        public CustomParams(String name, Long value) {
            this(name, String.valueOf(value.longValue()));
        }

        /**
         * %tF gives the ISO date (year-month-day), and %<tR reuses the same argument for 24-hour
         * hours:minutes, so seconds are dropped. Because toDate yields a plain instant, the text
         * is rendered in the JVM's default time zone, not in the DateTime's own zone.
         */
        public CustomParams(String name, DateTime value) {
            this(name, String.format("%tF %<tR", value.toDate()));
        }


        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

    }

    /**
     * Shared by every request, so all calls use one connection pool and one cookie jar. It is null
     * until init runs.
     */
    private static OkHttpClient client;
    /**
     * Read by isNetworkAvailable to reach the ConnectivityManager. Like client, it is unset until
     * init.
     */
    private static Context appContext;

    /**
     * Must run before any request, because it sets the context, builds the client and chooses
     * BASE_URL. Calling it again replaces the client, but calls already created on the old client
     * keep running on it.
     */
    public static void init(Context appContext) {
        Api.appContext = appContext;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The client stores response cookies in this jar and attaches matching ones to later
        // requests made through the same client.
        builder.cookieJar(new JavaNetCookieJar());
        client = builder.build();

        // The server is picked in two steps. The flavor decides between the Japan and the other
        // hosts, and R.bool.isTest decides between development and production, unless the JVM
        // property api.url names the server.
        BASE_URL = System.getProperty("api.url", appContext.getResources().getBoolean(R.bool.isTest) ? BASE_URL_DEVELOPMENT : BASE_URL_PRODUCTION);
        Log.i("API", "DevCheck BASE_URL: " + BASE_URL);
    }

    /**
     * Returns the same client the requests use, so code outside this class shares its pool and
     * cookie jar.
     */
    public static OkHttpClient getClient() {
        return client;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * Maps the app's chosen locale to a server language code with identity checks. Any locale
     * other than the three named ones, including null, falls through to the traditional Chinese
     * code.
     */
    public static String getLangCode() {
        AppSettings.CustomLocale currentLocale = AppSettings.getSettings().getCurrentLocale();
        if (currentLocale == AppSettings.CustomLocale.ENGLISH)
            return LANG_CODE_EN;
        else if (currentLocale == AppSettings.CustomLocale.JAPANESE)
            return LANG_CODE_JA;
        else if (currentLocale == AppSettings.CustomLocale.CHINESE_SIMPLIFIED)
            return LANG_CODE_ZH_CN;
            // China Traditional
        else
            return LANG_CODE_ZH_TW;
    }

    /**
     * user_account, user_passwd, device=android and product_code are always sent. token and
     * device_code are added only when non-null and non-empty, so the server then sees no key
     * rather than a blank one. The reply is parsed as JSON: 101 to 104 become DEVICE_CODE errors,
     * 401 becomes NOT_CORRECT_PASSWORD and -6 becomes LOGIN_NUMBER_LIMIT.
     */
    public static void login(String account_user_email, String account_password, String token_string,
                             String device_code, String product_code, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(4);
        arrParam.add(new CustomParams("user_account", account_user_email));
        arrParam.add(new CustomParams("user_passwd", account_password));
        arrParam.add(new CustomParams("device", "android"));

        if (token_string != null && !token_string.equals("")) {
            arrParam.add(new CustomParams("token", token_string));
        }

        if (device_code != null && !device_code.equals("")) {
            arrParam.add(new CustomParams("device_code", device_code));
        }

        arrParam.add(new CustomParams("product_code", product_code));

        simplePostCall(null, listener, arrParam, REQUEST.LOGIN, true);
    }


    /**
     * Posts an empty form. doInBackground reads only status and msg for LOGOUT, so a reply with no
     * result key still succeeds, and the listener then receives a null result.
     */
    public static void logout(final OnApiRequestListener listener) {
        simplePostCall(null, listener, null, REQUEST.LOGOUT, true);
    }

    /**
     * All five fields are passed to the form as given, with no null or empty check, unlike the
     * repair and sales case methods.
     */
    public static void createContact(String contacts_userids, String contacts_company_id, String contacts_work_phone,
                                     String contacts_cell_phone, String contacts_email,
                                     final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(5);
        arrParam.add(new CustomParams("name", contacts_userids));
        arrParam.add(new CustomParams("company_id", contacts_company_id));
        arrParam.add(new CustomParams("work_phone", contacts_work_phone));
        arrParam.add(new CustomParams("cell_phone", contacts_cell_phone));
        arrParam.add(new CustomParams("email", contacts_email));

        simplePostCall(null, listener, arrParam, REQUEST.CONTACTS_CREATE, true);

    }

    /**
     * Sends the three company fields unfiltered and returns the parsed JSON result to the
     * listener.
     */
    public static void createCompany(String company_name, String company_tax_number, String company_address_street,
                                     OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(3);
        arrParam.add(new CustomParams("name", company_name));
        arrParam.add(new CustomParams("tax_number", company_tax_number));
        arrParam.add(new CustomParams("address_street", company_address_street));

        simplePostCall(null, listener, arrParam, REQUEST.COMPANY_CREATE, true);

    }

    /**
     * Sent with returnResultJson false, so the reply body goes to RealmManager.saveDataToRealm
     * instead of the JSON parser. The listener sees what that call returns, mapped by its status
     * slot.
     */
    public static void changePassword(String current_password, String new_password, String new_password_check,
                                      OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(3);
        arrParam.add(new CustomParams("current_password", current_password));
        arrParam.add(new CustomParams("new_password", new_password));
        arrParam.add(new CustomParams("new_password_check", new_password_check));

        simplePostCall(null, listener, arrParam, REQUEST.PASSWORD_CHANGE, false);

    }

    /**
     * Both bounds go through CustomParams(String, DateTime), so they are sent to the minute. A
     * null bound throws NullPointerException while it is being formatted, before anything is sent.
     */
    public static void getCalendarEvents(DateTime fromDate, DateTime toDate, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(2);
        arrParam.add(new CustomParams("from_time", fromDate));
        arrParam.add(new CustomParams("to_time", toDate));

        simpleGetCall(null, listener, arrParam, REQUEST.CALENDAR_GET_EVENTS, true);
    }

    /**
     * Uses the same endpoint as the range overload, filtered by a single id instead of a time
     * span.
     */
    public static void getCalendarEvents(String id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("id",id));

        simpleGetCall(null, listener, arrParam, REQUEST.CALENDAR_GET_EVENTS, true);
    }

    /**
     * Start and end arrive as preformatted strings, unlike getCalendarEvents, which formats
     * DateTime values itself. invite_userids must be non-null; an empty array simply omits the
     * invite_userids key.
     */
    public static void createEvent(long allDay, String startDate, String endDate, String eventSubject, long companyId,
                                   long userId, String[] invite_userids, String notes, long work_nature_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(9);
        arrParam.add(new CustomParams("from_time", startDate));
        arrParam.add(new CustomParams("to_time", endDate));
        arrParam.add(new CustomParams("subject", eventSubject));
        arrParam.add(new CustomParams("work_nature", work_nature_id));
        arrParam.add(new CustomParams("all_day", allDay));
        arrParam.add(new CustomParams("company_id", companyId));
        arrParam.add(new CustomParams("contact_id", userId));

        // The length check stops deleteCharAt from running on an empty builder, where index -1
        // would throw. For {"3","7"} the loop builds "3,7," and removing the last character gives
        // "3,7".
        if (invite_userids.length > 0) {
            StringBuilder invite_userids_builder = new StringBuilder();
            for (String invite_userid : invite_userids) {
                invite_userids_builder.append(invite_userid);
                invite_userids_builder.append(",");
            }
            invite_userids_builder.deleteCharAt(invite_userids_builder.length() - 1);
            arrParam.add(new CustomParams("invite_userids", invite_userids_builder.toString()));
        }

        arrParam.add(new CustomParams("notes", notes));
        arrParam.add(new CustomParams("thismonth", ""));
        arrParam.add(new CustomParams("thismonth", ""));

        simplePostCall(null, listener, arrParam, REQUEST.CALENDAR_CREATE_EVENT, true);
    }

    /**
     * Uses the same field set and the same invite joining as createEvent, plus the event id that
     * tells the server which event to change.
     */
    public static void editEvent(long id, String startDateString, String endDateString, String eventName, long job_type, long allDay,
                                 long companyId, long contact_id, String[] invite_userids, String notes, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(10);
        arrParam.add(new CustomParams("id", id));
        arrParam.add(new CustomParams("from_time", startDateString));
        arrParam.add(new CustomParams("to_time", endDateString));
        arrParam.add(new CustomParams("subject", eventName));
        arrParam.add(new CustomParams("work_nature", job_type));
        arrParam.add(new CustomParams("all_day", allDay));
        arrParam.add(new CustomParams("company_id", companyId));
        arrParam.add(new CustomParams("contact_id", contact_id));

        if (invite_userids.length > 0) {
            StringBuilder invite_userids_builder = new StringBuilder();
            for (String invite_userid : invite_userids) {
                invite_userids_builder.append(invite_userid);
                invite_userids_builder.append(",");
            }
            invite_userids_builder.deleteCharAt(invite_userids_builder.length() - 1);
            arrParam.add(new CustomParams("invite_userids", invite_userids_builder.toString()));
        }

        arrParam.add(new CustomParams("notes", notes));
        arrParam.add(new CustomParams("thismonth", ""));

        simplePostCall(null, listener, arrParam, REQUEST.CALENDAR_EDIT_EVENT, true);
    }

    public static void postWorkLog(@NonNull Long company_id,
                                   Long factory_id,
                                   @NonNull Long contact_id,
                                   @NonNull Long nature_id,
                                   @NonNull String content,
                                   ArrayList<String> model_id,
                                   Long progress_id,
                                   Long project_progress_id,
                                   @NonNull DateTime visit_start_date,
                                   @NonNull DateTime visit_end_date,
                                   DateTime next_start_date,
                                   DateTime next_end_date, OnApiRequestListener listener) {

        ArrayList<CustomParams> arrParam = new ArrayList<>(6);
        arrParam.add(new CustomParams("company_id", company_id));
        arrParam.add(new CustomParams("contact_id", contact_id));
        arrParam.add(new CustomParams("nature_id", nature_id));
        arrParam.add(new CustomParams("content", content));
        // Visit dates go through CustomParams(String, DateTime) and so carry no seconds, unlike
        // the dates in the repair forms.
        arrParam.add(new CustomParams("visit_start_date", visit_start_date));
        arrParam.add(new CustomParams("visit_end_date", visit_end_date));

        if (isNotEmptyField(factory_id)){
            arrParam.add(new CustomParams("factory_id", factory_id));
        }

        // model_id is sent as one comma-joined string. A null or empty list omits the key
        // altogether.
        if (model_id != null && model_id.size() > 0 ){
            arrParam.add(new CustomParams("model_id", convertArrayToString(model_id)));
        }

        if (isNotEmptyField(progress_id)){
            arrParam.add(new CustomParams("progress_id", progress_id));
        }

        if (isNotEmptyField(project_progress_id)){
            arrParam.add(new CustomParams("project_progress_id", project_progress_id));
        }

        if (isNotEmptyField(next_start_date)){
            arrParam.add(new CustomParams("next_start_date", next_start_date));
        }

        if (isNotEmptyField(next_end_date)){
            arrParam.add(new CustomParams("next_end_date", next_end_date));
        }

        simplePostCall(null, listener, arrParam, REQUEST.WORK_LOG_POST, true);
    }

    /**
     * Joins the items with commas and no trailing separator: ["A","B","C"] gives "A,B,C", a single
     * item gives just that item, and an empty list gives the empty string.
     */
    private static String convertArrayToString(ArrayList<String> arr){
        String str = "";
        for (int i = 0; i < arr.size(); i++){
            if( i == 0) {
                str = str.concat(arr.get(i));
            }else {
                str = str.concat("," + arr.get(i));
            }
        }
        return str;
    }

    private static String convertArrToString(ArrayList<Long> arr){
        String str = "";
        for (int i = 0; i < arr.size(); i++){
            if( i == 0) {
                str = str.concat(String.valueOf(arr.get(i)));
            }else {
                str = str.concat("," + String.valueOf(arr.get(i)));
            }
        }
        return str;
    }

    /**
     * The reply goes to RealmManager because returnResultJson is false. The listener learns only
     * the mapped status and what that call returns.
     */
    public static void postProductBookmark(long modelId, OnApiRequestListener listener) {
        Log.i("postProductBookmark", modelId + "");
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("model_id", String.valueOf(modelId)));

        simplePostCall(null, listener, arrParam, REQUEST.PRODUCT_BOOKMARK_POST, false);
    }

    /**
     * Reports that one item of a named function was viewed. Both values are sent unfiltered, and
     * the reply is handled by RealmManager.
     */
    public static void postSystemViewLog(String functionName, String viewItem, OnApiRequestListener listener) {
        Log.i("postSystemViewLog", functionName + " " + viewItem);
        ArrayList<CustomParams> arrParam = new ArrayList<>(2);
        arrParam.add(new CustomParams("function_name", functionName));
        arrParam.add(new CustomParams("view_item", viewItem));

        simplePostCall(null, listener, arrParam, REQUEST.SYSTEM_VIEW_LOG_POST, false);
    }

    /**
     * Follows the same rules as postWorkLog. work_id is also required and names the entry being
     * updated; a null work_id throws while it is being unboxed.
     */
    public static void updateWorkLog(@NonNull Long work_id,
                                     @NonNull Long company_id,
                                     Long factory_id,
                                     @NonNull Long contact_id,
                                     @NonNull Long nature_id,
                                     @NonNull String content,
                                     ArrayList<String> model_id,
                                     Long progress_id,
                                     Long project_progress_id,
                                     @NonNull DateTime visit_start_date,
                                     @NonNull DateTime visit_end_date,
                                     DateTime next_start_date,
                                     DateTime next_end_date, OnApiRequestListener listener) {

        ArrayList<CustomParams> arrParam = new ArrayList<>(7);
        arrParam.add(new CustomParams("work_id", work_id));
        arrParam.add(new CustomParams("company_id", company_id));
        arrParam.add(new CustomParams("contact_id", contact_id));
        arrParam.add(new CustomParams("nature_id", nature_id));
        arrParam.add(new CustomParams("content", content));
        arrParam.add(new CustomParams("visit_start_date", visit_start_date));
        arrParam.add(new CustomParams("visit_end_date", visit_end_date));

        if (isNotEmptyField(factory_id)){
            arrParam.add(new CustomParams("factory_id", factory_id));
        }

        if (model_id != null && model_id.size() > 0 ){
            arrParam.add(new CustomParams("model_id", convertArrayToString(model_id)));
        }

        if (isNotEmptyField(progress_id)){
            arrParam.add(new CustomParams("progress_id", progress_id));
        }

        if (isNotEmptyField(project_progress_id)){
            arrParam.add(new CustomParams("project_progress_id", project_progress_id));
        }

        if (isNotEmptyField(next_start_date)){
            arrParam.add(new CustomParams("next_start_date", next_start_date));
        }

        if (isNotEmptyField(next_end_date)){
            arrParam.add(new CustomParams("next_end_date", next_end_date));
        }

        simplePostCall(null, listener, arrParam, REQUEST.WORK_LOG_UPDATE, true);
    }

    /**
     * The event id doubles as the tag, autoboxed to a Long, so the listener can tell which delete
     * finished when several run at once.
     */
    public static void deleteEvent(long id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("id", String.valueOf(id)));

        simplePostCall(id, listener, arrParam, REQUEST.CALENDAR_DELETE, false);
    }

    /**
     * Mirrors postProductBookmark against the delete endpoint, with the reply again handled by
     * RealmManager.
     */
    public static void deleteProductBookmark(long modelId, OnApiRequestListener listener) {
        Log.i("deleteProductBookmark", modelId + "");
        ArrayList<CustomParams> arrayList = new ArrayList<>(1);
        arrayList.add(new CustomParams("model_id", String.valueOf(modelId)));

        simplePostCall(null, listener, arrayList, REQUEST.PRODUCT_BOOKMARK_DELETE, false);
    }

    /**
     * The caller's tag is passed unchanged to the callbacks. String.valueOf on the String id
     * returns it as it is, and a null id becomes the text "null".
     */
    public static void createRepairMessage(Object tag, String id, String discuss_content, long user_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(3);
        arrParam.add(new CustomParams("repair_id", String.valueOf(id)));
        arrParam.add(new CustomParams("discuss_content", discuss_content));
        arrParam.add(new CustomParams("user_id", String.valueOf(user_id)));

        simplePostCall(tag, listener, arrParam, REQUEST.REPAIR_MESSAGES_POST, true);
    }

    /**
     * worklog_id and user_id are turned into decimal text. The tag and the parsed JSON result go
     * back to the listener.
     */
    public static void createWorkLogMessage(Object tag, long id, String discuss_content, long user_id, OnApiRequestListener listener) {
        Log.i(TAG, "Api: createWorkLogMessage");
        ArrayList<CustomParams> arrParam = new ArrayList<>(3);
        arrParam.add(new CustomParams("worklog_id", String.valueOf(id)));
        arrParam.add(new CustomParams("discuss_content", discuss_content));
        arrParam.add(new CustomParams("user_id", String.valueOf(user_id)));

        simplePostCall(tag, listener, arrParam, REQUEST.WORK_LOG_MESSAGES_POST, true);
    }

    /**
     * Posts a message to one sales case. The reply is parsed as JSON and the tag is handed back
     * with it.
     */
    public static void createSalesCaseMessage(Object tag, String id, String discuss_content, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(2);
        arrParam.add(new CustomParams("salescase_id", String.valueOf(id)));
        arrParam.add(new CustomParams("discuss_content", discuss_content));

        simplePostCall(tag, listener, arrParam, REQUEST.SALES_CASE_DISCUSS_POST, true);
    }

    /**
     * Every field, issue_description included, passes through isNotEmptyField, so a null, empty or
     * negative value is simply not sent. Dates are formatted here with Joda patterns rather than
     * through CustomParams: request_date to the day only, and the other dates down to the second.
     */
    public static void createNewRepairForm(@NonNull String issue_description,
                                           Long status,
                                           Long request_user_id,
                                           DateTime request_date,
                                           Long company_id,
                                           String department,
                                           Long contact_id,
                                           String address,
                                           String job_title,
                                           String work_phone,
                                           String ext_number,
                                           String cell_phone,
                                           String email,
                                           String model_name,
                                           String serial_number,
                                           DateTime shipping_date,
                                           DateTime warranty_expire_date,
                                           String issue_type,
                                           String fix_user_id,
                                           DateTime repair_date,
                                           String solution_description,
                                           String replacement_parts,
                                           String used_status,
                                           String return_status,
                                           String price,
                                           String source,
                                           OnApiRequestListener listener) {

        ArrayList<CustomParams> arrayList = new ArrayList<>();
        if(isNotEmptyField(issue_description)) {
            arrayList.add(new CustomParams("issue_description", issue_description));
        }

        if(isNotEmptyField(status)) {
            arrayList.add(new CustomParams("status", status));
        }

        if(isNotEmptyField(request_user_id)) {
            arrayList.add(new CustomParams("request_user_id", request_user_id));
        }

        if(isNotEmptyField(request_date)) {
            // Joda's pattern toString uses the DateTime's own zone, so the text shows the time in
            // whatever zone the caller built the value in.
            arrayList.add(new CustomParams("request_date", request_date.toString("yyyy-MM-dd")));
        }

        if(isNotEmptyField(company_id)) {
            arrayList.add(new CustomParams("company_id", company_id));
        }

        if(isNotEmptyField(department)) {
            arrayList.add(new CustomParams("department", department));
        }

        if(isNotEmptyField(contact_id)) {
            arrayList.add(new CustomParams("contact_id", contact_id));
        }

        if(isNotEmptyField(address)) {
            arrayList.add(new CustomParams("address", address));
        }

        if(isNotEmptyField(job_title)) {
            arrayList.add(new CustomParams("job_title", job_title));
        }

        if(isNotEmptyField(work_phone)) {
            arrayList.add(new CustomParams("work_phone", work_phone));
        }

        if(isNotEmptyField(ext_number)) {
            arrayList.add(new CustomParams("ext_number", ext_number));
        }

        if(isNotEmptyField(cell_phone)) {
            arrayList.add(new CustomParams("cell_phone", cell_phone));
        }

        if(isNotEmptyField(email)) {
            arrayList.add(new CustomParams("email", email));
        }

        if(isNotEmptyField(model_name)) {
            arrayList.add(new CustomParams("model_name", model_name));
        }

        if(isNotEmptyField(serial_number)) {
            arrayList.add(new CustomParams("serial_number", serial_number));
        }

        if(isNotEmptyField(shipping_date)) {
            arrayList.add(new CustomParams("shipping_date", shipping_date.toString("yyyy-MM-dd HH:mm:ss")));
        }

        if(isNotEmptyField(warranty_expire_date)) {
            arrayList.add(new CustomParams("warranty_expire_date", warranty_expire_date.toString("yyyy-MM-dd HH:mm:ss")));
        }

        if(isNotEmptyField(issue_type)) {
            arrayList.add(new CustomParams("issue_type", issue_type));
        }

        if(isNotEmptyField(fix_user_id)) {
            arrayList.add(new CustomParams("fix_user_id", fix_user_id));
        }

        if(isNotEmptyField(repair_date)) {
            arrayList.add(new CustomParams("repair_date", repair_date.toString("yyyy-MM-dd HH:mm:ss")));
        }

        if(isNotEmptyField(solution_description)) {
            arrayList.add(new CustomParams("solution_description", solution_description));
        }

        if(isNotEmptyField(replacement_parts)) {
            arrayList.add(new CustomParams("replacement_parts", replacement_parts));
        }

        if(isNotEmptyField(used_status)) {
            arrayList.add(new CustomParams("used_status", used_status));
        }

        if(isNotEmptyField(return_status)) {
            arrayList.add(new CustomParams("return_status", return_status));
        }

        if(isNotEmptyField(price)) {
            arrayList.add(new CustomParams("price", price));
        }

        if(isNotEmptyField(source)) {
            arrayList.add(new CustomParams("source", source));
        }

        simplePostCall(null, listener, arrayList, REQUEST.REPAIR_POST, true);

    }

    /**
     * Use to call Repair Update API
     * @param repair_id Use to determine which repair form to update
     * @param issue_description Problem symptoms
     * @param status Status of solution
     * @param request_user_id The owner ( User ID)
     * @param request_date Date application
     * @param company_id User company id
     * @param contact_id User contact id
     * @param model_name  Product name (model name)
     * @param serial_number Product Serial number
     * @param shipping_date Product shipping date
     * @param warranty_expire_date Product warranty Expiration date
     * @param issue_type Problem type (error) - Hardware / Software
     * @param fix_user_id The responsible Engineer(Fix User id)
     * @param repair_date Date of arrival
     * @param solution_description  Description and handling of the problem - Detailed problem
     * @param replacement_parts Replacement spare parts
     * @param used_status Use the machine (Y / N)
     * @param return_status Back the machine (Y / N)
     * @param price Fee
     * @param remark Remarks
     * @param arrivalTime Arrival Time
     * @param leaveTime Depart time
     * @param listener Response
     */
    public static void updateRepairForm(
            @NonNull String repair_id,
            @NonNull String issue_description,
            Long status,
            Long request_user_id,
            DateTime request_date,
            Long company_id,
            Long contact_id,
            String model_name,
            String serial_number,
            DateTime shipping_date,
            DateTime warranty_expire_date,
            String issue_type,
            Long fix_user_id,
            DateTime repair_date,
            String solution_description,
            String replacement_parts,
            String used_status,
            String return_status,
            String price,
            String remark,
            DateTime arrivalTime,
            DateTime leaveTime,
            OnApiRequestListener listener) {
        // repair_id is added with no check, so the target record is always named. Every other
        // field follows the skip-if-empty rule and the date patterns of createNewRepairForm.
        ArrayList<CustomParams> arrayList = new ArrayList<>(1);
        arrayList.add(new CustomParams("repair_id", repair_id));

        if(isNotEmptyField(issue_description)) {
            arrayList.add(new CustomParams("issue_description", issue_description));
        }

        if(isNotEmptyField(status)) {
            arrayList.add(new CustomParams("status", status));
        }

        if(isNotEmptyField(request_user_id)) {
            arrayList.add(new CustomParams("request_user_id", request_user_id));
        }

        if(isNotEmptyField(request_date)) {
            arrayList.add(new CustomParams("request_date", request_date.toString("yyyy-MM-dd")));
        }

        if(isNotEmptyField(company_id)) {
            arrayList.add(new CustomParams("company_id", company_id));
        }

        if(isNotEmptyField(contact_id)) {
            arrayList.add(new CustomParams("contact_id", contact_id));
        }

        if(isNotEmptyField(model_name)) {
            arrayList.add(new CustomParams("model_name", model_name));
        }

        if(isNotEmptyField(serial_number)) {
            arrayList.add(new CustomParams("serial_number", serial_number));
        }

        if(isNotEmptyField(shipping_date)) {
            arrayList.add(new CustomParams("shipping_date", shipping_date.toString("yyyy-MM-dd HH:mm:ss")));
        }

        if(isNotEmptyField(warranty_expire_date)) {
            arrayList.add(new CustomParams("warranty_expire_date", warranty_expire_date.toString("yyyy-MM-dd HH:mm:ss")));
        }

        if(isNotEmptyField(issue_type)) {
            arrayList.add(new CustomParams("issue_type", issue_type));
        }

        if(isNotEmptyField(fix_user_id)) {
            arrayList.add(new CustomParams("fix_user_id", fix_user_id));
        }

        if(isNotEmptyField(repair_date)) {
            arrayList.add(new CustomParams("repair_date", repair_date.toString("yyyy-MM-dd HH:mm:ss")));
        }

        if(isNotEmptyField(solution_description)) {
            arrayList.add(new CustomParams("solution_description", solution_description));
        }

        if(isNotEmptyField(replacement_parts)) {
            arrayList.add(new CustomParams("replacement_parts", replacement_parts));
        }

        if(isNotEmptyField(used_status)) {
            arrayList.add(new CustomParams("used_status", used_status));
        }

        if(isNotEmptyField(return_status)) {
            arrayList.add(new CustomParams("return_status", return_status));
        }

        if(isNotEmptyField(price)) {
            arrayList.add(new CustomParams("price", price));
        }

        if(isNotEmptyField(remark)) {
            arrayList.add(new CustomParams("remark", remark));
        }

        // arrival_time and leave_time use the same seconds pattern as the other repair dates.
        if(isNotEmptyField(arrivalTime)) {
            arrayList.add(new CustomParams("arrival_time", arrivalTime.toString("yyyy-MM-dd HH:mm:ss")));
        }

        if(isNotEmptyField(leaveTime)) {
            arrayList.add(new CustomParams("leave_time", leaveTime.toString("yyyy-MM-dd HH:mm:ss")));
        }

        simplePostCall(null, listener, arrayList, REQUEST.REPAIR_UPDATE, true);
    }

    /**
     * This and the following no-parameter getters use simpleGetCall's short form with
     * returnResultJson false. Their reply bodies are handed to RealmManager instead of being
     * parsed here.
     */
    public static void getUserCompanyInfo(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.USER_COMPANY_INFO, false);
    }


    public static void getCompany(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.COMPANY_GET, false);
    }

    public static void getUserGroup(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.USER_GROUP, false);
    }

    public static void getUsers(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.USERS, false);
    }

    public static void getWorkNature(final OnApiRequestListener listener) {
        Log.i(TAG, "Api: getWorkNature");
        simpleGetCall(listener, REQUEST.WORK_NATURE_GET, false);
    }

    public static void getAllTranslations(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.TRANSLATIONS_GET, false);
    }

    public static void getProjectProgress(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.PROJECT_PROGRESS_GET, false);
    }

    public static void getWorkProgress(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.WORK_PROGRESS_GET, false);
    }

    /**
     * With an id, the reply is parsed as the JSON envelope and its result is returned to the
     * listener along with the tag. The overload below sends no id and routes the body to
     * RealmManager.
     */
    public static void getWorkLog(Object tag, long id, final OnApiRequestListener listener) {
        Log.i(TAG, "Api: getWorkLog workLogId: " + id);
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("work_id", String.valueOf(id)));

        simpleGetCall(tag, listener, arrParam, REQUEST.WORK_LOG_GET, true);
    }

    public static void getWorkLog(final OnApiRequestListener listener) {
        Log.i(TAG, "Api: getWorkLog");
        simpleGetCall(listener, REQUEST.WORK_LOG_GET, false);
    }

    public static void getRepair(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.REPAIR_GET, false);
    }

    /**
     * Filters the repair list by one id and returns the parsed result instead of storing it.
     */
    public static void getRepair(String id, OnApiRequestListener listener){
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("id",id));

        simpleGetCall(null, listener, arrParam, REQUEST.REPAIR_GET, true);
    }

    /**
     * Filtered by company, but the reply still goes through RealmManager because returnResultJson
     * is false.
     */
    public static void getRepairByCompanyId(long companyId, OnApiRequestListener listener){
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("company_id",String.valueOf(companyId)));

        simpleGetCall(null, listener, arrParam, REQUEST.REPAIR_GET_BY_COMPANY_ID, false);
    }

    public static void getMediaCloudCategories(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.MEDIA_CLOUD_CATEGORIES_GET, false);
    }

    public static void getMediaCloudNames(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.MEDIA_CLOUD_NAMES_GET, false);
    }

    public static void getMediaCloudFiles(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.MEDIA_CLOUD_FILES, false);
    }

    public static void getRepairSkyStatus(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.REPAIR_SKY_STATUS_GET, false);
    }

    public static void getRepairMessages(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.REPAIR_MESSAGES_GET, false);
    }

    public static void getWorkLogMessages(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.WORK_LOG_MESSAGES_GET, false);
    }

    public static void getSalesCaseMessages(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.SALES_CASE_DISCUSS_GET, false);
    }

    /**
     * The caller chooses whether the reply is returned as JSON or stored through RealmManager.
     */
    public static void getProduct(final OnApiRequestListener listener, boolean returnResultJson) {
        simpleGetCall(listener, REQUEST.PRODUCT_GET, returnResultJson);
    }

    /**
     * The code is added without a check, so the key is sent even when the code is null or empty.
     */
    public static void getProductCategory(String lang_code, final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("lang_code", lang_code));
        simpleGetCall(null, listener, arrParam, REQUEST.PRODUCT_CATEGORY, false);
    }

    /**
     * addParam leaves out a null or empty code, whereas getProductCategory always adds the key.
     */
    public static void getRepairProductCategory(String lang_code, final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        addParam(arrParam, "lang_code", lang_code);
        simpleGetCall(null, listener, arrParam, REQUEST.PRODUCT_CATEGORY_GET, false);
    }

    /**
     * productId uses the primitive-long constructor, so even a negative id is sent, together with
     * an unfiltered language code.
     */
    public static void getProductDetail(long productId, String lang_code, final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("id", productId));
        arrParam.add(new CustomParams("lang_code", lang_code));
        simpleGetCall(null, listener, arrParam, REQUEST.PRODUCT_DETAILS, false);
    }

    public static void getContacts(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.CONTACTS_GET, false);
    }

    /**
     * The JSON result goes back to the listener. This constant shares its path with CONTACTS_GET,
     * so only the company_id parameter tells the two apart on the server.
     */
    public static void getContactsByCompanyId(long companyId, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("company_id", companyId));

        simpleGetCall(null, listener, arrParam, REQUEST.CONTACTS_GET_BY_COMPANY_ID, true);
    }

    /**
     * The news list for one language is stored through RealmManager.
     */
    public static void getNews(String langCode, final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("lang_code", langCode));

        simpleGetCall(null, listener, arrParam, REQUEST.NEWS_GET, false);
    }


    /**
     * The 3D list for one language is stored through RealmManager, while get3DDetails returns its
     * result as JSON.
     */
    public static void get3D(String langCode, final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("lang_code", langCode));
        simpleGetCall(null, listener, arrParam, REQUEST.THREE_D, false);
    }

    /**
     * system_type is fixed to android alongside the language code, and the result is returned to
     * the listener.
     */
    public static void get3DDetails(String langCode, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(2);
        arrParam.add(new CustomParams("system_type", "android"));
        arrParam.add(new CustomParams("lang_code", langCode));

        simpleGetCall(null, listener, arrParam, REQUEST.THREE_D_DETAILS, true);
    }

    /**
     * Customer company information
     *
     * @param listener
     */
    public static void getCustomerInfo(final OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.CUSTOMER_INFO_GET, false);
    }

    /**
     * Customer company information from company Id
     *
     * @param listener
     */
    public static void getCustomerInfo(long companyId, final OnApiRequestListener listener) {

        // The company is sent as id here, whereas getCompanyInfoById sends company_id to a
        // different endpoint.
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("id", String.valueOf(companyId)));

        simpleGetCall(null, listener, arrParam, REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_ID, true);
    }

    /**
     * With null parameters, simpleGetCall sends the base endpoint URL with no query string.
     */
    public static void getViewedCustomerInfoList(final OnApiRequestListener listener) {
        simpleGetCall(null, listener, null, REQUEST.VIEWED_CUSTOMER_INFO_GET, true);
    }

    /**
     * Posts one company id and returns the parsed result.
     */
    public static void postViewedCustomerInfoList(long id, final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrayList = new ArrayList<>(1);
        arrayList.add(new CustomParams("company_id", String.valueOf(id)));

        simplePostCall(null, listener, arrayList, REQUEST.VIEWED_CUSTOMER_INFO_POST, true);
    }

    /**
     * Searches by name. The name is percent-encoded into the query by simpleGetCall.
     */
    public static void getCustomerInfoByCompanyName(String companyName, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("company_name", companyName));

        simpleGetCall(null, listener, arrParam, REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME, true);
    }

    /**
     * All three filters are optional strings. When every one is null or empty, the request goes
     * out with no query at all.
     */
    public static void getWorkLogFromCloud(String company_id,
                                           String visit_start_date,
                                           String visit_end_date,
                                           OnApiRequestListener listener) {

        ArrayList<CustomParams> arrParam = new ArrayList<>(3);

        if(isNotEmptyField(company_id))
            arrParam.add(new CustomParams("company_id", company_id));

        if(isNotEmptyField(visit_start_date))
            arrParam.add(new CustomParams("visit_start_date", visit_start_date));

        if(isNotEmptyField(visit_end_date))
            arrParam.add(new CustomParams("visit_end_date", visit_end_date));

        simpleGetCall(null, listener, arrParam, REQUEST.WORK_LOG_CLOUD_GET, true);
    }

    /**
     * salesky_comp_id is sent under the name parent_id.
     */
    public static void getProductRelation(String salesky_comp_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("parent_id", salesky_comp_id));

        simpleGetCall(null, listener, arrParam, REQUEST.PRODUCT_RELATION_GET, true);
    }

    public static void getCompanyInfoById(String id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("company_id", id));

        simpleGetCall(null, listener, arrParam, REQUEST.COMPANYINFO_BY_COMPANYID_GET, true);
    }

    /**
     * The work log id goes out as decimal text through the primitive-long constructor.
     */
    public static void getWorkLogProductList(long work_log_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("work_log_id", work_log_id));

        simpleGetCall(null, listener, arrParam, REQUEST.WORK_LOG_PRODUCT_LIST_GET, true);
    }

    /**
     * path_id_list is forwarded as one string, exactly as the caller formatted it, with no null
     * check.
     */
    public static void postWorkLogProductList(long work_log_id,
                                              long product_id,
                                              String path_id_list,
                                              OnApiRequestListener listener) {

        ArrayList<CustomParams> arrParam = new ArrayList<>(3);
        arrParam.add(new CustomParams("work_log_id", work_log_id));
        arrParam.add(new CustomParams("product_id", product_id));
        arrParam.add(new CustomParams("path_id_list", path_id_list));

        simplePostCall(null, listener, arrParam, REQUEST.WORK_LOG_PRODUCT_LIST_POST, true);
    }

    /**
     * id selects the product-list row to change. work_log_id, product_id and path_id_list are sent
     * again along with it.
     */
    public static void updateWorkLogProductList(long id,
                                                long work_log_id,
                                                long product_id,
                                                String path_id_list,
                                                OnApiRequestListener listener) {

        ArrayList<CustomParams> arrParam = new ArrayList<>(4);
        arrParam.add(new CustomParams("id", id));
        arrParam.add(new CustomParams("work_log_id", work_log_id));
        arrParam.add(new CustomParams("product_id", product_id));
        arrParam.add(new CustomParams("path_id_list", path_id_list));

        simplePostCall(null, listener, arrParam, REQUEST.WORK_LOG_PRODUCT_LIST_UPDATE, true);
    }

    /**
     * Posts only the row id. A negative id is still sent, since no empty check applies.
     */
    public static void deleteWorkLogProductList(long id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("id", id));

        simplePostCall(null, listener, arrParam, REQUEST.WORK_LOG_PRODUCT_LIST_DELETE, true);
    }

    /**
     * repair_id is always added, but product_id and path_id_list are checked for null only, so an
     * empty string is still sent.
     */
    public static void postRepairProductList(String repair_id,
                                             String product_id,
                                             String path_id_list,
                                             OnApiRequestListener listener) {

        ArrayList<CustomParams> arrParam = new ArrayList<>(3);
        arrParam.add(new CustomParams("repair_id", repair_id));

        if(product_id != null)
            arrParam.add(new CustomParams("product_id", product_id));

        if(path_id_list != null)
            arrParam.add(new CustomParams("path_id_list", path_id_list));

        simplePostCall(null, listener, arrParam, REQUEST.REPAIR_PRODUCT_LIST_POST, true);
    }

    /**
     * Fetches the value lists for one language and returns the JSON result.
     */
    public static void getLov(String langCode, OnApiRequestListener listener){
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("lang_code", langCode));
        simpleGetCall(null, listener, arrParam, REQUEST.LOV_GET, true);
    }

    /**
     * Reads one work log through a different endpoint from getWorkLog, returning the parsed
     * result.
     */
    public static void getWorkLogDetail(long work_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("work_id", String.valueOf(work_id)));
        simpleGetCall(null, listener, arrParam, REQUEST.WORK_LOG_DETAIL_GET, true);
    }

    /**
     * The company id becomes decimal text, and the reply is stored through RealmManager.
     */
    public static void getShippingRecord(long company_id, OnApiRequestListener listener){
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("company_id", String.valueOf(company_id)));

        simpleGetCall(null, listener, arrParam, REQUEST.SHIPPING_RECORD_GET_BY_COMPANY_ID, false);
    }

    /**
     * Without a company, the full list goes to RealmManager. The overload below filters by company
     * and returns the JSON result to the listener.
     */
    public static void getDeliveryOrder(OnApiRequestListener listener) {

        simpleGetCall(null, listener, null, REQUEST.DELIVERY_ORDER_GET, false);
    }

    public static void getDeliveryOrder(String company_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrayList = new ArrayList<>(1);
        arrayList.add(new CustomParams("company_id", company_id));
        simpleGetCall(null, listener, arrayList, REQUEST.DELIVERY_ORDER_GET, true);
    }

    /**
     * Both values are sent unfiltered, and the reply goes to RealmManager.
     */
    public static void deleteFile(String id, String type, OnApiRequestListener listener){
        ArrayList<CustomParams> arrayList = new ArrayList<>(3);
        arrayList.add(new CustomParams("id", id));
        arrayList.add(new CustomParams("type", type));
        simplePostCall(null, listener, arrayList, REQUEST.DELETE_FILE, false);
    }

    /**
     * isSalesky picks between two parallel notice endpoints. Both replies are parsed as JSON.
     */
    public static void getNotice(boolean isSalesky, OnApiRequestListener listener) {
        if (isSalesky)
            simpleGetCall(listener, REQUEST.SALESKY_NOTICE_GET, true);
        else
            simpleGetCall(listener, REQUEST.AGENTSKY_NOTICE_GET, true);
    }

    /**
     * Uses only the SaleSky endpoint, with no choice of family as in getNotice.
     */
    public static void getTodayNotice(OnApiRequestListener listener) {
        simpleGetCall(listener, REQUEST.SALESKY_TODAY_NOTICE_GET, true);
    }

    /**
     * Day strings are widened to a full-day span: the start day gets 00:00:00 appended and the end
     * day gets 23:59:59. Passing the same day for both therefore covers that whole day.
     * action_type is also used as the tag, so one listener can tell several dashboard queries
     * apart.
     */
    public static void getDashboardInfo(String action_type, String start_time,
                                        String end_time, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrayList = new ArrayList<>(3);
        arrayList.add(new CustomParams("action_type", action_type));
        arrayList.add(new CustomParams("start_time", start_time + " 00:00:00"));
        arrayList.add(new CustomParams("end_time", end_time + " 23:59:59"));

        simpleGetCall(action_type, listener, arrayList, REQUEST.DASHBOARD_SYSTEM_VIEW_GET, true);

    }

    /**
     * Sales Case Basic Data Get Api
     *
     * @param list Group name, also used as the request tag
     * @param listener
     */
    public static void getSalesCaseBasicData(String list, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrayList = new ArrayList<>(1);
        arrayList.add(new CustomParams("group_name", list));
        simpleGetCall(list, listener, arrayList, REQUEST.SALES_CASE_BASIC_DATA_GET, true);
    }

    /**
     * An empty list has the same effect as null: the URL carries no query parameters.
     */
    public static void getSalesCaseData(OnApiRequestListener listener) {
        simpleGetCall(null, listener, new ArrayList<CustomParams>(1), REQUEST.SALES_CASE_DATA_GET, true);
    }

    /**
     * Either filter may be null and is then omitted, but an empty string is still sent. The tag
     * goes back with the result.
     */
    public static void getSalesCaseData(String tag, String company_id, String sales_case_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrayList = new ArrayList<>(1);

        if(company_id != null)
            arrayList.add(new CustomParams("company_id", company_id));

        if(sales_case_id != null)
            arrayList.add(new CustomParams("sales_case_id", sales_case_id));

        simpleGetCall(tag, listener, arrayList, REQUEST.SALES_CASE_DATA_GET, true);
    }

    public static void postSalesCaseData(DateTime case_createdate,
                                         DateTime case_quoteday,
                                         DateTime case_dealday,
                                         DateTime case_reminder_date,
                                         String company_name,
                                         String group_name,
                                         String contact_name,
                                         String factory_name,
                                         String work_phone,
                                         String cell_phone,
                                         String fax,
                                         String email,
                                         String tax_id,
                                         String case_product_description,
                                         String case_competitor,
                                         String case_strategy,
                                         String case_remark,
                                         Long company_id,
                                         Long group_id,
                                         Long contact_id,
                                         Long factory_id,
                                         @NonNull Long case_stage,
                                         Long case_progress,
                                         Long case_type,
                                         Long case_closerate,
                                         Long case_source,
                                         Long case_validly,
                                         Long case_units,
                                         Long case_payment,
                                         Long case_dealprice,
                                         Long case_periodicity,
                                         Long case_buyissue,
                                         OnApiRequestListener listener){

        ArrayList<CustomParams> arrayList = new ArrayList<>(6);
        addParam(arrayList, "case_createdate", case_createdate);
        addParam(arrayList, "company_id", company_id);
        addParam(arrayList, "company_name", company_name);
        addParam(arrayList, "group_id", group_id);
        addParam(arrayList, "group_name", group_name);
        addParam(arrayList, "contact_id", contact_id);
        addParam(arrayList, "contact_name", contact_name);
        addParam(arrayList, "factory_id", factory_id);
        addParam(arrayList, "factory_name", factory_name);
        addParam(arrayList, "work_phone", work_phone);
        addParam(arrayList, "cell_phone", cell_phone);
        addParam(arrayList, "fax", fax);
        addParam(arrayList, "email", email);
        addParam(arrayList, "tax_id", tax_id);
        addParam(arrayList, "case_stage", case_stage);
        addParam(arrayList, "case_progress", case_progress);
        addParam(arrayList, "case_type", case_type);
        addParam(arrayList, "case_closerate", case_closerate);
        addParam(arrayList, "case_source", case_source);
        addParam(arrayList, "case_product_description", case_product_description);
        addParam(arrayList, "case_quoteday", case_quoteday);
        addParam(arrayList, "case_validly", case_validly);
        addParam(arrayList, "case_dealday", case_dealday);
        addParam(arrayList, "case_units", case_units);
        addParam(arrayList, "case_payment", case_payment);
        addParam(arrayList, "case_dealprice", case_dealprice);
        addParam(arrayList, "case_reminder_date", case_reminder_date);
        addParam(arrayList, "case_periodicity", case_periodicity);
        addParam(arrayList, "case_buyissue", case_buyissue);
        addParam(arrayList, "case_competitor", case_competitor);
        addParam(arrayList, "case_strategy", case_strategy);
        addParam(arrayList, "case_remark", case_remark);

        simplePostCall(null, listener, arrayList, REQUEST.SALES_CASE_DATA_POST, true);
    }

    /**
     * Works like postSalesCaseData with sales_case_id added first. That id also goes through
     * addParam, so an empty string leaves it out of the request.
     */
    public static void updateSalesCaseData(DateTime case_createdate,
                                         DateTime case_quoteday,
                                         DateTime case_dealday,
                                         DateTime case_reminder_date,
                                         String company_name,
                                         String group_name,
                                         String contact_name,
                                         String factory_name,
                                         String work_phone,
                                         String cell_phone,
                                         String fax,
                                         String email,
                                         String tax_id,
                                         String case_product_description,
                                         String case_competitor,
                                         String case_strategy,
                                         String case_remark,
                                         @NonNull String sales_case_id,
                                         Long company_id,
                                         Long group_id,
                                         Long contact_id,
                                         Long factory_id,
                                         @NonNull Long case_stage,
                                         Long case_progress,
                                         Long case_type,
                                         Long case_closerate,
                                         Long case_source,
                                         Long case_validly,
                                         Long case_units,
                                         Long case_payment,
                                         Long case_dealprice,
                                         Long case_periodicity,
                                         Long case_buyissue,
                                         OnApiRequestListener listener){

        ArrayList<CustomParams> arrayList = new ArrayList<>(6);
        addParam(arrayList, "sales_case_id", sales_case_id);
        addParam(arrayList, "case_createdate", case_createdate);
        addParam(arrayList, "company_id", company_id);
        addParam(arrayList, "company_name", company_name);
        addParam(arrayList, "group_id", group_id);
        addParam(arrayList, "group_name", group_name);
        addParam(arrayList, "contact_id", contact_id);
        addParam(arrayList, "contact_name", contact_name);
        addParam(arrayList, "factory_id", factory_id);
        addParam(arrayList, "factory_name", factory_name);
        addParam(arrayList, "work_phone", work_phone);
        addParam(arrayList, "cell_phone", cell_phone);
        addParam(arrayList, "fax", fax);
        addParam(arrayList, "email", email);
        addParam(arrayList, "tax_id", tax_id);
        addParam(arrayList, "case_stage", case_stage);
        addParam(arrayList, "case_progress", case_progress);
        addParam(arrayList, "case_type", case_type);
        addParam(arrayList, "case_closerate", case_closerate);
        addParam(arrayList, "case_source", case_source);
        addParam(arrayList, "case_product_description", case_product_description);
        addParam(arrayList, "case_quoteday", case_quoteday);
        addParam(arrayList, "case_validly", case_validly);
        addParam(arrayList, "case_dealday", case_dealday);
        addParam(arrayList, "case_units", case_units);
        addParam(arrayList, "case_payment", case_payment);
        addParam(arrayList, "case_dealprice", case_dealprice);
        addParam(arrayList, "case_reminder_date", case_reminder_date);
        addParam(arrayList, "case_periodicity", case_periodicity);
        addParam(arrayList, "case_buyissue", case_buyissue);
        addParam(arrayList, "case_competitor", case_competitor);
        addParam(arrayList, "case_strategy", case_strategy);
        addParam(arrayList, "case_remark", case_remark);

        simplePostCall(null, listener, arrayList, REQUEST.SALES_CASE_DATA_UPDATE, true);
    }

    /**
     * Asks for factories with no filter. The empty list means no query parameters.
     */
    public static void getFactory(OnApiRequestListener listener) {
        simpleGetCall(null, listener, new ArrayList<CustomParams>(1), REQUEST.SYSTEM_CUSTOMER_FACTORY_GET, true);
    }

    /**
     * A null or negative company_id is dropped, which makes this the same request as getFactory().
     */
    public static void getFactory(Long company_id, OnApiRequestListener listener) {
        ArrayList<CustomParams> arrayList = new ArrayList<>(1);
        addParam(arrayList, "company_id", company_id);
        simpleGetCall(null, listener, arrayList, REQUEST.SYSTEM_CUSTOMER_FACTORY_GET, true);
    }

    /**
     * Each field is checked for null only, so empty strings are still sent to the server.
     */
    public static void createFactoryContact(String contact_name,
                                            String company_id,
                                            String factory_id,
                                            String workPhone,
                                            String cellPhone,
                                            String email,
                                            OnApiRequestListener listener) {

        ArrayList<CustomParams> arrayList = new ArrayList<>(5);

        if (contact_name != null)
            arrayList.add(new CustomParams("contact_name", contact_name));

        if (company_id != null)
            arrayList.add(new CustomParams("company_id", company_id));

        if (factory_id != null)
            arrayList.add(new CustomParams("factory_id", factory_id));

        if (workPhone != null)
            arrayList.add(new CustomParams("work_phone", workPhone));

        if (cellPhone != null)
            arrayList.add(new CustomParams("cell_phone", cellPhone));

        if (email != null)
            arrayList.add(new CustomParams("email", email));


        simplePostCall(null, listener, arrayList, REQUEST.FACTORY_CONTACTS_POST, true);
    }

    /**
     * The email goes under user_account, the same key login uses for the account, together with
     * the device code. Either one is left out when null.
     */
    public static void requestDevicePermission(String email, String device_code, OnApiRequestListener listener) {

        ArrayList<CustomParams> arrayList = new ArrayList<>(2);

        if(email != null)
            arrayList.add(new CustomParams("user_account", email));

        if(device_code != null)
            arrayList.add(new CustomParams("device_code", device_code));

        simplePostCall(null, listener, arrayList, REQUEST.DEVICE_CODE_EMAIL_POST, true);
    }

    /**
     * isSalesky chooses which notice family the id is deleted from. The id is sent unfiltered.
     */
    public static void deleteNotice(boolean isSalesky, String id, final OnApiRequestListener listener) {
        ArrayList<CustomParams> arrParam = new ArrayList<>(1);
        arrParam.add(new CustomParams("id", id));

        if(isSalesky)
            simplePostCall(null, listener, arrParam, REQUEST.SALESKY_NOTICE_DELETE, true);
        else
            simplePostCall(null, listener, arrParam, REQUEST.AGENTSKY_NOTICE_DELETE, true);
    }

    /**
     * Posts an empty form to the notice family chosen by isSalesky.
     */
    public static void deleteAllNotice(boolean isSalesky, final OnApiRequestListener listener) {
        if(isSalesky)
            simplePostCall(null, listener, null, REQUEST.SALESKY_NOTICE_ALL_DELETE, true);
        else
            simplePostCall(null, listener, null, REQUEST.AGENTSKY_NOTICE_ALL_DELETE, true);
    }

    /**
     * Shorthand for a GET with no tag and no parameters.
     */
    private static void simpleGetCall(OnApiRequestListener listener, REQUEST req_type, boolean needReturnResultJson) {
        simpleGetCall(null, listener, null, req_type, needReturnResultJson);
    }

    /**
     * Builds the URL, starts the call on a pool thread and returns at once; the result arrives
     * later through the listener. The call is not run here but passed to doInBackground. The
     * thread is started before it is added to arrRequest.
     */
    private static void simpleGetCall(Object tag, OnApiRequestListener listener, ArrayList<CustomParams> arrParam,
                                      REQUEST req_type, boolean needReturnResultJson) {
        Log.i(TAG, "Api " + req_type.getURL() + " " + needReturnResultJson);
        // HttpUrl.parse returns null for a string it cannot parse, so this line depends on init
        // having set a valid BASE_URL.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(req_type.getURL()).newBuilder();

        if (arrParam != null) {
            for (CustomParams param : arrParam) {
                Log.i(TAG, param.getName() + " " + param.getValue());
                // addQueryParameter percent-encodes both name and value, so spaces or ampersands
                // inside a value do not split the query.
                httpBuilder.addQueryParameter(param.getName(), param.getValue());
            }
        }

        HttpUrl url = httpBuilder.build();

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // newCall only prepares the request. Nothing is sent until call.execute runs in
        // doInBackground.
        Call api_call = client.newCall(request);
        ApiThread thread = new ApiThread(req_type, listener, tag, needReturnResultJson);
        // THREAD_POOL_EXECUTOR lets requests run in parallel, instead of one after another as on
        // AsyncTask's default serial executor.
        thread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_call);

        // Registered so that getActiveRequest can count it and cancelAll can reach its call.
        addRequestToList(thread);
    }

    /**
     * Follows the same flow as simpleGetCall, but the pairs travel in an
     * application/x-www-form-urlencoded body and the URL carries no query.
     */
    private static void simplePostCall(Object tag, OnApiRequestListener listener, ArrayList<CustomParams> arrParam,
                                       REQUEST req_type, boolean needReturnResultJson) {
        Log.i(TAG, "Api " + req_type.getURL() + " " + needReturnResultJson);
        FormBody formBody;
        FormBody.Builder formBuilder = new FormBody.Builder();

        if (arrParam != null) {
            for (CustomParams param : arrParam) {
                // Only the name is logged, values may hold passwords or tokens
                Log.i(TAG, param.getName());
                formBuilder.add(param.getName(), param.getValue());
            }
        }

        formBody = formBuilder.build();

        Request request = new Request.Builder()
                .url(req_type.getURL())
                .post(formBody)
                .build();

        Call api_call = client.newCall(request);
        Api.ApiThread thread = new ApiThread(req_type, listener, tag, needReturnResultJson);
        thread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, api_call);

        addRequestToList(thread);
    }

    /**
     * Holds each ApiThread started by the two send helpers. An entry leaves only when
     * getActiveRequest finds it completed, so finished threads stay listed until the next count.
     */
    private final static ArrayList<Api.ApiThread> arrRequest = new ArrayList<>();

    private static void addRequestToList(Api.ApiThread thread) {
        arrRequest.add(thread);
    }

    /**
     * Walks the list with an iterator, so completed threads can be removed during the same pass.
     * With two running LOGIN threads and one finished one, it drops the finished entry and returns
     * 2 for LOGIN. A thread counts as active from when it is listed until onPostExecute sets
     * isCompleted.
     */
    public static int getActiveRequest(REQUEST nReq) {
        int nActive = 0;
        Iterator<Api.ApiThread> iterator = arrRequest.iterator();
        while (iterator.hasNext()) {
            Api.ApiThread aRequest = iterator.next();
            if (aRequest.isCompleted()) {
                iterator.remove();
                continue;
            }
            if (aRequest.getReqType() == nReq)
                nActive++;
        }

        return nActive;
    }

    /**
     * Returns true when the system reports an active network that is connected. It needs
     * appContext, so init must have run.
     */
    private static boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Goes beyond the connectivity check by resolving a fixed host name. A lookup that returns an
     * address gives true. Any IOException, which includes an unknown host, is logged and gives
     * false, as does having no network.
     */
    private static boolean hasInternetAccess() {
        if (isNetworkAvailable()) {
            try {
                InetAddress ipAddr = InetAddress.getByName("google.com");
                return !ipAddr.equals("");

            } catch (IOException e) {
                Log.e(TAG, "Error checking internet connection", e);
            }
        } else {
            Log.d(TAG, "No network available!");
        }
        return false;
    }

    /**
     * Runs one OkHttp call off the main thread and reports back on the main thread. doInBackground
     * returns a String array holding the error name, status, message and result, and onPostExecute
     * turns it into a listener callback.
     */
    public static class ApiThread extends AsyncTask<Call, Object, String[]> {
        REQUEST reqType;
        OnApiRequestListener listener;
        Call call;
        Object tag;
        boolean returnResultJson;
        /**
         * Set only in onPostExecute, so it stays false until the result is being delivered.
         */
        boolean isCompleted = false;

        public ApiThread(REQUEST reqType, OnApiRequestListener listener, Object tag, boolean returnResultJson) {
            this.reqType = reqType;
            this.listener = listener;
            this.tag = tag;
            this.returnResultJson = returnResultJson;
        }

        public boolean isCompleted() {
            return isCompleted;
        }

        public REQUEST getReqType() {
            return reqType;
        }

        /**
         * Null until doInBackground has passed the network check and stored the call; cancelAll
         * checks for that.
         */
        public Call getCall() {
            return call;
        }

        @Override
        protected String[] doInBackground(Call... params) {
            Response response = null;

            try {
                // The check runs before the call is stored. A failure here returns NETWORK_ERROR
                // without executing the call and leaves call null.
                if(!Api.hasInternetAccess()) {
                    return new String[]{Error.NETWORK_ERROR.toString(), null};
                }

                Log.i(TAG, reqType.name() + " S");
                long startTime = System.currentTimeMillis();
                call = params[0];

                // execute blocks this pool thread until the reply arrives. A cancel from cancelAll
                // makes it throw IOException, which is reported as Error.OTHER.
                response = call.execute();

                String[] data;

                if (returnResultJson) {
                    // body().string() reads the whole reply into memory and can be read only once,
                    // so the same string is logged and then parsed.
                    String jsonString = response.body().string();

                    Log.i(TAG, reqType.name() + " response.body " + jsonString);

                    JSONObject content = new JSONObject(jsonString);

                    // getString throws JSONException for a missing key, so a reply without status
                    // or msg fails as JSON_EXCEPTION. It also returns a numeric value as text,
                    // which onPostExecute later turns back into a number.
                    String status = content.getString("status");
                    String msg = content.getString("msg");

                    // LOGOUT skips the result key, so its reply needs only status and msg.
                    if(reqType == REQUEST.LOGOUT)
                        data = new String[]{null, status, msg, null};
                    else {
                        String result = content.getString("result");
                        // Slot 0 is null for no error, followed by status, message and result,
                        // which is the layout onPostExecute reads.
                        data = new String[]{null, status, msg, result};
                    }
                } else {

                    // For non-JSON requests, the body stream and the request type go to
                    // RealmManager, and its return value is used as the result array. It must
                    // follow the same four-slot layout: the log below reads slots 1 and 2, and
                    // onPostExecute reads 0, 1 and 3.
                    data = RealmManager.saveDataToRealm(response.body().byteStream(), reqType);
                }

                long endTime = System.currentTimeMillis();
                Log.e(TAG, reqType.name() + " E cost time: " + (endTime - startTime) + "ms");
                Log.i(TAG, reqType.name() + "\nstatus= " + data[1] + "\nmsg= " + data[2]);

                // data holds: error, status code, message, result
                return data;
            } catch (IOException e) {
                e.printStackTrace();
                // A one-element array is enough for a failure, because onPostExecute reads only
                // slot 0 when it is non-null.
                return new String[]{Error.OTHER.toString()};
            } catch (JSONException e) {
                //noinspection ThrowablePrintedToSystemOut
                e.printStackTrace();
                return new String[]{Error.JSON_EXCEPTION.toString()};
            } catch (JsonIOException e) {
                //noinspection ThrowablePrintedToSystemOut
                e.printStackTrace();
                // The Gson JsonIOException is reported the same way as an org.json parse failure.
                return new String[]{Error.JSON_EXCEPTION.toString()};
            } finally {
                // Closes the response on each path after execute, including exceptions, so the
                // body and its connection are released. On the early network-error return,
                // response is still null and nothing is closed.
                if (response != null)
                    response.close();
            }

        }

        /**
         * Runs on the main thread after doInBackground. Marking completion first means
         * getActiveRequest stops counting this request even while the listener is still running.
         * listener must be non-null, since every branch calls it.
         */
        @Override
        protected void onPostExecute(String[] results) {
            isCompleted = true;

            // A non-null slot 0 is an Error name from doInBackground; for example, "NETWORK_ERROR"
            // becomes Error.NETWORK_ERROR.
            if (results[0] != null) {
                listener.onFail(tag, reqType, Error.valueOf(results[0]));
            } else {
                // The status text must be an integer string. "0" leads to success, and non-numeric
                // text would throw NumberFormatException here on the main thread.
                Integer code = Integer.valueOf(results[1]); // status code (status)
                String data = results[3]; //results

                // Only status 0 succeeds, and the listener then gets slot 3. For example, 204 goes
                // to NO_RESULTS, 405 to SESSION_EXPIRED and 101 to DEVICE_CODE_MUST_BE_ENABLE,
                // while an unmapped value such as 400 falls to Error.OTHER.
                if (code == CODE_STATUS_OK) {
                    listener.onSuccess(tag, reqType, data);
                } else if (code == CODE_STATUS_DEVICE_CODE_MUST_BE_ENABLE) {
                    listener.onFail(tag, reqType, Error.DEVICE_CODE_MUST_BE_ENABLE);
                } else if (code == CODE_STATUS_DEVICE_CODE_NOT_ENABLE_102) {
                    listener.onFail(tag, reqType, Error.DEVICE_CODE_NOT_ENABLE_102);
                } else if (code == CODE_STATUS_DEVICE_CODE_NOT_ENABLE_103) {
                    listener.onFail(tag, reqType, Error.DEVICE_CODE_NOT_ENABLE_103);
                } else if (code == CODE_STATUS_DEVICE_CODE_NOT_FOUND) {
                    listener.onFail(tag, reqType, Error.DEVICE_CODE_NOT_FOUND);
                } else if (code == CODE_STATUS_NO_RESULTS) {
                    listener.onFail(tag, reqType, Error.NO_RESULTS);
                } else if (code == CODE_STATUS_SESSION_EXPIRED) {
                    listener.onFail(tag, reqType, Error.SESSION_EXPIRED);
                } else if (code == CODE_STATUS_NOT_CORRECT_PASSWORD) {
                    listener.onFail(tag, reqType, Error.NOT_CORRECT_PASSWORD);
                } else if (code == CODE_STATUS_LOGIN_NUMBER_LIMIT) {
                    listener.onFail(tag, reqType, Error.LOGIN_NUMBER_LIMIT);
                } else {
                    listener.onFail(tag, reqType, Error.OTHER);
                }

            }
        }
    }

    /**
     * Null and the empty string count as empty. Whitespace such as a single space does not, so it
     * would still be sent.
     */
    private static boolean isNotEmptyField(String testString){
        return testString != null && testString.length() > 0;
    }

    /**
     * -1 (EMPTY_FIELD_INTEGER) and every other negative number count as empty, while zero and
     * above count as present. For example, -5 is skipped and 0 is sent.
     */
    private static boolean isNotEmptyField(long testLong){
        return (testLong != EMPTY_FIELD_INTEGER && testLong >= 0);
    }

    /**
     * Only null counts as empty for a DateTime. Any instant, however early, is sent.
     */
    private static boolean isNotEmptyField(DateTime dateTime){
        return dateTime != null;
    }

    /**
     * Checks for null before unboxing, then applies the long rule, so null, -1 and other negative
     * values are all treated alike.
     */
    private static boolean isNotEmptyField(Long testLong){
        return testLong != null && isNotEmptyField(testLong.longValue());
    }

    /**
     * Cancels the OkHttp call of each listed thread. Threads whose call is still null have not yet
     * passed the network check; they are skipped and go on to run. A cancelled call throws
     * IOException in doInBackground, so its listener still gets onFail with Error.OTHER. Finished
     * threads are included, where cancel has no effect, and the list itself is left unchanged.
     */
    public static void cancelAll(){
        for(Api.ApiThread apiThread : arrRequest){
            if(apiThread.getCall() != null)
                apiThread.getCall().cancel();
        }
    }


}
