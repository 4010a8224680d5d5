/*
 * Keeps the messaging registration token in a private SharedPreferences file under a single key,
 * opening the file on first use and reusing it afterwards.
 */
package doit.com.salesky.fcm;

import android.content.Context;
import android.content.SharedPreferences;

public class FcmTokenSp implements IFcmToken {
    private SharedPreferences sp;
    private Context context;

    public FcmTokenSp(Context context) {
        this.context = context;
    }

    private static final String FCM_TOKEN_PREFERENCES = "FCM_TOKEN_PREFERENCES";
    private static final String TOKEN = "TOKEN";

    @Override
    public void create(String token) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(TOKEN, token);
        // apply() writes to disk in the background, but the in-memory copy is updated at once, so
        // a read() right after create() already sees the new token.
        editor.apply();
    }

    @Override
    public String read() {
        // Returns an empty string when no token has been stored yet.
        return getSharedPreferences().getString(TOKEN, "");
    }

    private SharedPreferences getSharedPreferences() {
        if (sp == null) {
            sp = context.getSharedPreferences(FCM_TOKEN_PREFERENCES, Context.MODE_PRIVATE);
        }
        return sp;
    }
}
