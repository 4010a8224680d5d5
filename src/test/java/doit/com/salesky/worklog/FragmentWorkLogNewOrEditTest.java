/*
 * Drives the new-or-edit work log form through AppDriver, opening it from the greeting dialog,
 * from a notice or from a company's Work Log tab. Saves are checked by polling the default Realm
 * or by waiting for btSave to vanish. The log is then reopened from the customer tab and the
 * spinners' text fields are read back. The tests cover a full new log with product and image, a
 * notice's log with its dial action, editing the user's own recent log, creating a company and a
 * factory contact inline, and the read-only state of old or foreign logs.
 */
package doit.com.salesky.worklog;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import doit.com.salesky.AppDriver;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.CustomSpinnerWithSearchRealm;
import doit.com.salesky.notice.DialogHello;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentWorkLogNewOrEditTest {

    /**
     * Text of a notice entry; tapping it opens the log it refers to.
     */
    private static final String NOTICE = "Demo Agent: Do they need the bar feeders in the quote?";
    private static final String CONTENT = "Demo of the DL-200 at the plant.";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Shows DialogHello on the current activity by hand, then waits for the app to settle so the
     * dialog's buttons can be tapped.
     */
    private static void openGreeting(AppDriver app) {
        DialogHello.newInstance(false).show(((AppCompatActivity) app.activity()).getSupportFragmentManager(), "DialogHello");
        app.waitIdle();
    }

    /** Fills the new-log form from the greeting dialog with Acme, David Lee and Visit. */
    private static void fillNewWorkLog(AppDriver app) {
        openGreeting(app);
        app.tap("ibtn_worklog");
        app.type("csCompanyName/actvText", "Acme Precision Parts Co.");
        app.type("csContactName/actvText", "David Lee");
        app.type("csWorkNature/actvText", "Visit");
    }

    /**
     * Reaches a saved log through the greeting, customer info, the test company and its Work Log
     * tab, then taps the entry whose text is content.
     */
    private static void openFromCustomerTab(AppDriver app, String content) {
        openGreeting(app);
        app.tap("ibtn_customerInfo");
        app.tap("Acme Precision Parts Co.");
        app.tap("tabTitle/Work Log");
        app.tap(content);
    }

    @Test
    public void newWorkLogFromTheGreetingIsSavedWithProductAndImageAndShownOnTheCustomersTab() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        fillNewWorkLog(app);
        app.type("cs_product_category/actvText", "Lathes");
        app.type("cs_product/actvText", "DL-200");
        // Company, contact, nature and product are set but the content is still empty, so Save
        // stays disabled.
        assertFalse(app.find("btSave").isEnabled());
        app.type("etContent", CONTENT);
        app.tap("btGallery");
        app.pick(new File("stubs/server/files/news1.png"));
        assertEquals(1, ((RecyclerView) app.find("rvFiles")).getAdapter().getItemCount());

        app.tap("btSave");

        // The save completes asynchronously, so the default Realm is polled until a log with this
        // content and its one image is stored.
        Realm realm = Realm.getDefaultInstance();
        assertTrue(app.waitFor(() -> {
            WorkLog log = realm.where(WorkLog.class).equalTo("content", CONTENT).findFirst();
            return log != null && log.getImagesRealm().size() == 1;
        }));
        // The form closes once saving finishes, which is when btSave can no longer be found.
        assertTrue(app.waitFor(() -> app.find("btSave") == null));
        openFromCustomerTab(app, CONTENT);
        // Reopening shows the saved product, contact and image, so they were stored with the log
        // and were not only held by the form.
        assertEquals("DL-200", ((TextView) app.find("cs_product/actvText")).getText().toString());
        assertEquals("David Lee", ((TextView) app.find("csContactName/actvText")).getText().toString());
        assertEquals(1, ((RecyclerView) app.find("rvFiles")).getAdapter().getItemCount());
    }

    @Test
    public void workLogFromANoticeShowsItsFieldsProductsAndImageAndDials() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btNotice");
        app.tap(NOTICE);

        // The form is filled from the notice's log, factory and product category included.
        assertEquals("Acme Precision Parts Co.", ((TextView) app.find("csCompanyName/actvText")).getText().toString());
        assertEquals("Acme Plant 2 (Changhua)", ((TextView) app.find("csFactory/actvText")).getText().toString());
        assertEquals("Visit", ((TextView) app.find("csWorkNature/actvText")).getText().toString());
        assertEquals("Lathes", ((TextView) app.find("cs_product_category/actvText")).getText().toString());
        assertEquals("DL-200", ((TextView) app.find("cs_product/actvText")).getText().toString());
        assertEquals(1, ((RecyclerView) app.find("rvFiles")).getAdapter().getItemCount());
        assertEquals("2", ((TextView) app.find("tvNotificationNum")).getText().toString());

        // Tapping the phone value sends ACTION_DIAL, which opens the dialer with the number rather
        // than placing a call.
        app.tap("tvPhoneValue");
        Intent dial = app.otherIntents().get(app.otherIntents().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+886-4-7800-1001", dial.getDataString());
    }

    @Test
    public void ownRecentWorkLogIsEditedOnline() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // A first log is created here so the edit below works on a log by this user, made today.
        fillNewWorkLog(app);
        app.type("etContent", "Second visit for the DL-200.");
        app.tap("btSave");
        assertTrue(app.waitFor(() -> app.find("btSave") == null));

        // saved without a product; its company and contact are selected, so Save needs no new pick
        openFromCustomerTab(app, "Second visit for the DL-200.");
        app.tap("cbEdit");
        // cbEdit switches the form to editing, and Save is enabled at once.
        assertTrue(app.find("btSave").isEnabled());
        app.type("etContent", "Quote sent for the DL-300.");
        app.type("cs_product_category/actvText", "Lathes");
        app.type("cs_product/actvText", "DL-300");
        app.tap("btSave");
        // Two backs step out of the form before the path is walked again from the greeting.
        app.back();
        app.back();

        openFromCustomerTab(app, "Quote sent for the DL-300.");
        // The edited product shows on the reopened log, which is found by its new content.
        assertEquals("DL-300", ((TextView) app.find("cs_product/actvText")).getText().toString());
    }

    @Test
    public void companyAndFactoryContactCreatedFromTheFormAreSelected() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        openGreeting(app);
        app.tap("ibtn_worklog");
        app.type("csCompanyName/actvText", "Nova Tooling Ltd.");
        // btNewCompany creates the typed company and selects it, so the button disables itself and
        // enables btNewContact.
        app.tap("btNewCompany");
        assertFalse(app.find("btNewCompany").isEnabled());
        assertTrue(app.find("btNewContact").isEnabled());

        app.type("csCompanyName/actvText", "Acme Precision Parts Co.");
        // The factory is picked from the spinner's drop-down list rather than by typing.
        app.tap("csFactory/btDropArrow");
        app.tap("Acme Plant 2 (Changhua)");
        app.type("csContactName/actvText", "Helen Chen");
        app.tap("btNewContact");
        app.type("et_contact", "Helen Chen");
        app.type("et_work_phone", "+886-4-7800-1005");
        app.tap("btn_create");
        // shown as a picked contact is
        assertEquals("+886-4-7800-1005", ((TextView) app.find("tvPhoneValue")).getText().toString());
        // A created contact counts as selected, so btNewContact turns off again.
        assertFalse(app.find("btNewContact").isEnabled());
        app.type("csWorkNature/actvText", "Visit");
        app.type("etContent", "Plant 2 tour with Helen Chen.");
        // The factory picked before the contact was created is still shown.
        assertEquals("Acme Plant 2 (Changhua)", ((TextView) app.find("csFactory/actvText")).getText().toString());
        app.tap("btSave");
        assertTrue(app.waitFor(() -> app.find("btSave") == null));

        // read back as the factory's contact, not the company contact of the same id
        openFromCustomerTab(app, "Plant 2 tour with Helen Chen.");
        assertEquals("Helen Chen", ((TextView) app.find("csContactName/actvText")).getText().toString());
        assertEquals("+886-4-7800-1005", ((TextView) app.find("tvPhoneValue")).getText().toString());
    }

    @Test
    public void logsPastTheEditLimitOrOfOthersStayReadOnly() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // log 1 is the user's own, visited more than worklog_create_limited_days (7) ago
        openFromCustomerTab(app, "Showed the DL-200; they want a quote for two machines.");
        // There is no offline icon, because this log comes from the cloud and not from local
        // storage.
        assertNull(app.find("ivOffline"));
        // opened first after the login: the company and contact are selected once their lists arrive
        assertNotNull(((CustomSpinnerWithSearchRealm) app.find("csCompanyName")).getSelection());
        assertNotNull(((CustomSpinnerWithSearch) app.find("csContactName")).getSelection());
        // The address field is filled once the selection lands.
        assertEquals("88 Industrial Road", ((TextView) app.find("tvAddressValue")).getText().toString());
        // Both create buttons stay disabled on a log that cannot be edited.
        assertFalse(app.activity().findViewById(R.id.btNewCompany).isEnabled());
        assertFalse(app.activity().findViewById(R.id.btNewContact).isEnabled());
        // Tapping cbEdit has no effect here: the box itself and the content field stay disabled.
        app.tap("cbEdit");
        assertFalse(app.find("cbEdit").isEnabled());
        assertFalse(app.find("etContent").isEnabled());
        app.back();

        // log 4 belongs to another user
        app.back();
        // The second back returns to the company list, so the company is opened again to reach its
        // tab.
        app.tap("Acme Precision Parts Co.");
        app.tap("tabTitle/Work Log");
        app.tap("Checked the spindle noise on the DL-200 at Plant 1; repair form filed.");
        // Another user's log cannot be switched to editing.
        assertFalse(app.find("cbEdit").isEnabled());
    }
}
