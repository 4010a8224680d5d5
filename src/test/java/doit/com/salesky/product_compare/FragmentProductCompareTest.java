/*
 * Tests product comparison. Opened from a product, it fills the first column with that product,
 * and a tapped column takes another product picked through the category tree. Opened from the menu
 * with no preselected products, it takes a chosen product and exports the comparison as a PDF
 * shown in the PDF preview. text reads the named TextViews used for the column and page checks.
 */
package doit.com.salesky.product_compare;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import doit.com.salesky.AppDriver;
import doit.com.salesky.MainActivity;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.utils.animations.FadeAnimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentProductCompareTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static String text(AppDriver app, String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    @Test
    public void compareFromAProductTakesAnotherIntoATappedColumn() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductInfo");
        app.tap("Machine Tools");
        app.tap("Lathes");
        app.tap("DL-200");
        app.tap("btProductCompare");
        assertEquals("DL-200", text(app, "tvProduct1"));
        // A spec value shows in the table along with the product name, and "420" plays the same
        // part after DL-300 is added.
        assertNotNull(app.find("320"));

        // Tapping the second column's header opens the category tree for that column, and the
        // product picked there fills it.
        app.tap("tvProduct2");
        app.tap("Machine Tools");
        app.tap("Lathes");
        app.tap("DL-300");

        assertEquals("DL-300", text(app, "tvProduct2"));
        assertNotNull(app.find("420"));
    }

    @Test
    public void compareOpenedFromTheMenuExportsAPdf() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // arrSelectedProductsIds is static, so it is cleared here to keep products chosen earlier
        // in the process from being preselected.
        FragmentProductCompare.arrSelectedProductsIds = null;
        ((MainActivity) app.activity()).replaceFragment(new FragmentProductCompare(), true, new FadeAnimation());
        app.waitIdle();
        app.tap("Machine Tools");
        app.tap("Machining Centers");
        app.tap("VM-500");
        assertEquals("VM-500", text(app, "tvProduct1"));

        app.tap("btShare");
        assertTrue(app.waitFor(() -> app.activity() instanceof ActivityPreviewPdfs));
        app.waitIdle();
        // The exported file reaches the preview in its intent under FILE_TAG. Its path and
        // non-zero length show the PDF was written to the Compare/Pdfs folder.
        File pdf = (File) app.activity().getIntent().getSerializableExtra(ActivityPreviewPdfs.FILE_TAG);
        assertTrue(pdf.getPath().contains("/SaleSky/Compare/Pdfs/") && pdf.length() > 0);
        // A comparison holding one product fits on one page.
        assertEquals("1 of 1", text(app, "tvPageInfo"));
    }
}
