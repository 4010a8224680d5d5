/*
 * Logs in as agent and opens repair notices. It checks that the repair form fills its fields from
 * the notice's repair and that sharing shows the repair's one-page PDF. A discuss notice must lead
 * to the repair's messages, where a reply can be posted. text reads any TextView by name, and a
 * name with a slash addresses a field inside a composite view.
 */
package doit.com.salesky.online_repair;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.previews.ActivityPreviewPdfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The repair form opened from the agent's notices, where the repair is not one stored by the list. */
@RunWith(RobolectricTestRunner.class)
public class FragmentOnlineRepairNewOrEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static String text(AppDriver app, String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    @Test
    public void repairNoticeShowsTheRepairAndItsPdf() throws Exception {
        AppDriver app = new AppDriver().login("agent", "agent1234");
        app.tap("btNotice");
        app.tap("R00002 Sunrise Aerospace Components Inc.");
        // Company, contact, product and shipping time must all come from the repair the notice
        // points to.
        assertEquals("Sunrise Aerospace Components Inc.", text(app, "csCompanyName/actvText"));
        assertEquals("Kenji Sato", text(app, "csContactName/actvText"));
        assertEquals("DL-200", text(app, "csProduct/actvText"));
        assertEquals("2026-10-05 11:00", text(app, "tcShippingDate"));
        // The status text is only checked to be non-empty.
        assertTrue(text(app, "etStatus").length() > 0);

        // btShare opens the repair's PDF in ActivityPreviewPdfs, and its page counter shows a
        // single page.
        app.tap("btShare");
        assertTrue(app.activity() instanceof ActivityPreviewPdfs);
        assertEquals("1 of 1", text(app, "tvPageInfo"));
    }

    @Test
    public void discussNoticeOpensTheRepairsMessagesToAnswer() throws Exception {
        AppDriver app = new AppDriver().login("agent", "agent1234");
        app.tap("btNotice");
        // The discuss notice of the same repair is listed under its sender's name.
        app.tap("R00002 Chen Wei");
        app.tap("btMessages");
        assertNotNull(app.find("Please send the alarm history."));
        app.type("etComment", "Sent by mail.");
        app.tap("btSend");
        // Two messages in the list: the one already there and the reply just sent.
        assertEquals(2, ((ListView) app.find("lvMessages")).getCount());
        assertNotNull(app.find("Sent by mail."));
    }
}
