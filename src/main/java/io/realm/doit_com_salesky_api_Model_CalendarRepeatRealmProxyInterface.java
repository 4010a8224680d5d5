package io.realm;

import java.util.Date;

/**
 * Realm routes reads and writes of each CalendarRepeat field through these getter and setter pairs.
 */
public interface doit_com_salesky_api_Model_CalendarRepeatRealmProxyInterface {
    public Date realmGet$expire_date();
    public void realmSet$expire_date(Date value);
    public String realmGet$repeat_type();
    public void realmSet$repeat_type(String value);
}
