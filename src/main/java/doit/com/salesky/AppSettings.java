/*
 * Stores the user's chosen display language as a single Realm record and applies it to the app's
 * resources. The choice is saved as an enum constant name, and getCurrentLocale maps it back with
 * valueOf. getSettings creates the one settings row on first use. refreshLocale reads the stored
 * constant, makes it the JVM default and pushes it into the given context's resource
 * configuration.
 */
package doit.com.salesky;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.doit_com_salesky_AppSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

public class AppSettings extends RealmObject implements doit_com_salesky_AppSettingsRealmProxyInterface {

    /**
     * Each constant pairs the Locale applied to resources with a code string in locale_api. The
     * one-argument form takes that code from Locale.toString(), so ENGLISH gives "en". The Chinese
     * variants set "zh-TW" and "zh-CN" explicitly instead of the underscore form toString would
     * give ("zh_TW").
     */
    public enum CustomLocale {
        ENGLISH(Locale.ENGLISH),
        JAPANESE(Locale.JAPANESE),
        SPANISH(new Locale("es")),
        CHINESE_TRADITIONAL(Locale.TRADITIONAL_CHINESE, "zh-TW"),
        CHINESE_SIMPLIFIED(Locale.SIMPLIFIED_CHINESE, "zh-CN");

        Locale locale;
        String locale_api;

        CustomLocale(Locale locale) {
            this.locale = locale;
            this.locale_api = locale.toString();
        }

        CustomLocale(Locale locale, String locale_api) {
            this.locale = locale;
            this.locale_api = locale_api;
        }
    }

    /**
     * Holds a CustomLocale constant name, e.g. "SPANISH", or null while no language has been
     * saved.
     */
    private String currentLocale;

    public CustomLocale getCurrentLocale() {
        if (this.realmGet$currentLocale() != null) {
            // valueOf throws IllegalArgumentException when the stored text matches no constant,
            // for example after a constant is renamed.
            return AppSettings.CustomLocale.valueOf(this.realmGet$currentLocale());
        }
        return null;
    }

    public AppSettings saveNewLocale(CustomLocale _locale) {
        // On a managed object Realm requires this setter to run inside a write transaction;
        // returning this lets calls chain.
        this.realmSet$currentLocale(_locale.name());
        return this;
    }

    public void refreshLocale(Context _context) {
        // With nothing saved, the device's current configuration is left untouched.
        if (this.getCurrentLocale() == null) {
            return;
        }
        Locale myLocale = this.getCurrentLocale().locale;
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocale(myLocale);
        } else {
            config.locale = myLocale;
        }
        // Only this context's resources change, so it must run before inflating views that should
        // show the new language, as MainActivity does before setContentView.
        _context.getResources().updateConfiguration(config, _context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the first stored row, creating and committing an empty one when none exists, so
     * callers never receive null.
     */
    public static AppSettings getSettings() {
        Realm _realm = Realm.getDefaultInstance();
        AppSettings settings = _realm.where(AppSettings.class).findFirst();
        if (settings == null) {
            _realm.beginTransaction();
            settings = _realm.createObject(AppSettings.class);
            _realm.commitTransaction();
        }
        _realm.close();
        return settings;
    }

    public AppSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    @Override
    public String realmGet$currentLocale() {
        return currentLocale;
    }

    @Override
    public void realmSet$currentLocale(String currentLocale) {
        this.currentLocale = currentLocale;
    }
}
