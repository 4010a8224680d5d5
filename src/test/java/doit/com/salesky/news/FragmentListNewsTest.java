/*
 * Checks the news list after login. The pinned item comes first, and its detail fragment shows the
 * message text. From there it opens the attached PDF, the image preview and the video. The server
 * field keeps the CompanyServer from setup so the expected video URL can be built from its base
 * URL.
 */
package doit.com.salesky.news;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.MainActivity;
import doit.com.salesky.R;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.previews.ActivityPreviewImages;
import doit.com.salesky.previews.ActivityPreviewPdfs;
import server.CompanyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentListNewsTest {

    /**
     * Set once in startServer and read only for the base URL of the video.
     */
    private static CompanyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.server();
    }

    @Test
    public void pinnedNewsComesFirstAndOpensItsPdfImageAndVideo() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // pinned, though older than the other item
        assertEquals("New lathe series launched", ((News) ((ListView) app.find("listView")).getItemAtPosition(0)).getTitle());

        app.tap("New lathe series launched");
        // The detail fragment is found by FragmentNewsInfo.TAG in MainActivity's support fragment
        // manager.
        FragmentNewsInfo info = (FragmentNewsInfo) ((MainActivity) app.activity()).getSupportFragmentManager()
                .findFragmentByTag(FragmentNewsInfo.TAG);
        assertEquals("The DL-200 lathe series is now on sale. See the brochure and the video.",
                ((TextView) info.getView().findViewById(R.id.tvMessage)).getText().toString());

        app.tap("btPdf");
        assertTrue(app.activity() instanceof ActivityPreviewPdfs);
        // The page counter is waited for rather than read at once, because the PDF is only shown
        // after it has loaded.
        assertTrue(app.waitFor(() -> app.find("1 of 1") != null));
        app.back();
        app.tap("ivImage");
        assertTrue(app.activity() instanceof ActivityPreviewImages);
        app.back();
        app.tap("btVideo");
        // Robolectric's shadow VideoView records the URI set on the view; it must be the server's
        // /files/video.mp4.
        assertEquals(server.getBaseUrl() + "/files/video.mp4", shadowOf((VideoView) app.find("vvVideo")).getVideoURIString());
    }
}
