/*
 * Tests the discussion messages of a sales case. A posted message first exists as a local copy and
 * must end as exactly one server copy. A poll of the server keeps unsent local messages while
 * removing those the server no longer has. Both tests read SalesCaseMessages from the default
 * Realm, where the isLocal flag separates unsent copies from server ones.
 */
package doit.com.salesky.messages_discuss;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.SalesCaseMessages;
import doit.com.salesky.utils.AppUtils;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogDiscussMessagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void messagePostedToACaseReplacesItsLocalCopy() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        // Opens the product-compare screen, the case of the named company and then its messages.
        app.tap("clBtProductCompare");
        app.tap("Acme Precision Parts Co.");
        app.tap("btMessages");
        assertNotNull(app.find("They ask for a discount on the bar feeders."));

        app.type("etComment", "Discount approved up to 5%.");
        app.tap("btSend");

        Realm realm = Realm.getDefaultInstance();
        // First waits for the server copy (isLocal false); waitIdle then lets the local copy's
        // removal finish, after which exactly one message with this text remains.
        assertTrue(app.waitFor(() -> realm.where(SalesCaseMessages.class).equalTo("discuss_content", "Discount approved up to 5%.")
                .equalTo("isLocal", false).findAll().size() == 1));
        app.waitIdle();
        assertEquals(1, realm.where(SalesCaseMessages.class).equalTo("discuss_content", "Discount approved up to 5%.").findAll().size());
        assertNotNull(app.find("Discount approved up to 5%."));
    }

    @Test
    public void pollKeepsUnsentMessagesAndDropsOnesTheServerNoLongerHas() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        app.tap("clBtProductCompare");
        Realm realm = Realm.getDefaultInstance();
        // An unsent message made by createLocalMessage for case 1, plus a server-style message
        // with id 99 that the server does not return; both are written in one transaction before
        // the poll.
        SalesCaseMessages unsent = SalesCaseMessages.createLocalMessage("1", Login.getLogin(), "Not sent yet");
        SalesCaseMessages gone = AppUtils.getGson().fromJson(
                "{\"id\": 99, \"sales_case_id\": \"1\", \"discuss_content\": \"Deleted on the server\"}", SalesCaseMessages.class);
        realm.beginTransaction();
        realm.copyToRealm(unsent);
        realm.copyToRealm(gone);
        realm.commitTransaction();

        // A one-element array, so the anonymous listener can set the flag that waitFor reads.
        boolean[] done = new boolean[1];
        Api.getSalesCaseMessages(new Api.OnApiRequestListener() {
            @Override
            public void onSuccess(Object tag, Api.REQUEST request, String result) {
                done[0] = true;
            }

            @Override
            public void onFail(Object tag, Api.REQUEST request, Api.Error error) {
            }
        });
        assertTrue(app.waitFor(() -> done[0]));

        // After the poll the unsent message, found by the id createLocalMessage gave it, is still
        // there, and id 99 is gone.
        assertNotNull(SalesCaseMessages.getSalesCaseMessageById(unsent.getId()));
        assertNull(SalesCaseMessages.getSalesCaseMessageById(99));
    }
}
