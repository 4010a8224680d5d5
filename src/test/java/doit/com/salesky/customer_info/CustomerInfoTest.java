/*
 * Covers the customer screens reached from the greeting dialog: the recently viewed list and
 * keyword search, the six-tab customer page with its contact, shipping-record, work-log, repair
 * and sales lists, dialling, sharing as PDF, and the map. Helpers log in, open the list, pick a
 * customer and wait for its Contact tab before a test goes on. Two tests change the shared
 * server's seed data in place and undo the change in a finally block, so later tests see the
 * original data. PDFs are checked by extracting the first page's text from the file the preview
 * activity receives, and map markers are read by reflection.
 */
package doit.com.salesky.customer_info;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.gms.maps.model.Marker;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import doit.com.salesky.AppDriver;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.google_map.ActivityGoogleMap;
import doit.com.salesky.notice.DialogHello;
import doit.com.salesky.previews.ActivityPreviewPdfs;

import server.CompanyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest {

    private static CompanyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Kept static because several tests read the server's data or change it for a while.
        server = AppDriver.server();
    }

    /** Taps the greeting dialog's customer shortcut, showing the dialog as the home screen does when it is not up. */
    private static void openCustomers(AppDriver app) {
        FragmentManager fm = ((AppCompatActivity) app.activity()).getSupportFragmentManager();
        // Showing the dialog only when no fragment with that tag exists avoids stacking a second
        // copy over one the home screen already shows.
        if (fm.findFragmentByTag("DialogHello") == null)
            DialogHello.newInstance(false).show(fm, "DialogHello");
        // Fragment transactions run asynchronously, so the main looper is drained before the
        // dialog's button is looked up.
        app.waitIdle();
        app.tap("ibtn_customerInfo");
    }

    private static AppDriver customer(String name) throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        openCustomers(app);
        app.tap("lvCustomerInfo/" + name);
        // The customer page appears after the tap, so the test waits for the Contact tab title and
        // fails if it never shows.
        assertTrue(app.waitFor(() -> app.find("tabTitle/Contact") != null));
        return app;
    }

    private static String text(AppDriver app, String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    private static String pdfText(AppDriver app) throws Exception {
        // Sharing starts the preview activity, which receives the PDF as a File extra under
        // FILE_TAG.
        assertTrue(app.waitFor(() -> app.activity() instanceof ActivityPreviewPdfs));
        File file = (File) app.activity().getIntent().getSerializableExtra(ActivityPreviewPdfs.FILE_TAG);
        // iText numbers pages from 1, so this reads the first page's text only.
        return PdfTextExtractor.getTextFromPage(new PdfReader(file.getPath()), 1);
    }

    @Test
    public void viewedCustomersAndSearchOpenACustomerWithSixTabs() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        openCustomers(app);
        ListView viewed = (ListView) app.find("lvCustomerInfo");
        // Remembers the second row's company, which the check after reopening the list compares
        // against.
        String second = ((TextView) viewed.getChildAt(1).findViewById(R.id.tv_company)).getText().toString();
        app.tap(viewed.getChildAt(1));
        assertTrue(app.waitFor(() -> app.find("tabTitle/Contact") != null));
        app.back();
        openCustomers(app);
        // After the viewed customer was opened, the viewed list must report that remembered
        // company.
        assertEquals(second, text(app, "lvCustomerInfo/tv_company"));

        app.type("etKeyword", "no such company");
        // Each search is submitted with the enter key: a keyword matching nothing leaves the list
        // empty, and lowercase "blue" matches one company.
        app.enter("etKeyword");
        assertEquals(0, ((ListView) app.find("lvCustomerInfo")).getCount());
        app.type("etKeyword", "blue");
        app.enter("etKeyword");
        assertEquals(1, ((ListView) app.find("lvCustomerInfo")).getCount());
        app.tap("lvCustomerInfo/Blue River Metalworks Ltd.");

        assertTrue(app.waitFor(() -> app.find("tabTitle/Shipping Record") != null));
        // All six tabs must exist before each tab's list is sampled for a known seeded row.
        assertEquals(6, ((SlidingTabLayout) app.find("tabTitle")).getTabCount());
        assertEquals("Blue River Metalworks Ltd.", text(app, "tvCompanyNameValue"));
        app.tap("tabTitle/Work Log");
        assertNotNull(app.find("lvWorkLog/Tom Huang"));
        app.tap("tabTitle/Online Repair");
        assertNotNull(app.find("lvRepair/DL-300"));
        app.tap("tabTitle/Shipping Record");
        assertNotNull(app.find("lvShippingRecord/DL300-26-0007"));
        app.tap("tabTitle/Sales Case");
        assertNotNull(app.find("lvSalesCase/2026-12-02"));
    }

    @Test
    public void customerWithoutShippingRecordsShowsNoneOfTheLastCustomers() throws Exception {
        // Another customer is opened first, so the empty Shipping Record tab later shows that the
        // earlier customer's rows are not carried over.
        AppDriver app = customer("Blue River Metalworks Ltd.");
        app.back();
        // The server's data is changed in place: the delivery order found by company_id 3 is
        // removed so the next customer has no shipping records, and the finally block puts it
        // back.
        JsonArray orders = server.data().list("delivery_orders");
        JsonElement sunrise = server.data().find("delivery_orders", "company_id", "3");
        orders.remove(sunrise);
        try {
            openCustomers(app);
            app.type("etKeyword", "sunrise");
            app.enter("etKeyword");
            app.tap("lvCustomerInfo/Sunrise Aerospace Components Inc.");
            assertTrue(app.waitFor(() -> app.find("tabTitle/Shipping Record") != null));
        } finally {
            orders.add(sunrise);
        }
        app.tap("tabTitle/Shipping Record");

        // The list must be empty rather than still holding the previous customer's orders.
        assertEquals(0, ((ListView) app.find("lvShippingRecord")).getCount());
    }

    @Test
    public void customerOpenOverARotationLeavesAWorkingHomeScreen() throws Exception {
        AppDriver app = customer("Blue River Metalworks Ltd.");

        // Recreating the activity while a customer page is up must still leave the home screen's
        // report tile reachable.
        app.activity().recreate();
        app.waitIdle();

        assertNotNull(app.find("clBtReport"));
    }

    @Test
    public void profileDialsAPhone() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");
        assertEquals("Henry Chang", text(app, "tvPresidentValue"));

        app.tap("tvPhone1Value");

        // The dial intent is the newest one the app sent outside itself, so the last recorded
        // entry is taken.
        Intent dial = app.otherIntents().get(app.otherIntents().size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+886-4-2300-1000", dial.getDataString());
    }

    @Test
    public void profileSharesAsPdf() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");

        app.tap("btnShare");

        String pdf = pdfText(app);
        assertTrue(pdf, pdf.contains("Henry Chang") && pdf.contains("88 Industrial Road"));
    }

    @Test
    public void contactsFilterAndOneDials() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");
        app.tap("tabTitle/Contact");

        // Filtering ignores case: lowercase "grace" and uppercase "DAVID" each leave one contact.
        // The name field is cleared before the email filter so the two filters do not combine.
        app.type("etName/etEdittext", "grace");
        assertEquals(1, ((ListView) app.find("lvContact")).getCount());
        app.type("etName/etEdittext", "");
        app.type("etEmail/etEdittext", "DAVID");
        assertEquals(1, ((ListView) app.find("lvContact")).getCount());
        app.tap("lvContact/David Lee");
        assertEquals("Purchasing Manager", text(app, "tvJobTitleValue"));

        app.tap("tvMobileValue");
        assertEquals("tel:+886-912-000-001", app.otherIntents().get(app.otherIntents().size() - 1).getDataString());
    }

    @Test
    public void contactsSortByTheChosenColumnAndReselectingReverses() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");
        app.tap("tabTitle/Contact");
        ListView list = (ListView) app.find("lvContact");
        // The sort spinner sits in the same parent as the list; passing false to setSelection
        // skips the animation.
        Spinner sort = (Spinner) ((View) list.getParent()).findViewById(R.id.nsSort);
        sort.setSelection(2, false);
        app.waitIdle();
        assertEquals("David Lee", ((Contact) list.getItemAtPosition(0)).getName());
        // Picking the same column again is expected to reverse the order, so the first contact
        // changes from David Lee to Grace Wu.
        sort.setSelection(2, false);
        app.waitIdle();
        assertEquals("Grace Wu", ((Contact) list.getItemAtPosition(0)).getName());
    }

    @Test
    public void contactSharesAsPdf() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");
        app.tap("tabTitle/Contact");
        app.tap("lvContact/Grace Wu");

        app.tap("ibtnShare");

        String pdf = pdfText(app);
        assertTrue(pdf, pdf.contains("Grace Wu") && pdf.contains("Production Engineer"));
    }

    @Test
    public void shippingRecordsFilterByTextAndDayAndOpenOne() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");
        app.tap("tabTitle/Shipping Record");
        ListView list = (ListView) app.find("lvShippingRecord");
        // Two seeded orders are listed, and the serial filter "vm500" keeps only VM500-26-0003, so
        // matching ignores case.
        assertEquals(2, list.getCount());

        app.type("etSerialNumber/etEdittext", "vm500");
        assertEquals(1, list.getCount());
        app.type("etSerialNumber/etEdittext", "");
        ((TextviewTimeChooser) app.find("tcShippingDate")).setSelectedTime(new DateTime(2026, 3, 10, 0, 0));
        app.waitIdle();
        assertEquals(1, list.getCount());
        app.tap("lvShippingRecord/DO-2026-0101");

        assertEquals("DL200-26-0012", text(app, "tvSerialNumberValue"));
    }

    @Test
    public void shippingRecordsSortByTheChosenColumnAndAClearedDayShowsAll() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");
        app.tap("tabTitle/Shipping Record");
        ListView list = (ListView) app.find("lvShippingRecord");
        // This list is nested one level deeper, so the spinner is found from the list's
        // grandparent.
        Spinner sort = (Spinner) ((View) list.getParent().getParent()).findViewById(R.id.nsSort);

        sort.setSelection(2, false);
        app.waitIdle();
        assertEquals("VM500-26-0003", ((DeliveryOrderRealm) list.getItemAtPosition(0)).getSerialNumber());
        sort.setSelection(2, false);
        app.waitIdle();
        assertEquals("DL200-26-0012", ((DeliveryOrderRealm) list.getItemAtPosition(0)).getSerialNumber());

        TextviewTimeChooser day = (TextviewTimeChooser) app.find("tcShippingDate");
        day.setSelectedTime(new DateTime(2026, 6, 2, 0, 0));
        app.waitIdle();
        assertEquals(1, list.getCount());
        // Setting the day to null clears the date filter and both orders return.
        day.setSelectedTime(null);
        app.waitIdle();
        assertEquals(2, list.getCount());
    }

    @Test
    public void shippingRecordSharesAsPdfWithItsPoNumber() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");
        app.tap("tabTitle/Shipping Record");
        app.tap("lvShippingRecord/DO-2026-0214");

        app.tap("ibtnShare");

        String pdf = pdfText(app);
        // The shared PDF must include both the order number and the serial number of the chosen
        // record.
        assertTrue(pdf, pdf.contains("DO-2026-0214") && pdf.contains("VM500-26-0003"));
    }

    @Test
    public void mapMarksTheStreet() throws Exception {
        AppDriver app = customer("Acme Precision Parts Co.");

        app.tap("btMap");

        assertTrue(app.activity() instanceof ActivityGoogleMap);
        // The map activity's mMap field and its markers list are private, so both are read by
        // reflection; the first marker must sit at the coordinates geocoded for the street.
        List<?> markers = (List<?>) field(field(app.activity(), "mMap"), "markers");
        // A 1e-9 tolerance makes the double comparison effectively exact.
        assertEquals(24.16, ((Marker) markers.get(0)).getPosition().latitude, 1e-9);
        assertEquals(120.64, ((Marker) markers.get(0)).getPosition().longitude, 1e-9);
    }

    @Test
    public void mapOfAStreetTheGeocoderDoesNotKnowHasNoMarker() throws Exception {
        // Company 2's street is replaced by one the geocoder does not know, and the finally block
        // restores it even if opening fails; the restore runs after the map opened, so the map
        // still used the unknown street.
        JsonObject address = server.data().find("companies", "id", "2").getAsJsonObject("address");
        address.addProperty("street", "7 Unknown Street");
        AppDriver app;
        try {
            app = customer("Blue River Metalworks Ltd.");
            app.tap("btMap");
        } finally {
            address.addProperty("street", "12 River Lane");
        }

        assertTrue(app.activity() instanceof ActivityGoogleMap);
        assertTrue(((List<?>) field(field(app.activity(), "mMap"), "markers")).isEmpty());
    }

    /**
     * getDeclaredField finds only fields declared on the object's own runtime class, not inherited
     * ones; setAccessible lets private fields be read.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
