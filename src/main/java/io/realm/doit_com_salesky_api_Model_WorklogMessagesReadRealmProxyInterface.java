/*
 * Accessors for a per-work-log message count, where both fields are primitive long and can never
 * be null.
 */
package io.realm;

public interface doit_com_salesky_api_Model_WorklogMessagesReadRealmProxyInterface {
    public long realmGet$workLogid();
    public void realmSet$workLogid(long value);
    public long realmGet$numMessages();
    public void realmSet$numMessages(long value);
}
