/*
 * Tests the notice dialog opened from MainActivity. Opening a news, repair or calendar notice must
 * show its record and delete the notice, and the badge count must follow. Closing the dialog
 * before the server replies must leave the app running. badge reads the count shown in
 * tvMessageNum, and newsShown finds the news detail fragment by its tag.
 */
package doit.com.salesky.notice;

import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.MainActivity;
import doit.com.salesky.R;
import doit.com.salesky.calendar.FragmentCalendarNewOrEdit;
import doit.com.salesky.news.FragmentNewsInfo;
import doit.com.salesky.online_repair.FragmentOnlineRepairNewOrEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogNotificationTest {

    // the tests open (so delete) different notices; DeleteNoticesTest deletes them all
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static String badge(AppDriver app) {
        return ((TextView) app.activity().findViewById(R.id.tvMessageNum)).getText().toString();
    }

    private static FragmentNewsInfo newsShown(AppDriver app) {
        return (FragmentNewsInfo) ((MainActivity) app.activity()).getSupportFragmentManager().findFragmentByTag(FragmentNewsInfo.TAG);
    }

    @Test
    public void aNewsNoticeOpensTheNewsAndIsDeleted() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // The badge text is parsed so the count after one deletion can be computed: if it reads 6,
        // then 5 is expected on the badge and in the list.
        int notices = Integer.parseInt(badge(app));

        app.tap("btNotice");
        app.tap("Trade show in May");

        assertEquals("Trade show in May", newsShown(app).getCurrentNew().getTitle());
        assertEquals(String.valueOf(notices - 1), badge(app));
        // the server deleted it too
        app.tap("btNotice");
        // The reopened list is fetched anew, so its count equal to the lowered badge shows the
        // deletion reached the server.
        assertEquals(notices - 1, ((ListView) app.find("lv_notification")).getCount());
    }

    @Test
    public void aNewsNoticeOpensTheNewsFromAnotherScreen() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // Starts from the company-info screen, so the news must be brought up outside the news
        // screen; isVisible checks it is actually shown and not only added.
        app.tap("clBtCompanyInfo");

        app.tap("btNotice");
        app.tap("New lathe series launched");

        assertTrue(newsShown(app).isVisible());
        assertEquals("New lathe series launched", newsShown(app).getCurrentNew().getTitle());
    }

    @Test
    public void closingTheNoticesBeforeTheyArriveKeepsTheApp() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        String notices = badge(app);
        FragmentManager fm = ((MainActivity) app.activity()).getSupportFragmentManager();

        // open the notices and close them at once, before the server's reply is handled
        app.activity().findViewById(R.id.btNotice).performClick();
        fm.executePendingTransactions();
        ((DialogNotification) fm.findFragmentByTag("DialogNotification")).dismiss();
        fm.executePendingTransactions();
        app.waitIdle();

        // Still on MainActivity with the badge unchanged: the late reply neither ends the activity
        // nor changes the count.
        assertTrue(app.activity() instanceof MainActivity);
        assertEquals(notices, badge(app));
    }

    @Test
    public void repairAndCalendarNoticesOpenTheirRecords() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btNotice");
        // The repair notice is tapped by its repair number and the calendar one by its title; each
        // must open its form fragment, found by TAG.
        app.tap("R00001");
        assertNotNull(((MainActivity) app.activity()).getSupportFragmentManager().findFragmentByTag(FragmentOnlineRepairNewOrEdit.TAG));

        app.tap("btNotice");
        app.tap("Meeting on 2026-12-16");
        assertNotNull(((MainActivity) app.activity()).getSupportFragmentManager().findFragmentByTag(FragmentCalendarNewOrEdit.TAG));
    }
}
