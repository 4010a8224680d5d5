/*
 * Holds the signed-in user's profile, company details and per-feature permission levels as a Realm
 * object keyed by user_id. getLogin reads the first stored record and returns a detached copy, so
 * callers can keep using it after the Realm is closed. getPermission maps a feature id constant to
 * the matching field of the linked LoginPermission. is_admin and is_agent turn raw stored fields
 * into yes/no flags.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Login extends RealmObject {
    /**
     * Primary key, so Realm stores at most one Login per user_id; equals also compares on this
     * value alone.
     */
    @PrimaryKey
    private long user_id;
    private String email;
    private String name;
    private long user_group;
    /**
     * Zero means the user has no agent link; is_agent tests exactly that.
     */
    private long agent_id;
    private String photo;
    private String corp;
    private String telephone;
    private String job_title;
    private String product_code;
    private String Lang;
    private String Self_Company_Id;
    /**
     * Linked object read by getPermission, where each int field holds the level for one feature.
     */
    private LoginPermission permission;
    /**
     * Kept as text; is_admin() parses it as an integer.
     */
    private String is_admin;
    private String corp_name;
    private String corp_tel;
    private String corp_fax;
    private String corp_vat_number;
    private String corp_address;
    private String corp_email;
    private String corp_logo_path;
    private String corp_url;
    private String Product_Display;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getEmail() {
        return email;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getUser_group() {
        return user_group;
    }

    public long getAgent_id() {
        return agent_id;
    }

    public String getCorp() {
        return corp;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public String getCorp_tel() {
        return corp_tel;
    }

    public String getCorp_fax() {
        return corp_fax;
    }

    public String getCorp_vat_number() {
        return corp_vat_number;
    }

    public String getCorp_address() {
        return corp_address;
    }

    public String getCorp_email() {
        return corp_email;
    }

    public String getCorp_logo_path() {
        return corp_logo_path;
    }

    public String getCorp_url() {
        return corp_url;
    }

    /**
     * Parses the stored text, so it expects a decimal integer: "0" gives false, while "1" or any
     * other non-zero number gives true.
     */
    public boolean is_admin() {
        return Integer.parseInt(is_admin) != 0;
    }

    /**
     * For example, agent_id 57 gives true and agent_id 0 gives false.
     */
    public boolean is_agent() {
        return agent_id != 0;
    }

    public String getProductDisplay() {
        return Product_Display;
    }

    // Permission levels returned by getPermission
    public static final int PERMISSION_NONE = 1;
    public static final int PERMISSION_READ_ONLY = 2;
    public static final int PERMISSION_READ_AND_WRITE = 3;

    // Feature ids accepted by getPermission
    public static final int SALESKY_CALENDAR = 1;
    public static final int SALESKY_WORKLOG = 2;
    public static final int SALESKY_CUSTOMERS = 3;
    public static final int SALESKY_PRODUCTS = 4;
    public static final int SALESKY_PRODUCTS_COMPAIR = 5;
    public static final int SALESKY_MEDIA_CLOUD = 6;
    public static final int SALESKY_3D = 7;
    public static final int SALESKY_REPAIR = 8;
    public static final int SALESKY_REPORT = 9;
    public static final int SALESKY_CHANGE_PASSWORD = 10;
    public static final int SALESKY_SALES_CASE = 11;

    public static final int AGENTSKY_PRODUCTS = 12;
    public static final int AGENTSKY_PRODUCTS_COMPAIR = 13;
    public static final int AGENTSKY_MEDIA_CLOUD = 14;
    public static final int AGENTSKY_3D = 15;
    public static final int AGENTSKY_CHANGE_PASSWORD = 16;
    public static final int AGENTSKY_SALES_CASE = 17;
    public static final int AGENTSKY_DASHBOARD = 18;

    // Returns the permission level for the given feature id, or -1 for an unknown id
    public int getPermission(int who) {
        // Example: AGENTSKY_DASHBOARD, which is 18, returns permission.agent_dashboard, while an
        // id such as 0 or 19 matches no case and falls through to -1.
        switch (who) {
            case SALESKY_CALENDAR:
                return permission.salesky_calendar;
            case SALESKY_WORKLOG:
                return permission.salesky_worklog;
            case SALESKY_CUSTOMERS:
                return permission.salesky_customers;
            case SALESKY_PRODUCTS:
                return permission.salesky_products;
            case SALESKY_PRODUCTS_COMPAIR:
                return permission.salesky_products_compair;
            case SALESKY_MEDIA_CLOUD:
                return permission.salesky_media_cloud;
            case SALESKY_3D:
                return permission.salesky_3d;
            case SALESKY_REPAIR:
                return permission.salesky_repair;
            case SALESKY_REPORT:
                return permission.salesky_report;
            case SALESKY_CHANGE_PASSWORD:
                return permission.salesky_change_password;
            case SALESKY_SALES_CASE:
                return permission.salesky_sales_case;
            case AGENTSKY_PRODUCTS:
                return permission.agent_products;
            case AGENTSKY_PRODUCTS_COMPAIR:
                return permission.agent_products_compair;
            case AGENTSKY_MEDIA_CLOUD:
                return permission.agent_media_cloud;
            case AGENTSKY_3D:
                return permission.agent_3d;
            case AGENTSKY_CHANGE_PASSWORD:
                return permission.agent_change_password;
            case AGENTSKY_DASHBOARD:
                return permission.agent_dashboard;
            case AGENTSKY_SALES_CASE:
                return permission.agent_sales_case;
        }
        return -1;
    }

    /**
     * Opens the default Realm only for this read and closes it before returning; the result is
     * null when no Login is stored.
     */
    public static Login getLogin() {
        Realm realm = Realm.getDefaultInstance();
        Login result = realm.where(Login.class).findFirst();
        // copyFromRealm builds an unmanaged copy, which is needed because the managed result
        // becomes invalid once realm.close() runs; edits to the copy are not written back to the
        // database.
        if (result != null) result = realm.copyFromRealm(result);
        realm.close();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Login))
            return false;

        // Two Login objects count as equal when their user_id values match, whatever their other
        // fields hold.
        return getUser_id() == ((Login) obj).getUser_id();
    }
}
