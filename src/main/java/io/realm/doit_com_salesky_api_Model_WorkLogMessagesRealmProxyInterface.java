/*
 * Getter and setter pairs Realm uses to read and write a work-log message: its own id, its author,
 * its text, a create_time, an int display flag and a boolean local flag. worklog_id stores the
 * parent log's id as a plain Long, not as a Realm link.
 */
package io.realm;

import java.util.Date;

public interface doit_com_salesky_api_Model_WorkLogMessagesRealmProxyInterface {
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public Long realmGet$worklog_id();
    public void realmSet$worklog_id(Long value);
    public Long realmGet$user_id();
    public void realmSet$user_id(Long value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$discuss_content();
    public void realmSet$discuss_content(String value);
    public Date realmGet$create_time();
    public void realmSet$create_time(Date value);
    /**
     * is_display is an int rather than a boolean, so any int value is accepted.
     */
    public int realmGet$is_display();
    public void realmSet$is_display(int value);
    public String realmGet$deleteToken();
    public void realmSet$deleteToken(String value);
    public boolean realmGet$isLocal();
    public void realmSet$isLocal(boolean value);
}
