/*
 * Deletes one notice and then all of them from the notice dialog, checking the MainActivity badge
 * and, after reopening, the server's copy. The badge TextView is looked up once and read after
 * each step.
 */
package doit.com.salesky.notice;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DeleteNoticesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void deleteOneThenDeleteAll() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        TextView badge = (TextView) app.activity().findViewById(R.id.tvMessageNum);
        app.tap("btNotice");

        app.tap("ibtn_cancel");
        // ibtn_cancel deletes the first row's notice, and the badge drops to 5.
        assertEquals("5", badge.getText().toString());
        // the row that showed the deleted "Meeting on 2026-12-16" now shows a notice without a body line
        assertEquals("Demo Agent: Do they need the bar feeders in the quote?", ((TextView) app.find("tv_title")).getText().toString());
        assertEquals("", ((TextView) app.find("tv_body")).getText().toString());
        app.tap("btn_delete_all");
        // With every notice deleted the dialog shows tv_warn, and the badge is no longer visible.
        assertNotNull(app.find("tv_warn"));
        assertNotEquals(View.VISIBLE, badge.getVisibility());

        // the server deleted them too
        app.tap("tv_warn");
        // Reopening fetches the notices again; no cl_background row and a badge of 0 show the
        // server kept none.
        app.tap("btNotice");
        assertNull(app.find("cl_background"));
        assertEquals("0", badge.getText().toString());
    }
}
