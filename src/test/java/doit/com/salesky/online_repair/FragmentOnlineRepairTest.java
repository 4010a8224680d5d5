/*
 * Covers the online repair tab of a customer: listing, filtering and sorting repairs, editing and
 * creating them, the dial and map actions, and when saving is allowed. openRepairs reaches the tab
 * through the greeting dialog, and the other tests start from it with a chosen customer. Saved
 * repairs are checked in Realm by id or issue description. A new repair needs the date, company,
 * contact and product before save is enabled.
 */
package doit.com.salesky.online_repair;

import java.io.File;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.google_map.ActivityGoogleMap;
import doit.com.salesky.notice.DialogHello;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentOnlineRepairTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Logs in as demo and opens the repair tab of the customer, as the greeting dialog leads there. */
    static AppDriver openRepairs(String customer) throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // Shows the greeting dialog directly and lets it settle, so its customer-info button can
        // be tapped.
        DialogHello.newInstance(false).show(((AppCompatActivity) app.activity()).getSupportFragmentManager(), "DialogHello");
        app.waitIdle();
        app.tap("ibtn_customerInfo");
        // Picks the customer by its shown name, then the Online Repair tab.
        app.tap(customer);
        app.tap("Online Repair");
        return app;
    }

    /**
     * Reads the notes column of a laid-out row; row 0 is the top one after any filter or sort.
     */
    private static String notes(AppDriver app, int row) {
        ListView list = (ListView) app.find("lvRepair");
        return ((TextView) list.getChildAt(row).findViewById(doit.com.salesky.R.id.tvNotes)).getText().toString();
    }

    @Test
    public void listsTheCustomersRepairsFiltersByContentAndSortsByNotes() throws Exception {
        AppDriver app = openRepairs("Acme Precision Parts Co.");
        // This customer has two repairs, and the default order puts the spindle repair first.
        assertEquals(2, ((ListView) app.find("lvRepair")).getCount());
        assertEquals("Spindle grinds above 3000 rpm.", notes(app, 0));

        // the content filter reads what the notes column shows
        app.type("etContent/etEdittext", "coolant");
        assertEquals(1, ((ListView) app.find("lvRepair")).getCount());
        assertEquals("Coolant leaks at the spindle housing.", notes(app, 0));
        // Clearing the filter brings both rows back before sorting.
        app.type("etContent/etEdittext", "");

        app.tap("nsSort");
        // Position 3 of the sort spinner must be Product, checking the column list besides the
        // Notes choice.
        assertEquals("Product", ((Spinner) app.find("nsSort")).getItemAtPosition(3));
        // Sorting by Notes puts the coolant note ahead of the spindle note, since C comes before
        // S.
        app.tap("Notes");
        assertEquals("Coolant leaks at the spindle housing.", notes(app, 0));
        // the same column again reverses it
        app.tap("nsSort");
        app.tap("Notes");
        assertEquals("Spindle grinds above 3000 rpm.", notes(app, 0));
    }

    @Test
    public void editedRepairIsSavedWithItsNewContent() throws Exception {
        AppDriver app = openRepairs("Blue River Metalworks Ltd.");
        app.tap("Tool changer misses station 5.");
        app.tap("cbEdit");
        // the company is picked again in edit mode, which selects its contact too
        app.type("csCompanyName/actvText", "Blue River Metalworks Ltd.");
        app.type("etContent", "Tool changer misses station 6.");
        app.tap("btSave");

        assertEquals("Tool changer misses station 6.", ((TextView) app.find("etContent")).getText().toString());
        // Repair id 3 is the one edited; its stored contact must be the one the company pick
        // selected.
        Repair repair = Realm.getDefaultInstance().where(Repair.class).equalTo("id", 3L).findFirst();
        assertEquals("Tool changer misses station 6.", repair.getIssue_description());
        assertEquals("Tom Huang", repair.getContact_name());
    }

    @Test
    public void phoneDialsAndMapShowsTheAddress() throws Exception {
        AppDriver app = openRepairs("Acme Precision Parts Co.");
        app.tap("Spindle grinds above 3000 rpm.");
        app.tap("etPhone");
        // The last intent sent out is the dial request, whose tel: URI carries the repair's phone
        // number.
        Intent dial = app.otherIntents().get(app.otherIntents().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+886-4-2300-1002", dial.getDataString());

        app.tap("btMap");
        assertTrue(app.activity() instanceof ActivityGoogleMap);
        // The address reaches ActivityGoogleMap as the address extra of its intent.
        assertEquals("88 Industrial Road, Taichung", app.activity().getIntent().getStringExtra("address"));
    }

    @Test
    public void newRepairIsCreatedWithItsProductAndPickedPhoto() throws Exception {
        AppDriver app = openRepairs("Blue River Metalworks Ltd.");
        app.tap("btnAdd");
        // Opening the date picker takes two btOK confirmations before the repair date is set.
        app.tap("tcRepairDate");
        app.tap("btOK");
        app.tap("btOK");
        app.type("csCompanyName/actvText", "Blue River Metalworks Ltd.");
        app.type("csContactName/actvText", "Amy Tsai");
        app.type("csProduct/actvText", "DL-300");
        app.type("etContent", "Coolant pump leaks.");
        app.tap("btGallery");
        // pick answers the gallery request with this image, which is uploaded with the repair.
        app.pick(new File("stubs/server/files/news2.png"));
        app.tap("btSave");

        Repair repair = Realm.getDefaultInstance().where(Repair.class).equalTo("issue_description", "Coolant pump leaks.").findFirst();
        assertEquals("Amy Tsai", repair.getContact_name());
        // set by the server when the product is filed for the repair
        assertEquals(2L, repair.getProduct_model_id());
        // One image, whose file path lies under the server's uploads folder once uploaded.
        assertEquals(1, repair.getIssue_images().size());
        assertTrue(repair.getIssue_images().get(0).getFile().contains("/files/uploads/"));
    }

    @Test
    public void newRepairIsEditedRightAfterItIsCreated() throws Exception {
        AppDriver app = openRepairs("Blue River Metalworks Ltd.");
        app.tap("btnAdd");
        app.tap("tcRepairDate");
        app.tap("btOK");
        app.tap("btOK");
        app.type("csCompanyName/actvText", "Blue River Metalworks Ltd.");
        app.type("csContactName/actvText", "Amy Tsai");
        app.type("csProduct/actvText", "DL-300");
        app.type("etContent", "Chuck jaw wears unevenly.");
        app.tap("btSave");

        // the saved form goes into edit mode, and saving again updates the same repair
        app.tap("cbEdit");
        app.type("csCompanyName/actvText", "Blue River Metalworks Ltd.");
        app.type("etContent", "Chuck jaw wears unevenly on one side.");
        app.tap("btSave");

        assertEquals("Chuck jaw wears unevenly on one side.", ((TextView) app.find("etContent")).getText().toString());
        Realm realm = Realm.getDefaultInstance();
        // No repair keeps the old text and exactly one has the new, so the second save updated the
        // repair rather than adding one.
        assertEquals(0, realm.where(Repair.class).equalTo("issue_description", "Chuck jaw wears unevenly.").findAll().size());
        assertEquals(1, realm.where(Repair.class).equalTo("issue_description", "Chuck jaw wears unevenly on one side.").findAll().size());
    }

    @Test
    public void saveStaysOffUntilTheRequiredFieldsAreFilled() throws Exception {
        AppDriver app = openRepairs("Acme Precision Parts Co.");
        app.tap("btnAdd");
        app.type("etContent", "Noise.");
        // Content alone leaves save off; even after the date, company and contact it stays off
        // until the product is entered.
        assertFalse(app.find("btSave").isEnabled());
        app.tap("tcRepairDate");
        app.tap("btOK");
        app.tap("btOK");
        app.type("csCompanyName/actvText", "Acme Precision Parts Co.");
        app.type("csContactName/actvText", "Grace Wu");
        assertFalse(app.find("btSave").isEnabled());
        app.type("csProduct/actvText", "DL-200");
        assertTrue(app.find("btSave").isEnabled());
    }
}
