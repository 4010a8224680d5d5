/*
 * Tests the work log list screen: the keyword and creator filters on a customer's Work Log tab,
 * and local logs kept in Realm under a UserLocalFile for the logged-in user. Local logs are
 * written in one Realm transaction before FragmentWorkLog is opened through
 * MainActivity.replaceFragment, so they exist when the list is built. Tapping a local log's
 * offline icon uploads it as a cloud WorkLog. A date range with no cloud logs still leaves the
 * local one listed and stored.
 */
package doit.com.salesky.worklog;

import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import doit.com.salesky.AppDriver;
import doit.com.salesky.MainActivity;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.RealmString;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.UserLocalFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogLocal;
import doit.com.salesky.notice.DialogHello;
import doit.com.salesky.utils.animations.FadeAnimation;

import io.realm.Realm;
import io.realm.RealmList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentWorkLogTest {

    /**
     * Contents of the company's two cloud logs, used both to tap an entry and to check that an
     * entry is missing from the list.
     */
    private static final String SPINDLE = "Checked the spindle noise on the DL-200 at Plant 1; repair form filed.";
    private static final String QUOTE = "Showed the DL-200; they want a quote for two machines.";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Sets the keyword and fires the search action on the field, as the keyboard's search key
     * would, then waits for the list to settle.
     */
    private static void search(AppDriver app, String keyword) {
        EditText field = (EditText) app.find("etCompanyKeyword");
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.waitIdle();
    }

    @Test
    public void customersWorkLogsAreSearchedByKeywordAndCreatorAndOpened() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        DialogHello.newInstance(false).show(((AppCompatActivity) app.activity()).getSupportFragmentManager(), "DialogHello");
        app.waitIdle();
        app.tap("ibtn_customerInfo");
        app.tap("Acme Precision Parts Co.");
        app.tap("tabTitle/Work Log");
        // The company starts with both logs listed.
        assertEquals("2", ((TextView) app.find("tvWorkLogCount")).getText().toString());

        search(app, "spindle");
        assertEquals("1", ((TextView) app.find("tvWorkLogCount")).getText().toString());
        assertNull(app.find(QUOTE));

        // The keyword is cleared first so that the creator filter below is applied alone.
        search(app, "");
        Spinner creators = (Spinner) app.find("spCreator");
        // Selects the position whose item equals the Demo Sales creator; if none matches, the
        // selection stays as it was.
        for (int i = 0; i < creators.getCount(); i++)
            if ("Demo Sales".equals(creators.getItemAtPosition(i)))
                creators.setSelection(i);
        app.waitIdle();
        assertEquals("1", ((TextView) app.find("tvWorkLogCount")).getText().toString());
        // Only the quote log belongs to that creator; the spindle log is by another creator.
        assertNull(app.find(SPINDLE));

        app.tap(QUOTE);
        // Tapping the entry opens its form with the content filled in.
        assertEquals(QUOTE, ((TextView) app.find("etContent")).getText().toString());
    }

    @Test
    public void offlineIconOfALocalLogUploadsIt() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Realm realm = Realm.getDefaultInstance();
        // The local log is created and wrapped in a UserLocalFile keyed by the user's id inside
        // one transaction, and copyToRealm stores the wrapper with its list.
        realm.beginTransaction();
        WorkLogLocal local = realm.createObject(WorkLogLocal.class);
        local.setData("local-1", 1L, new Date(), new Date(), 2L, "Blue River Metalworks Ltd.", 3L, "Tom Huang",
                null, null, new RealmList<RealmString>(), new RealmList<RealmString>(), null, null, 2L, "Phone call",
                null, null, Login.getLogin().getUser_id(), Login.getLogin().getName(), null, null,
                "Written while offline.", new RealmList<SaleSkyFile>(), new RealmList<SaleSkyFile>(), new RealmList<SaleSkyFile>());
        RealmList<WorkLogLocal> locals = new RealmList<>();
        locals.add(local);
        realm.copyToRealm(new UserLocalFile(Login.getLogin().getUser_id(), locals));
        realm.commitTransaction();
        // nothing opens the full list in this build: opened as MainActivity opens its screens
        ((MainActivity) app.activity()).replaceFragment(new FragmentWorkLog(), true, new FadeAnimation());
        app.waitIdle();

        // ivOffline marks a log held locally, and tapping it starts the upload.
        app.tap("ivOffline");

        // The test polls for the upload: a WorkLog with the same content appears and carries a
        // work id.
        assertTrue(app.waitFor(() -> realm.where(WorkLog.class).equalTo("content", "Written while offline.").findFirst() != null));
        assertNotNull(realm.where(WorkLog.class).equalTo("content", "Written while offline.").findFirst().getWork_id());
    }

    @Test
    public void localLogStaysWhenTheCloudSearchFindsNothing() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        WorkLogLocal local = realm.createObject(WorkLogLocal.class);
        local.setData("local-2", 1L, new Date(), new Date(), 2L, "Blue River Metalworks Ltd.", 3L, "Tom Huang",
                null, null, new RealmList<RealmString>(), new RealmList<RealmString>(), null, null, 2L, "Phone call",
                null, null, Login.getLogin().getUser_id(), Login.getLogin().getName(), null, null,
                "Kept while the search finds nothing.", new RealmList<SaleSkyFile>(), new RealmList<SaleSkyFile>(), new RealmList<SaleSkyFile>());
        RealmList<WorkLogLocal> locals = new RealmList<>();
        locals.add(local);
        realm.copyToRealm(new UserLocalFile(Login.getLogin().getUser_id(), locals));
        realm.commitTransaction();
        ((MainActivity) app.activity()).replaceFragment(new FragmentWorkLog(), true, new FadeAnimation());
        app.waitIdle();

        // a range with no cloud log: the server answers "no results"
        app.tap("tvStartDateChooser");
        ((DatePicker) app.find("dpStartDate")).updateDate(2026, 8, 1);
        ((DatePicker) app.find("dpEndDate")).updateDate(2026, 8, 10);
        Thread.sleep(1100);
        app.tap("btnOK");

        // The range finds no cloud log, yet the count still shows the local log and the user's
        // local list still holds it.
        assertEquals("1", ((TextView) app.find("tvWorkLogCount")).getText().toString());
        assertEquals(1, UserLocalFile.getUserLocalFile(Login.getLogin().getUser_id()).getWorklogLocalList().size());
    }
}
