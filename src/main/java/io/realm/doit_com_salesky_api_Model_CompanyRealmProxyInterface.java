/*
 * Accessor contract for the company model's Realm proxy: eleven fields. Its address is a link to a
 * CompanyAddress object rather than a String, and its industry is a String where the Ci variant
 * uses an int.
 */
package io.realm;

import doit.com.salesky.api.Model.CompanyAddress;

public interface doit_com_salesky_api_Model_CompanyRealmProxyInterface {
    /**
     * Returns the linked address object, which is null when no address has been linked, so callers
     * must check it before reading its fields.
     */
    public CompanyAddress realmGet$address();
    public String realmGet$deleteToken();
    public Long realmGet$id();
    public String realmGet$industry();
    public String realmGet$industry_name();
    public String realmGet$name();
    public String realmGet$service_email();
    public String realmGet$tax_number();
    public String realmGet$telephone();
    public String realmGet$trade();
    public String realmGet$trade_name();
    public void realmSet$address(CompanyAddress value);
    public void realmSet$deleteToken(String value);
    public void realmSet$id(Long value);
    public void realmSet$industry(String value);
    public void realmSet$industry_name(String value);
    public void realmSet$name(String value);
    public void realmSet$service_email(String value);
    public void realmSet$tax_number(String value);
    public void realmSet$telephone(String value);
    public void realmSet$trade(String value);
    public void realmSet$trade_name(String value);
}
