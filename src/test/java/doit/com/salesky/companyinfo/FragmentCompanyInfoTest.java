/*
 * Checks the company profile screen, which opens both from the header logo and from the
 * company-info tile. Its play button starts the video preview activity with a URL built from the
 * test server's base URL. The server is kept in a static field only to build that expected URL.
 */
package doit.com.salesky.companyinfo;

import android.widget.TextView;
import android.widget.VideoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.previews.ActivityPreviewVideos;
import server.CompanyServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentCompanyInfoTest {

    private static CompanyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.server();
    }

    @Test
    public void theLogoOrTheTileOpensTheProfileWhichPlaysTheCompanyVideo() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("ivCompanyLogo");
        assertNotNull(app.find("About Demo Machinery"));
        // Back returns to the home screen, so the second route, through the tile, starts from the
        // same place.
        app.back();

        app.tap("clBtCompanyInfo");
        assertTrue(((TextView) app.find("tvDescription")).getText().toString().startsWith("Demo Machinery builds machine tools"));
        app.tap("btVideoPlay");

        assertTrue(app.activity() instanceof ActivityPreviewVideos);
        // Robolectric's VideoView shadow records the URI given to the view, so the URL can be
        // compared without playing anything.
        assertEquals(server.getBaseUrl() + "/files/video.mp4", shadowOf((VideoView) app.find("vvVideo")).getVideoURIString());
        app.tap("btClose");
        assertNotNull(app.find("About Demo Machinery"));
    }
}
