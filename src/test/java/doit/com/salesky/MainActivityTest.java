package doit.com.salesky;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.api.Model.Lov;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void homeScreenShowsCompanyNewsBadgeAndFillsLov() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");

        assertEquals("Demo Machinery Co.", ((TextView) app.find("tvCompanyName1")).getText().toString());
        assertEquals("6", ((TextView) app.find("tvMessageNum")).getText().toString());
        assertNotNull(app.find("New lathe series launched"));
        // A non-empty Lov table in the default Realm shows that the list download ran during
        // login.
        assertFalse(Realm.getDefaultInstance().where(Lov.class).findAll().isEmpty());
        // login() closed the greeting dialog with back, which leaves the home screen up
        assertNull("greeting dialog", app.find("ibtn_calendar"));
        assertTrue(app.activity() instanceof MainActivity);
    }

    @Test
    public void tilesAreGreyedByThePermissionsOfTheLogin() throws Exception {
        AppDriver app = new AppDriver().login("agent", "agent1234");

        // For the agent login, vDisableSettings is shown and vDisableProductInfo is not, which is
        // how the two permissions are told apart here.
        assertTrue(app.activity().findViewById(R.id.vDisableSettings).getVisibility() == View.VISIBLE);
        assertTrue(app.activity().findViewById(R.id.vDisableProductInfo).getVisibility() != View.VISIBLE);
    }

    @Test
    public void greetingShowsNoProgressWhileItLoadsNothing() throws Exception {
        // Logs in by hand instead of with login(), which would close the greeting dialog with
        // back; here the dialog must stay up so its progress bar can be looked for.
        AppDriver app = new AppDriver().launch();
        app.tap("rEnglish");
        app.type("etUsername", "demo");
        app.type("etPassword", "demo1234");
        app.tap("btLogin");

        assertTrue(app.waitFor(() -> app.find("ibtn_calendar") != null));
        assertNull(app.find("progress_bar"));
    }
}
