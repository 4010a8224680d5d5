/*
 * Opens a work log through its notice and checks that sending an empty comment is refused. Then it
 * posts a message and waits for the server copy in Realm. The final count of messages on work log
 * 1 would also catch a local copy left beside the server one.
 */
package doit.com.salesky.messages_discuss;

import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Model.WorkLogMessages;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogDiscussMessagesWorkLogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void messageIsPostedOnAWorkLogOpenedFromANotice() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("btNotice");
        app.tap("Demo Agent: Do they need the bar feeders in the quote?");
        app.tap("btMessages");
        assertNotNull(app.find("Do they need the bar feeders in the quote?"));
        // An empty send sets the Required error on the field instead of posting.
        app.tap("btSend");
        assertEquals("Required", ((EditText) app.find("etComment")).getError().toString());

        app.type("etComment", "Yes, add the bar feeders.");
        app.tap("btSend");

        Realm realm = Realm.getDefaultInstance();
        // The wait ends when the message exists with isLocal false, that is, once the server's
        // copy is stored.
        assertTrue(app.waitFor(() -> realm.where(WorkLogMessages.class).equalTo("discuss_content", "Yes, add the bar feeders.")
                .equalTo("isLocal", false).findFirst() != null));
        assertNotNull(app.find("Yes, add the bar feeders."));
        assertEquals(3, realm.where(WorkLogMessages.class).equalTo("worklog_id", 1L).findAll().size());
    }
}
