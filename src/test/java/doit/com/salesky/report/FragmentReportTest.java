/*
 * Tests the visit report. The list shows the newest visit first, sorts by company, and narrows by
 * a start date and a work nature. A tapped row opens its work log, the product column is not a
 * sort key, and the export is a PDF whose text is read back. The server handle kept from class
 * setup lets a test edit the server's data before the report loads. rows and firstCompany read the
 * report's RecyclerView.
 */
package doit.com.salesky.report;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import doit.com.salesky.AppDriver;
import doit.com.salesky.R;
import doit.com.salesky.custom_views.TextviewTimeChooser;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import server.CompanyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentReportTest {

    /**
     * Set once in startServer, and used by reportIsExportedAsPdf to change the stored data.
     */
    private static CompanyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.server();
    }

    private static AppDriver openReport() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtReport");
        return app;
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen are included.
     */
    private static int rows(AppDriver app) {
        return ((RecyclerView) app.find("rcv")).getAdapter().getItemCount();
    }

    private static String firstCompany(AppDriver app) {
        // Reads the company of the first laid-out child, which is the top row of the list.
        return ((TextView) ((RecyclerView) app.find("rcv")).getChildAt(0).findViewById(R.id.tv_company)).getText().toString();
    }

    @Test
    public void reportIsFilteredAndSortedAndOpensAWorkLog() throws Exception {
        AppDriver app = openReport();
        // Four logs are listed before any filter is set.
        assertEquals(4, rows(app));
        // newest visit first, as the header shows
        assertEquals("Sunrise Aerospace Components Inc.", firstCompany(app));

        // The first tap sorts by company so Acme comes first, and a second tap reverses the order
        // back to Sunrise first.
        app.tap("btCompany");
        assertEquals("Acme Precision Parts Co.", firstCompany(app));
        app.tap("btCompany");
        assertEquals("Sunrise Aerospace Components Inc.", firstCompany(app));

        ((TextviewTimeChooser) app.find("tcFrom")).setSelectedTime(new DateTime(2026, 12, 5, 0, 0));
        app.waitIdle();
        assertEquals(2, rows(app));
        app.type("sWorkNature/actvText", "Meeting");
        assertEquals(1, rows(app));

        // Tapping the remaining row by its description opens its work log with the company filled
        // in.
        app.tap("Meeting on the VM-500 for wing bracket machining.");
        assertEquals("Sunrise Aerospace Components Inc.", ((TextView) app.find("csCompanyName/actvText")).getText().toString());
    }

    @Test
    public void productColumnIsNotASortKey() throws Exception {
        AppDriver app = openReport();

        assertFalse(app.find("btProduct").isEnabled());
    }

    @Test
    public void reportIsExportedAsPdf() throws Exception {
        // a log saved without a product prints its row with no model
        JsonArray products = server.data().list("work_log_products");
        // Removing work log 2's product link from the server's data before the report loads makes
        // that log reach the PDF without a product.
        products.remove(server.data().find("work_log_products", "work_log_id", "2"));
        AppDriver app = openReport();
        assertTrue(app.find("btShare").isEnabled());

        app.tap("btShare");

        assertTrue(app.waitFor(() -> app.activity() instanceof ActivityPreviewPdfs));
        File pdf = (File) app.activity().getIntent().getSerializableExtra(ActivityPreviewPdfs.FILE_TAG);
        // Page 1's text is extracted with iText to check that a company name and a log description
        // were both printed.
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.getPath()), 1);
        assertTrue(text.contains("Blue River Metalworks Ltd."));
        assertTrue(text.contains("Meeting on the VM-500 for wing bracket"));
    }
}
