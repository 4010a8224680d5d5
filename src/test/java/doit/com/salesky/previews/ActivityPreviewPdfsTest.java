/*
 * Tests the PDF preview activity in two ways. Reached through the media cloud, it pages through a
 * catalogue one page at a time and hides its share button. Built directly with sharing allowed, it
 * shares the file as application/pdf through the app's file provider. page reads the "n of m"
 * indicator that the paging checks rely on. The second test skips login and builds the activity
 * from its own intent factory.
 */
package doit.com.salesky.previews;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import doit.com.salesky.AppDriver;
import doit.com.salesky.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityPreviewPdfsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Reads the page indicator, whose text has the form "current of total".
     */
    private static String page(AppDriver app) {
        return ((TextView) app.find("tvPageInfo")).getText().toString();
    }

    @Test
    public void aCatalogueReadsOnePageAtATime() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtMediaCloud");
        app.tap("Catalogues");
        app.tap("DL-200 catalogue.pdf");
        app.tap("btFullscreen");
        // The PDF renders asynchronously, so the test waits for the first page of three to be
        // reported.
        assertTrue(app.waitFor(() -> "1 of 3".equals(page(app))));
        // the media cloud does not let its files be shared
        assertNotEquals(View.VISIBLE, app.activity().findViewById(R.id.btShare).getVisibility());

        // After btPPT, three Next taps starting from page 1 would go past page 3, yet the
        // indicator reads "3 of 3", so paging stops at the last page.
        app.tap("btPPT");
        app.tap("btNext");
        app.tap("btNext");
        app.tap("btNext");
        assertEquals("3 of 3", page(app));
        app.tap("btPrevious");
        assertEquals("2 of 3", page(app));

        // The first close leaves the page-by-page mode but stays in the PDF preview, with btPPT
        // visible again. The second close leaves the activity.
        app.tap("btClose");
        assertTrue(app.activity() instanceof ActivityPreviewPdfs);
        assertEquals(View.VISIBLE, app.activity().findViewById(R.id.btPPT).getVisibility());
        app.tap("btClose");
        assertFalse(app.activity() instanceof ActivityPreviewPdfs);
    }

    @Test
    public void aCallerThatAllowsSharingGetsTheShareButton() throws Exception {
        // The PDF is copied into external storage so its provider URI is external/report.pdf.
        // REPLACE_EXISTING keeps a rerun from failing on the copy a previous run left.
        File pdf = new File(AppDriver.externalStorage(), "report.pdf");
        Files.copy(new File("stubs/server/files/catalogue.pdf").toPath(), pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The last argument to newActivityIntent is true, the case in which the test expects
        // btShare to work.
        Activity preview = Robolectric.buildActivity(ActivityPreviewPdfs.class,
                ActivityPreviewPdfs.newActivityIntent(RuntimeEnvironment.getApplication(), pdf, true)).setup().get();
        // Idling the main looper lets work posted during setup finish before the click.
        shadowOf(Looper.getMainLooper()).idle();

        preview.findViewById(R.id.btShare).performClick();

        // The started activity is the wrapper, and the share itself is the intent in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        assertEquals("content://doit.com.salesky.fileProvider/external/report.pdf",
                ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString());
    }
}
