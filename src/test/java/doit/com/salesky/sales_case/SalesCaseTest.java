/*
 * Tests sales cases. The list filters by stage and by company text and has a sort order. A case
 * shows its contact, stage, price and files, and tapping its phone number starts a dial. New and
 * edited cases are saved and land in Realm, and an image picked together with a video is kept.
 * Files are picked either through AppDriver.pick or by answering the gallery request with ClipData
 * directly. company reads the SalesCase model behind a list row.
 */
package doit.com.salesky.sales_case;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Model.SalesCase;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SalesCaseTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Reads the model from the adapter rather than a row view, so any row can be checked whether
     * or not it is laid out.
     */
    private static String company(AppDriver app, int row) {
        return ((SalesCase) ((ListView) app.find("lvSalesCase")).getAdapter().getItem(row)).getCompany_name();
    }

    @Test
    public void listFiltersByStageAndCompanyAndSortsByMessages() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductCompare");

        // The starting count is checked only as a lower bound.
        assertTrue(((ListView) app.find("lvSalesCase")).getCount() >= 3);
        app.tap("sStatus");
        app.tap("Negotiating");
        // Choosing Negotiating leaves only Sunrise's case.
        assertEquals(1, ((ListView) app.find("lvSalesCase")).getCount());
        assertEquals("Sunrise Aerospace Components Inc.", company(app, 0));

        ((Spinner) app.find("sStatus")).setSelection(0);
        app.waitIdle();
        // Upper-case "ACME" still finds "Acme Precision Parts Co.", so the company filter ignores
        // case.
        app.type("etEdittext", "ACME");
        assertEquals(1, ((ListView) app.find("lvSalesCase")).getCount());
        assertEquals("Acme Precision Parts Co.", company(app, 0));

        // Clearing the text brings back the full list before the sort is chosen.
        app.type("etEdittext", "");
        // chosen as the drop-down does on a device: Robolectric's spinner shadow would report a tapped
        // choice twice, which this spinner takes as choosing it again (reversing the order)
        ((Spinner) app.find("nsSort")).setSelection(6, false);
        app.waitIdle();
        assertEquals("Acme Precision Parts Co.", company(app, 0));
        assertEquals("Sunrise Aerospace Components Inc.", company(app, 1));
    }

    @Test
    public void caseShowsItsFieldsChoicesAndFiles() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductCompare");
        app.tap("Acme Precision Parts Co.");

        assertEquals("David Lee", ((EditText) app.find("etContactName")).getText().toString());
        assertEquals("報價中", ((CustomSpinnerWithSearch) app.find("csCaseStage")).getText());
        // The predicted price is shown with thousands separators.
        assertEquals("1,350,000", ((EditText) app.find("etPredictionPrice")).getText().toString());
        assertEquals(1, ((RecyclerView) app.find("rvFiles")).getAdapter().getItemCount());
        assertTrue(app.find("btPdf").isEnabled());

        // With cbEdit checked, tapping the cell phone field starts a dial intent.
        app.tap("cbEdit");
        app.tap("etCellPhone");
        // The last recorded intent is taken, because intents started earlier in the test are also
        // in the list.
        Intent dial = app.otherIntents().get(app.otherIntents().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+886-912-000-001", dial.getDataString());
    }

    @Test
    public void newCaseIsSavedWithItsPickedImage() throws Exception {
        // the new case's stage and type are preset by the names the stage and type lists have in every language
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductCompare");
        app.tap("btNew");

        app.type("etCompanyName", "Northwind Tools Ltd.");
        // A company name alone leaves Save disabled, and Save turns on only once a contact name is
        // also given.
        assertFalse(app.find("btSave").isEnabled());
        app.type("etContactName", "Amy Chen");
        assertTrue(app.find("btSave").isEnabled());
        app.tap("btGallery");
        // AppDriver.pick answers the gallery request with this file.
        app.pick(new File("stubs/server/files/news1.png"));
        app.tap("btSave");

        // Saving returns to the case list, and waiting for it and then idling lets the save finish
        // before Realm is read.
        assertTrue(app.waitFor(() -> app.find("lvSalesCase") != null));
        app.waitIdle();
        SalesCase created = Realm.getDefaultInstance().where(SalesCase.class)
                .equalTo("company_name", "Northwind Tools Ltd.").findFirst();
        // Both the stage and the type come out as id 1.
        assertEquals(Long.valueOf(1), created.getCase_stage());
        assertEquals(Long.valueOf(1), created.getCase_type());
        assertEquals(1, created.getImages().size());
        // The stored image path lies under the server's /files/uploads/, so the picked file was
        // uploaded.
        assertTrue(created.getImages().get(0).getFile().contains("/files/uploads/"));
    }

    @Test
    public void editedCaseIsUpdatedOnTheServer() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductCompare");
        app.tap("Blue River Metalworks Ltd.");
        // Fields stay disabled until cbEdit is checked.
        assertFalse(app.find("etRemark").isEnabled());

        app.tap("cbEdit");
        app.type("etRemark", "Visit planned for January.");
        // The price is typed without separators and read back as the Long 1050000.
        app.type("etPredictionPrice", "1050000");
        app.tap("btSave");

        assertTrue(app.waitFor(() -> app.find("lvSalesCase") != null));
        app.waitIdle();
        // The edited case is read from Realm by its id "2".
        SalesCase edited = SalesCase.getSalesCaseById(Realm.getDefaultInstance(), "2");
        assertEquals("Visit planned for January.", edited.getCase_remark());
        assertEquals(Long.valueOf(1050000), edited.getCase_dealprice());
    }

    @Test
    public void imagePickedTogetherWithAVideoIsKept() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductCompare");
        app.tap("btNew");
        app.tap("btGallery");

        // one image and one video chosen at once in the gallery
        ClipData picked = ClipData.newRawUri(null, Uri.fromFile(new File("stubs/server/files/news1.png").getAbsoluteFile()));
        picked.addItem(new ClipData.Item(Uri.fromFile(new File("stubs/server/files/video.mp4").getAbsoluteFile())));
        Intent result = new Intent();
        result.setClipData(picked);
        // The gallery request the app started is answered with RESULT_OK under its own request
        // code, as the system would answer it.
        ShadowActivity.IntentForResult request = shadowOf(app.activity()).getNextStartedActivityForResult();
        shadowOf(app.activity()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, result);
        app.waitIdle();

        // Both the image and the video appear in the file list.
        assertEquals(2, ((RecyclerView) app.find("rvFiles")).getAdapter().getItemCount());
    }
}
