/*
 * Accessor contract for the login model's Realm proxy: twenty-three user and corp fields plus a
 * link to a LoginPermission object. Three ids are primitive longs, the permission is a single
 * linked object, and the rest are Strings, including is_admin. Field names mix capitalised forms
 * such as Lang and Self_Company_Id with lower-case ones. Each accessor name follows its field
 * exactly, so renaming a field changes its accessors.
 */
package io.realm;

import doit.com.salesky.api.Model.LoginPermission;

public interface doit_com_salesky_api_Model_LoginRealmProxyInterface {
    public String realmGet$Lang();
    public String realmGet$Product_Display();
    public String realmGet$Self_Company_Id();
    /**
     * agent_id, user_group and user_id are primitive longs that read as zero when unset, while
     * Self_Company_Id is a String.
     */
    public long realmGet$agent_id();
    public String realmGet$corp();
    public String realmGet$corp_address();
    public String realmGet$corp_email();
    public String realmGet$corp_fax();
    public String realmGet$corp_logo_path();
    public String realmGet$corp_name();
    public String realmGet$corp_tel();
    public String realmGet$corp_url();
    public String realmGet$corp_vat_number();
    public String realmGet$email();
    /**
     * is_admin is a String rather than a boolean, so a test against it depends on the exact text
     * stored.
     */
    public String realmGet$is_admin();
    public String realmGet$job_title();
    public String realmGet$name();
    /**
     * Returns the linked LoginPermission, which is null when none has been linked, so callers
     * reading its flags must check it first.
     */
    public LoginPermission realmGet$permission();
    public String realmGet$photo();
    public String realmGet$product_code();
    public String realmGet$telephone();
    public long realmGet$user_group();
    public long realmGet$user_id();
    public void realmSet$Lang(String value);
    public void realmSet$Product_Display(String value);
    public void realmSet$Self_Company_Id(String value);
    public void realmSet$agent_id(long value);
    public void realmSet$corp(String value);
    public void realmSet$corp_address(String value);
    public void realmSet$corp_email(String value);
    public void realmSet$corp_fax(String value);
    public void realmSet$corp_logo_path(String value);
    public void realmSet$corp_name(String value);
    public void realmSet$corp_tel(String value);
    public void realmSet$corp_url(String value);
    public void realmSet$corp_vat_number(String value);
    public void realmSet$email(String value);
    public void realmSet$is_admin(String value);
    public void realmSet$job_title(String value);
    public void realmSet$name(String value);
    public void realmSet$permission(LoginPermission value);
    public void realmSet$photo(String value);
    public void realmSet$product_code(String value);
    public void realmSet$telephone(String value);
    public void realmSet$user_group(long value);
    public void realmSet$user_id(long value);
}
