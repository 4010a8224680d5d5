package io.realm;

import java.util.Date;

/**
 * Realm routes reads and writes of each CalendarDate field through these getter and setter pairs.
 */
public interface doit_com_salesky_api_Model_CalendarDateRealmProxyInterface {
    public Date realmGet$from_time();
    public void realmSet$from_time(Date value);
    public Date realmGet$to_time();
    public void realmSet$to_time(Date value);
    public Long realmGet$all_day();
    public void realmSet$all_day(Long value);
}
