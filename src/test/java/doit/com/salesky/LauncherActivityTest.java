/*
 * Robolectric tests that launch the app through AppDriver and check that it always reaches
 * LoginActivity. One test expects translations to be loaded; the other stops the server first and
 * expects none. AppDriver.server() runs once before the class and again after the offline test.
 */
package doit.com.salesky;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.login.LoginActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void startDownloadsTranslationsAndOpensLogin() throws Exception {
        AppDriver app = new AppDriver().launch();

        // waitFor's boolean result is asserted, so the test fails if LoginActivity never appears.
        assertTrue(app.waitFor(() -> app.activity() instanceof LoginActivity));
        assertFalse(Translation.getAllTranslations().isEmpty());
    }

    @Test
    public void firstStartWithoutNetworkStillOpensLogin() throws Exception {
        // no server answers the app: the version check and the translations request both fail
        AppDriver.server().stop();
        try {
            AppDriver app = new AppDriver().launch();

            assertTrue(app.waitFor(() -> app.activity() instanceof LoginActivity));
            assertTrue(Translation.getAllTranslations().isEmpty());
        } finally {
            // Being in finally, this call runs even when an assertion above fails.
            AppDriver.server();
        }
    }
}
