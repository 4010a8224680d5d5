/*
 * Checks the login screen end to end against the test server. It covers the first-launch language
 * choice, the update check that finds a newer APK in the server's list, and the alerts for a wrong
 * password and for device limits. It also covers the request for device approval. tryLogin
 * launches the app, picks English when the language choice is shown, and sets the device's Android
 * ID. Only then are the credentials typed and submitted. The server's answer depends on the
 * pairing of account and device id.
 */
package doit.com.salesky.login;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import doit.com.salesky.AppDriver;
import doit.com.salesky.AppSettings;
import doit.com.salesky.Translation;
import doit.com.salesky.Translation.Key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Writes ANDROID_ID into Robolectric's secure settings, so each call presents the app with a
     * different device.
     */
    private static void setDevice(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    private static AppDriver tryLogin(String account, String password, String androidId) throws Exception {
        AppDriver app = new AppDriver().launch();
        // The language buttons are only shown on a first launch; find returns null otherwise, so
        // English is tapped only when offered.
        if (app.find("rEnglish") != null)
            app.tap("rEnglish");
        // The device id is set after launch but before the login tap, so it applies to this
        // attempt.
        setDevice(androidId);
        app.type("etUsername", account);
        app.type("etPassword", password);
        app.tap("btLogin");
        return app;
    }

    @Test
    public void firstLaunchLanguageChoiceReopensLoginInThatLanguage() throws Exception {
        AppDriver app = new AppDriver().launch();

        app.tap("rChineseT");

        assertEquals(AppSettings.CustomLocale.CHINESE_TRADITIONAL, AppSettings.getSettings().getCurrentLocale());
        assertEquals(Translation.getTranslation(Key.Login_45), ((TextView) app.find("tvLogin")).getText().toString());
    }

    @Test
    public void newerApkInTheFolderIsDownloadedAndInstalled() throws Exception {
        // Adds a newer APK name to the server's list so the update check at launch finds it and
        // sends an install intent out of the app.
        JsonArray apks = AppDriver.server().data().list("apks");
        apks.add("AgentSky-1.0.81.apk");
        AppDriver app = new AppDriver();
        try {
            app.launch();
            assertTrue(app.waitFor(() -> !app.otherIntents().isEmpty()));
        } finally {
            apks.remove(apks.size() - 1);
        }
        // The first intent sent outside the app is the install request: typed as an Android
        // package archive and pointing at the downloaded file.
        Intent install = app.otherIntents().get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("AgentSky-1.0.81.apk"));
    }

    @Test
    public void loginErrorsShowTheirAlerts() throws Exception {
        // A wrong password on the known device, the right password on an unapproved device, and a
        // second account whose device quota is full each give their own translated alert.
        AppDriver app = tryLogin("demo", "wrong", AppDriver.ANDROID_ID);
        assertNotNull(app.find(Translation.getTranslation(Key.The_account_or_password_you_entered_is_incorrect_Please_try_again_213)));

        app = tryLogin("demo", "demo1234", "b2ddc5c580d83b98");
        assertNotNull(app.find(Translation.getTranslation(Key.This_Device_Application_Is_Not_Approved_881)));

        app = tryLogin("agent", "agent1234", "c34687196b77ed47");
        assertNotNull(app.find(Translation.getTranslation(Key.Device_Application_Exceeds_The_Upper_Limit_880)));
    }

    @Test
    public void unregisteredDeviceAsksForApprovalAndSendsTheRequest() throws Exception {
        // This device id is not registered for demo, so the app offers to request approval and
        // btn_confirm sends the request.
        AppDriver app = tryLogin("demo", "demo1234", "c34687196b77ed47");

        app.tap("btn_confirm");

        assertNotNull(app.find(Translation.getTranslation(Key.Request_Device_Permission_Success_877)));
        // Logging in again with the same id now reaches the not-approved alert, showing the server
        // recorded the request.
        app = tryLogin("demo", "demo1234", "c34687196b77ed47");
        assertNotNull(app.find(Translation.getTranslation(Key.This_Device_Application_Is_Not_Approved_881)));
    }
}
