/*
 * Realm-stored record of a username, a password and a remember-ID flag, filled through the
 * three-argument constructor and read back only through getters.
 */
package doit.com.salesky.login.model;

import io.realm.RealmObject;

public class LoginCredentials extends RealmObject {
    private String username;
    private String password;
    private boolean bRememberId;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public LoginCredentials() {
    }

    public LoginCredentials(String username, String password, boolean bRememberId) {
        this.username = username;
        this.password = password;
        this.bRememberId = bRememberId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isRememberId() {
        return bRememberId;
    }
}
