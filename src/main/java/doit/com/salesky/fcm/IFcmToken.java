/*
 * Contract for storing and reading back a single messaging token.
 */
package doit.com.salesky.fcm;

public interface IFcmToken {
    void create(String token);

    String read();
}
