/*
 * Accessor contract for a compact company record of six fields: a boxed Long companyId plus
 * camelCase String fields for the name, address, industry name, tax number and tel.
 */
package io.realm;

public interface doit_com_salesky_api_Model_CompanyForViewedCiRealmProxyInterface {
    public String realmGet$address();
    public Long realmGet$companyId();
    public String realmGet$companyName();
    public String realmGet$industryName();
    public String realmGet$taxNumber();
    public String realmGet$tel();
    public void realmSet$address(String value);
    public void realmSet$companyId(Long value);
    public void realmSet$companyName(String value);
    public void realmSet$industryName(String value);
    public void realmSet$taxNumber(String value);
    public void realmSet$tel(String value);
}
