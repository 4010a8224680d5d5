package doit.com.salesky;

import android.app.Application;

import doit.com.salesky.api.Api;

import io.realm.Realm;

/**
 * Initialises Realm and Api once, before the first activity asks for them.
 */
public class SaleSkyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Api.init(this);
    }
}
