/*
 * Tests settings. About shows the version and a description ending in the app URL. A language
 * change stores the locale, replaces the stored list values with that language's, and relabels the
 * screen. Password change checks its fields, and afterwards only the new password logs in. An
 * agent account cannot change its password but can still log out, and logging out ends the session
 * on the server. changedPasswordIsNeededAtTheNextLogin keeps its steps in a separate method so the
 * server is set up again even when one of them fails.
 */
package doit.com.salesky.settings;

import android.graphics.Rect;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.AppSettings;
import doit.com.salesky.MainActivity;
import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Lov;
import doit.com.salesky.login.LoginActivity;
import doit.com.salesky.utils.AppUtils;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static String text(AppDriver app, String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    @Test
    public void aboutShowsVersionAndDescriptionWithUrl() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btSettings");

        assertEquals("Version 1.0.80", text(app, "tvVersion"));
        assertTrue(text(app, "tvAbout").startsWith("A mobile cloud solution"));
        // The description ends with a blank line and then the doit_url string resource.
        assertTrue(text(app, "tvAbout").endsWith("\n\n" + app.activity().getString(R.string.doit_url)));
    }

    @Test
    public void languageChangeSavesLocaleReplacesLovAndRelabels() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btSettings");
        app.tap("btLanguage");
        // Choosing Japanese takes effect at once: both the button and the radio labels read in
        // Japanese without leaving the screen.
        app.tap("rJapanese");

        assertEquals(AppSettings.CustomLocale.JAPANESE, AppSettings.getSettings().getCurrentLocale());
        assertEquals("言語", text(app, "btLanguage"));
        assertEquals("英語", text(app, "rEnglish"));
        Realm realm = Realm.getDefaultInstance();
        // Every stored Lov row carries lang_code "ja", so the values of the old language were
        // replaced, not added to.
        assertTrue(realm.where(Lov.class).findAll().size() > 0);
        assertEquals(realm.where(Lov.class).findAll().size(), realm.where(Lov.class).equalTo("lang_code", "ja").findAll().size());
    }

    @Test
    public void changedPasswordIsNeededAtTheNextLogin() throws Exception {
        try {
            changePasswordLogOutAndIn();
        } finally {
            AppDriver.server(); // the seeded password again, for the tests after this one
        }
    }

    private void changePasswordLogOutAndIn() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Realm realm = Realm.getDefaultInstance();
        // A company with id 77 is stored before the change, so the test can see whether the
        // password reply clears it.
        Company company = AppUtils.getGson().fromJson("{\"id\": 77, \"name\": \"Kept Co.\"}", Company.class);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(company));
        app.tap("btSettings");
        app.tap("btChangePassword");
        app.type("etCurrentPassword", "demo1234");
        app.type("etNewPassword", "new5678");
        app.type("etRepeatNewPassword", "new5678");
        app.tap("btSave");

        // The message is compared exactly as the app shows it, spelling included.
        assertEquals("Succesfully updated", text(app, "tvDescription"));
        // the reply has no model of its own: stored companies stay
        assertNotNull(realm.where(Company.class).equalTo("id", 77L).findFirst());
        app.tap("btOK");
        app.tap("btLogout");
        app.tap("btOK");
        assertTrue(app.waitFor(() -> app.activity() instanceof LoginActivity));

        app.type("etUsername", "demo");
        app.type("etPassword", "demo1234");
        app.tap("btLogin");
        // The old password now fails, and the new one logs in.
        assertEquals("Log in failed", text(app, "tvTitle"));
        app.tap("btOK");
        app.type("etPassword", "new5678");
        app.tap("btLogin");
        assertTrue(app.waitFor(() -> app.activity() instanceof MainActivity));
    }

    @Test
    public void saveWaitsForAllFieldsAndChecksTheRepeatAndTheOldPassword() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btSettings");
        app.tap("btChangePassword");
        app.type("etCurrentPassword", "wrong");
        app.type("etNewPassword", "new5678");
        // With the repeat field still empty, Save stays disabled.
        assertFalse(app.find("btSave").isEnabled());

        app.type("etRepeatNewPassword", "other");
        app.tap("btSave");
        // A repeat that differs is reported even though the current password is also wrong, so
        // this check comes first.
        assertEquals("Passwords do not match", text(app, "tvDescription"));
        app.tap("btOK");

        app.type("etRepeatNewPassword", "new5678");
        app.tap("btSave");
        // Once the new passwords match, the wrong current password is what rejects the change.
        assertEquals("Password not updated", text(app, "tvDescription"));
    }

    @Test
    public void agentLogsOutWithTheButtonBelowTheDisabledChangePassword() throws Exception {
        AppDriver app = new AppDriver().login("agent", "agent1234");
        app.tap("btSettings");
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the logout
        // button is reachable below the disabled entry.
        assertFalse(app.find("btChangePassword").isEnabled());
        assertTrue(app.find("btLogout").getGlobalVisibleRect(new Rect()));
        app.tap("btLogout");
        app.tap("btOK");
        assertTrue(app.waitFor(() -> app.activity() instanceof LoginActivity));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btSettings");
        app.tap("btLogout");
        assertEquals("Are you sure you want to log out?", text(app, "tvDescription"));
        app.tap("btOK");
        assertTrue(app.waitFor(() -> app.activity() instanceof LoginActivity));

        // A one-element array holds the error so the anonymous listener can set it.
        Api.Error[] error = new Api.Error[1];
        Api.getLov("en", new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object values, Api.REQUEST request, String message) {
            }

            @Override
            public void onFail(Object values, Api.REQUEST request, Api.Error e) {
                error[0] = e;
            }
        });
        assertTrue(app.waitFor(() -> error[0] != null));
        // A request made after logout fails with SESSION_EXPIRED, so the session ended on the
        // server and not only on screen.
        assertEquals(Api.Error.SESSION_EXPIRED, error[0]);
    }
}
