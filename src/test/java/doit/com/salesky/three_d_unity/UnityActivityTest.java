/*
 * Exercises UnityActivity after opening it from the 3D tile with a logged-in AppDriver, reading
 * the play state from btPlay's activated flag. One test pauses, picks a clip that plays to its end
 * and leaves the viewer. The other fakes a feature-spot message from the scene through
 * getUnityMessage, toggles case mode and checks that a screenshot is shared as a PNG content Uri.
 */
package doit.com.salesky.three_d_unity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Opens the first machine of the 3D tile and waits until its model is loaded and playing. */
    private static AppDriver openViewer() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBt3DModels");
        app.tap("ivImage");
        // btPlay is checked for presence first, since find gives null until the viewer's controls
        // exist.
        assertTrue(app.waitFor(() -> app.find("btPlay") != null && app.find("btPlay").isActivated()));
        return app;
    }

    @Test
    public void viewerPausesAndPlaysAChosenClip() throws Exception {
        AppDriver app = openViewer();
        app.tap("btPlay");
        assertFalse(app.find("btPlay").isActivated());

        app.tap("btAxis");
        // The clip list opened by btAxis must not offer this clip for this machine.
        assertNull(app.find("Cover off"));
        app.tap("Turret indexing");
        assertTrue(app.find("btPlay").isActivated());
        // When the clip ends, btPlay is tagged replay_clip and turns inactive.
        assertTrue(app.waitFor(() -> "replay_clip".equals(app.find("btPlay").getTag())));
        assertFalse(app.find("btPlay").isActivated());

        // Back keeps the viewer open, and only bt3DBack leaves it.
        app.back();
        assertTrue(app.activity() instanceof UnityActivity);
        app.tap("bt3DBack");
        assertFalse(app.activity() instanceof UnityActivity);
    }

    @Test
    public void featureSpotsCaseModeAndScreenshotShare() throws Exception {
        AppDriver app = openViewer();
        app.tap("btPin");
        assertEquals(View.VISIBLE, app.find("btCase").getVisibility());
        // the scene reports the spot the user touched
        UnityActivity.getUnityMessage("{\"Command\":\"SelectedFeatureTag\",\"Data\":{\"id\":\"1\"}}");
        assertTrue(app.waitFor(() -> "Slant bed".equals(((TextView) app.find("tvSpotName")).getText().toString())));
        app.tap("btCase");
        assertTrue(app.find("btCase").isActivated());

        app.tap("btScreenshot");
        // The share is taken as the last intent the app sent outside itself.
        Intent share = app.otherIntents().get(app.otherIntents().size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(".png"));
    }
}
