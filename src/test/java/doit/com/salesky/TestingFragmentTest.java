/*
 * Checks that TestingFragment's get button downloads the Lov list into Realm. A second download
 * must replace the table rather than add to it, and every row must be English.
 */
package doit.com.salesky;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.api.Model.Lov;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestingFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void lovDownloadReplacesTheTable() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // the scratch screen has no entry in the app: shown here as a developer would
        ((MainActivity) app.activity()).replaceFragment(TestingFragment.getInstance());
        app.waitIdle();
        Realm realm = Realm.getDefaultInstance();
        // Emptying the table first means the count after the first tap comes only from the
        // download.
        realm.executeTransaction(r -> r.where(Lov.class).findAll().deleteAllFromRealm());
        app.tap("btn_get");
        int rows = realm.where(Lov.class).findAll().size();
        app.tap("btn_get");

        assertTrue(rows > 0);
        // The same count after the second tap shows the rows were replaced, not doubled.
        assertEquals(rows, realm.where(Lov.class).findAll().size());
        assertEquals(rows, realm.where(Lov.class).equalTo("lang_code", "en").findAll().size());
    }
}
