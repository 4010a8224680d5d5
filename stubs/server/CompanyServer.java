// Stand-in for the company server the app talks to (Api.java, FileManagerHelper uploads and
// AppVersionChecker's APK folder): a small in-process HTTP server on a free loopback port, its data
// seeded from stubs/server/data.json and its files served from stubs/server/files/.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.gson.JsonObject;

public class CompanyServer {

    public static final String SESSION_COOKIE = "PHPSESSID";

    /**
     * One endpoint. It answers through the call, and runs under the server's lock, so it may read
     * and change the data freely.
     */
    public interface Handler {
        void handle(Call call) throws IOException;
    }

    private static class Route {
        final boolean needsLogin;
        final Handler handler;

        Route(boolean needsLogin, Handler handler) {
            this.needsLogin = needsLogin;
            this.handler = handler;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    final File dir;
    final Data data;

    private CompanyServer(File dir) throws IOException {
        this.dir = dir;
        data = new Data(new File(dir, "data.json"));

        // The routing table: path -> handler, one block per area. false: answered without a login.
        StartApi start = new StartApi(this);
        route("/api/GetAllTranslation.php", false, start::translations);
        route("/api/M_SaleSky_Login.php", false, start::login);
        route("/api/SF_Device_Code_Email_Post.php", false, start::deviceCodeEmail);
        route("/api/M_Logout.php", false, start::logout);
        route("/api/M_SaleSky_UserCompanyInfo.php", true, start::userCompanyInfo);
        route("/api/Lov_Get.php", true, start::lov);

        NewsApi news = new NewsApi();
        route("/api/M_SaleSky_News_Get.php", true, news::news);
        route("/api/M_AgentSky_Notice_Get.php", true, news::notices);
        route("/api/M_AgentSky_Notice_Delete.php", true, news::deleteNotice);
        route("/api/M_AgentSky_Notice_AllDelete.php", true, news::deleteAllNotices);

        FileApi files = new FileApi(this);
        route("/api/M_SaleSky_FileUpload_Post.php", true, files::upload);
        route("/files/", false, files::file);
        route("/apk/", false, files::apkFolder);

        SettingsApi settings = new SettingsApi();
        route("/api/M_SaleSky_PasswordChange.php", true, settings::changePassword);
        route("/api/M_SaleSky_Users.php", true, settings::users);
        route("/api/M_SaleSky_UserGroup.php", true, settings::userGroups);
        route("/api/M_SaleSky_WorkNature.php", true, settings::workNatures);
        route("/api/M_SaleSky_ProgressStatus.php", true, settings::workProgresses);
        route("/api/M_SaleSky_ProjectProgress.php", true, settings::projectProgresses);

        DashboardApi dashboard = new DashboardApi();
        route("/api/M_DashBoard_System_View_Get.php", true, dashboard::systemView);

        CalendarApi calendar = new CalendarApi();
        route("/api/M_SaleSky_Calendar.php", true, calendar::events);
        route("/api/M_SaleSky_Calendar_Post.php", true, calendar::create);
        route("/api/M_SaleSky_Calendar_Update.php", true, calendar::edit);
        route("/api/M_SaleSky_Calendar_Delete.php", true, calendar::delete);

        CompanyApi companies = new CompanyApi();
        route("/api/SF_Company.php", true, companies::companies);
        route("/api/M_SaleSky_Company.php", true, companies::createCompany);
        route("/api/M_SaleSky_Contacts.php", true, companies::contacts);
        route("/api/M_ServiceSky_System_Customer_Factory_Get.php", true, companies::factories);
        route("/api/M_ServiceSky_Factory_Contacts_Post.php", true, companies::createFactoryContact);

        ProductApi products = new ProductApi();
        route("/api/M_SaleSky_Product_Get.php", true, products::products);
        route("/api/M_SaleSky_ProductCategories.php", true, products::categories);
        route("/api/M_SaleSky_Product_GetAll.php", true, products::details);
        route("/api/M_SaleSky_Product_Bookmark_Post.php", true, products::bookmark);
        route("/api/M_SaleSky_Product_Bookmark_Delete.php", true, products::deleteBookmark);
        route("/api/W_Product_Category_Salesky_Lang_Get.php", true, products::chooserCategories);
        route("/api/W_Product_Category_Relation_Salesky_Comp_Get.php", true, products::relations);
        route("/api/M_System_View_Log_Post.php", true, products::viewLog);

        MediaCloudApi mediaCloud = new MediaCloudApi();
        route("/api/M_SaleSky_Media_Cloud_Get.php", true, mediaCloud::folders);
        route("/api/M_SaleSky_Media_Cloud_Id_Name_Get.php", true, mediaCloud::names);
        route("/api/M_SaleSky_Media_Cloud_File_PropertiesAndTags_Get.php", true, mediaCloud::files);
        route("/api/M_SaleSky_FileDelete_Post.php", true, mediaCloud::deleteFile);

        ThreeDApi threeD = new ThreeDApi();
        route("/api/M_SaleSky_Product_List_3d_Get.php", true, threeD::machines);
        route("/api/M_SaleSky_Product_List_3d_Detail_Get.php", true, threeD::details);

        CustomerApi customers = new CustomerApi();
        route("/api/W_My_Company_Get.php", true, customers::viewed);
        route("/api/W_My_Company_Post.php", true, customers::postViewed);
        route("/api/W_SaleSky_Company_Cloud_Search_Get.php", true, customers::search);
        route("/api/M_SaleSky_CompanyInfo_GetByCompanyId_Total.php", true, customers::companyInfo);
        route("/api/M_SaleSky_CompanyInfo_GetAll.php", true, customers::customerInfo);
        route("/api/M_ServiceSky_Delivery_Order_Get.php", true, customers::deliveryOrders);
        route("/api/M_SaleSky_ShippingRecord_GetByCompanyId.php", true, customers::shippingRecords);

        SalesCaseApi salesCases = new SalesCaseApi();
        route("/api/M_Sales_Case_Basic_Data_Get.php", true, salesCases::basicData);
        route("/api/M_Sales_Case_Data_Get.php", true, salesCases::cases);
        route("/api/M_Sales_Case_Data_Post.php", true, salesCases::post);
        route("/api/M_Sales_Case_Data_Update.php", true, salesCases::update);
        route("/api/M_SaleSky_Sales_Case_Discuss_Get.php", true, salesCases::messages);
        route("/api/M_SaleSky_Sales_Case_Discuss_Post.php", true, salesCases::postMessage);

        WorkLogApi workLogs = new WorkLogApi();
        route("/api/M_SaleSky_WorkLog_Get.php", true, workLogs::get);
        route("/api/W_SaleSky_WorkLog_Get.php", true, workLogs::get);
        route("/api/SF_WorkLog_Cloud_Search_Get.php", true, workLogs::cloud);
        route("/api/M_SaleSky_WorkLog_GetByCompanyId.php", true, workLogs::cloud);
        route("/api/M_SaleSky_WorkLog_Post.php", true, workLogs::post);
        route("/api/W_SaleSky_WorkLog_Update.php", true, workLogs::update);
        route("/api/M_SaleSky_WorkLog_Discuss_Get.php", true, workLogs::messages);
        route("/api/M_SaleSky_WorkLog_Discuss_Post.php", true, workLogs::postMessage);
        route("/api/W_Work_Log_Product_List_Get.php", true, workLogs::products);
        route("/api/W_Work_Log_Product_List_Post.php", true, workLogs::postProduct);
        route("/api/W_Work_Log_Product_List_Update.php", true, workLogs::updateProduct);
        route("/api/W_Work_Log_Product_List_Delete.php", true, workLogs::deleteProduct);

        RepairApi repairs = new RepairApi();
        route("/api/M_ServiceSky_RepairSky_List_Get.php", true, repairs::get);
        route("/api/M_SaleSky_Repair_GetByCompanyId.php", true, repairs::byCompany);
        route("/api/M_SaleSky_Repair_Post.php", true, repairs::post);
        route("/api/M_SaleSky_Repair_Update.php", true, repairs::update);
        route("/api/M_SaleSky_Repair_Sky_Discuss_Get.php", true, repairs::messages);
        route("/api/M_SaleSky_Repair_Sky_Discuss_Post.php", true, repairs::postMessage);
        route("/api/M_SaleSky_Repair_Sky_Status_Get.php", true, repairs::statuses);
        route("/api/W_Repair_Sky_Product_List_Post.php", true, repairs::postProduct);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::dispatch);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
    }

