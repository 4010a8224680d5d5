/*
 * Accessor contract for the contact model's Realm proxy: fourteen fields, twelve of them Strings
 * plus a boxed Long id and company_id, each read and written through a realmGet$/realmSet$ pair.
 */
package io.realm;

public interface doit_com_salesky_api_Model_ContactRealmProxyInterface {
    public String realmGet$cell_phone();
    /**
     * company_id is a plain Long value, not a link to a company object, so setting it checks
     * nothing against stored companies and it may be null.
     */
    public Long realmGet$company_id();
    public String realmGet$deleteToken();
    public String realmGet$department();
    public String realmGet$email();
    public String realmGet$ext();
    public String realmGet$fax();
    public Long realmGet$id();
    public String realmGet$job_title();
    public String realmGet$name();
    public String realmGet$notes();
    /**
     * status is a String here, while the customer-info contact contract stores status as a
     * primitive int.
     */
    public String realmGet$status();
    public String realmGet$unit();
    public String realmGet$work_phone();
    public void realmSet$cell_phone(String value);
    public void realmSet$company_id(Long value);
    public void realmSet$deleteToken(String value);
    public void realmSet$department(String value);
    public void realmSet$email(String value);
    public void realmSet$ext(String value);
    public void realmSet$fax(String value);
    public void realmSet$id(Long value);
    public void realmSet$job_title(String value);
    public void realmSet$name(String value);
    public void realmSet$notes(String value);
    public void realmSet$status(String value);
    public void realmSet$unit(String value);
    public void realmSet$work_phone(String value);
}
