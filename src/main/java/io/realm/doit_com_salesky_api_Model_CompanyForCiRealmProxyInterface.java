/*
 * Declares getter and setter pairs for the Ci company model's Realm proxy: eleven fields, mostly
 * Strings, with a boxed Long id and a primitive int industry. The address here is a plain String,
 * not a linked address object.
 */
package io.realm;

public interface doit_com_salesky_api_Model_CompanyForCiRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$deleteToken();
    /**
     * The id is a boxed Long, so it may be null; unboxing it into a long without a check throws
     * NullPointerException.
     */
    public Long realmGet$id();
    /**
     * industry is a primitive int, so it never reads as null, unlike the String industry of the
     * non-Ci company contract.
     */
    public int realmGet$industry();
    public String realmGet$industry_name();
    public String realmGet$name();
    public String realmGet$service_email();
    public String realmGet$tax_number();
    public String realmGet$telephone();
    public String realmGet$trade();
    public String realmGet$trade_name();
    public void realmSet$address(String value);
    public void realmSet$deleteToken(String value);
    public void realmSet$id(Long value);
    public void realmSet$industry(int value);
    public void realmSet$industry_name(String value);
    public void realmSet$name(String value);
    public void realmSet$service_email(String value);
    public void realmSet$tax_number(String value);
    public void realmSet$telephone(String value);
    public void realmSet$trade(String value);
    public void realmSet$trade_name(String value);
}
