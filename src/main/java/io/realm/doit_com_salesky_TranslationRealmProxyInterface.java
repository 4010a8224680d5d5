/*
 * Declares paired realmGet$ and realmSet$ accessors for six fields: a Long id and the strings en,
 * ja, zhTW, zhCN and deleteToken. Each getter has a matching setter of the same type.
 */
package io.realm;

public interface doit_com_salesky_TranslationRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$en();
    public void realmSet$en(String value);
    public String realmGet$ja();
    public void realmSet$ja(String value);
    public String realmGet$zhTW();
    public void realmSet$zhTW(String value);
    public String realmGet$zhCN();
    public void realmSet$zhCN(String value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
}
