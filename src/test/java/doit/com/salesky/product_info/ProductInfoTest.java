/*
 * Tests the product catalogue. Categories open to their products, and search narrows the list to
 * one. A product's details open its image, PDF and video previews, and the view is logged on the
 * server. The action buttons follow whichever product the pager shows, specs list each item, and a
 * bookmark toggles and persists without changing the stored companies. openLathe logs in and opens
 * a product under Machine Tools > Lathes, the start for four of the five tests. Direct API replies
 * are caught by listeners into AtomicReferences, which the tests poll with waitFor.
 */
package doit.com.salesky.product_info;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.previews.ActivityPreviewImages;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import doit.com.salesky.previews.ActivityPreviewVideos;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * The name given is the product's label in the Lathes list.
     */
    private static AppDriver openLathe(String name) throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductInfo");
        app.tap("Machine Tools");
        app.tap("Lathes");
        app.tap(name);
        return app;
    }

    private static String text(AppDriver app, String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    @Test
    public void categoriesOpenToTheirProductsAndSearchFindsOne() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductInfo");
        // Subcategories are not shown until their parent category is tapped.
        assertNull(app.find("Lathes"));
        app.tap("Machine Tools");
        app.tap("Lathes");
        assertNotNull(app.find("DL-300"));

        app.tap("btSearch");
        // the product spinners' "Clear" row is no product of the catalogue
        assertNull(app.find("Clear"));
        // Typing "vm" hides DL-300 but keeps VM-500, so the search matches names regardless of
        // case.
        app.type("etSearchText", "vm");
        assertNull(app.find("DL-300"));
        app.tap("VM-500");

        // Picking a search result opens that product's details page.
        assertEquals("VM-500", text(app, "tvProduct"));
    }

    @Test
    public void detailsShowTheProductItsFilesAndLogTheView() throws Exception {
        AppDriver app = openLathe("DL-200");

        // The price is shown with its currency and a thousands separator.
        assertEquals("Price: USD 45,000", text(app, "tvPrice"));
        assertEquals("Characteristics", text(app, "tvCharsTitle"));
        // Each preview is opened and then left with back, which returns to the same product's
        // details.
        app.tap("btFullscreen");
        assertTrue(app.activity() instanceof ActivityPreviewImages);
        app.back();
        app.tap("btPdf");
        assertTrue(app.activity() instanceof ActivityPreviewPdfs);
        assertEquals("1 of 1", text(app, "tvPageInfo"));
        app.back();
        app.tap("btVideo");
        assertTrue(app.activity() instanceof ActivityPreviewVideos);

        // The dashboard is asked about today only, with the date formatted as yyyy-MM-dd, so the
        // range covers the view this test just caused.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AtomicReference<String> views = new AtomicReference<>();
        // Either reply is stored, so the wait also ends on failure, where the stored "failed"
        // becomes the assertion message.
        Api.getDashboardInfo("2", today, today, new Api.OnApiRequestListener() {
            public void onSuccess(Object tag, Api.REQUEST reqType, String result) { views.set(result); }
            public void onFail(Object tag, Api.REQUEST reqType, Api.Error reqError) { views.set("failed"); }
        });
        assertTrue(app.waitFor(() -> views.get() != null));
        // The reply itself is the assertion message, so a failure shows what came back.
        assertTrue(views.get(), views.get().contains("DL-200"));
    }

    @Test
    public void buttonsFollowTheContentOfTheShownPage() throws Exception {
        AppDriver app = openLathe("DL-200");
        // DL-200 offers a PDF and a 3D model, so both buttons start out enabled.
        assertTrue(app.find("btPdf").isEnabled() && app.find("bt3D").isEnabled());

        ((ViewPager) app.find("viewPager")).setCurrentItem(1);
        app.waitIdle();

        assertEquals("DL-300", text(app, "tvProduct"));
        assertTrue(app.find("btSpecs").isEnabled());
        // For DL-300, the PDF, video and 3D buttons turn off while specs stays on, so the buttons
        // are set per product and not once for the page.
        assertFalse(app.find("btPdf").isEnabled() || app.find("btVideo").isEnabled() || app.find("bt3D").isEnabled());
    }

    @Test
    public void specsListEachItemWithItsSpecs() throws Exception {
        AppDriver app = openLathe("DL-200");
        // The specs list starts with an "Item" header, and each spec name and value appears as its
        // own text.
        app.tap("btSpecs");

        assertEquals("Item", text(app, "tvItem"));
        assertNotNull(app.find("Capacity"));
        assertNotNull(app.find("Max. turning diameter"));
        assertNotNull(app.find("320"));
        assertNotNull(app.find("Motor power"));
        // Back closes the specs list.
        app.tap("btBack");
        assertNull(app.find("lvSpecs"));
    }

    @Test
    public void bookmarkIsAddedAndRemovedAndStoredCompaniesStay() throws Exception {
        AppDriver app = openLathe("DL-300");
        // Companies are loaded into Realm first, so the count taken before the bookmark is above
        // zero.
        AtomicReference<Boolean> loaded = new AtomicReference<>();
        Api.getCompany(new Api.OnApiRequestListener() {
            public void onSuccess(Object tag, Api.REQUEST reqType, String result) { loaded.set(true); }
            public void onFail(Object tag, Api.REQUEST reqType, Api.Error reqError) { loaded.set(false); }
        });
        assertTrue(app.waitFor(() -> loaded.get() != null));
        long companies = Realm.getDefaultInstance().where(Company.class).findAll().size();
        assertTrue(companies > 0);

        assertFalse(app.find("btFavorite").isActivated());
        app.tap("btFavorite");
        assertTrue(app.find("btFavorite").isActivated());
        // Going back and reopening the product shows the bookmark was stored, not just toggled on
        // screen.
        app.back();
        app.tap("DL-300");
        assertTrue(app.find("btFavorite").isActivated());
        app.tap("btFavorite");
        assertFalse(app.find("btFavorite").isActivated());

        // Toggling the bookmark on and off must leave the number of stored companies unchanged.
        assertEquals(companies, Realm.getDefaultInstance().where(Company.class).findAll().size());
    }
}