    /**
     * Starts a server seeded from stubs/server/ under the working directory (the project's root).
     */
    public static CompanyServer start() throws IOException {
        CompanyServer server = new CompanyServer(new File("stubs/server"));
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    /** The live data, for a test that sets up a case the seed lacks. */
    public Data data() {
        return data;
    }

    /** http://127.0.0.1:port, without a trailing slash: the app appends "/api/...". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The APK folder listing, ending in "/": the app appends the APK's name. */
    public String getApkUrl() {
        return getBaseUrl() + "/apk/";
    }

    private void route(String path, boolean needsLogin, Handler handler) {
        routes.put(path, new Route(needsLogin, handler));
    }

    /** A path ending in "/" serves everything under it. */
    private Route find(String path) {
        Route route = routes.get(path);
        if (route == null && path.indexOf('/', 1) > 0)
            route = routes.get(path.substring(0, path.indexOf('/', 1) + 1));
        return route;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(this, exchange);
            Route route = find(exchange.getRequestURI().getPath());
            synchronized (this) {
                call.user = sessions.get(call.cookie(SESSION_COOKIE));
                if (route == null)
                    call.fail(404, "no such api");
                else if (route.needsLogin && call.user == null)
                    call.fail(405, "session expired, please log in");
                else
                    route.handler.handle(call);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    String openSession(JsonObject user) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, user);
        return id;
    }

    void closeSession(String id) {
        if (id != null)
            sessions.remove(id);
    }
}
