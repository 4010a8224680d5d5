/*
 * Drives the new-contact dialog under Robolectric against the test server. It checks that a typed
 * contact is stored in Realm under the right company or factory, and that its id reaches the
 * caller's callback. Each test logs in and opens the new-event screen so the companies are fetched
 * into Realm, then reads company 1 back before showing the dialog. The dialog is handed that
 * stored company, so this order matters. The last test uses the event editor's own fields instead
 * of calling the dialog directly.
 */
package doit.com.salesky.dialogs;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.CustomerFactory;
import doit.com.salesky.api.Model.CustomerFactoryContact;
import doit.com.salesky.calendar.Calendars;
import doit.com.salesky.utils.AppUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class DialogNewContactTest {

    /**
     * Runs once before the class's tests; AppDriver.server() gives the server the app's requests
     * go to, so it is set up before any login.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void aContactOfTheCompanyIsCreated() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app); // fetches the companies
        // Company 1 is only in Realm after the fetch above; without it findFirst would return null
        // and the dialog would get no company.
        Company company = Realm.getDefaultInstance().where(Company.class).equalTo("id", 1L).findFirst();
        // Collects what the callback reports: created::add receives each new contact's id, so
        // created.get(0) is the id of the first one made.
        List<Long> created = new ArrayList<>();
        // as the work-log editor opens it
        DialogNewContact.showCreateContact(((AppCompatActivity) app.activity()).getSupportFragmentManager(), company, created::add);
        app.waitIdle();
        assertEquals("Acme Precision Parts Co.", ((TextView) app.find("tv_company")).getText().toString());
        // Create stays disabled while the name field is still empty.
        assertFalse(app.find("btn_create").isEnabled());
        app.type("et_contact", "Ivy Chen");
        app.type("et_email", "ivy.chen@acme-parts.example");
        app.tap("btn_create");

        Contact contact = Realm.getDefaultInstance().where(Contact.class).equalTo("name", "Ivy Chen").findFirst();
        // The stored contact must carry company_id 1, the id of the company passed to the dialog,
        // and its id must be the one handed to the callback.
        assertEquals(1L, contact.getCompany_id());
        assertEquals(contact.getId(), created.get(0).longValue());
    }

    @Test
    public void aFactoryContactGoesToTheFactory() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app); // fetches the companies
        Company company = Realm.getDefaultInstance().where(Company.class).equalTo("id", 1L).findFirst();
        // Builds a factory of company 1 from JSON rather than from the server, so this overload of
        // showCreateContact gets a factory besides the company.
        CustomerFactory factory = AppUtils.getGson().fromJson("{\"company_id\":1,\"factory_id\":1,\"factory_name\":\"Acme Plant 2 (Changhua)\"}", CustomerFactory.class);
        List<Long> created = new ArrayList<>();
        DialogNewContact.showCreateContact(((AppCompatActivity) app.activity()).getSupportFragmentManager(), company, factory, created::add);
        app.waitIdle();
        app.type("et_contact", "Ken Wu");
        app.tap("btn_create");

        // The factory variant stores a CustomerFactoryContact, looked up by contact_name, instead
        // of a Contact.
        CustomerFactoryContact contact = Realm.getDefaultInstance().where(CustomerFactoryContact.class).equalTo("contact_name", "Ken Wu").findFirst();
        assertNotNull(contact);
        assertEquals(contact.getId(), created.get(0).longValue());
    }

    @Test
    public void eventEditorCreatesTheTypedContactAndSelectsIt() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app);
        app.type("csCompany/actvText", "Blue River Metalworks Ltd.");
        app.type("csContact/actvText", "Jay Ho");
        app.tap("btNewContact");

        // Company id 2 is the company typed into csCompany, so the contact is filed under the
        // picked company; the new-contact button is off afterwards.
        assertEquals(2L, Realm.getDefaultInstance().where(Contact.class).equalTo("name", "Jay Ho").findFirst().getCompany_id());
        assertFalse(app.find("btNewContact").isEnabled());
    }
}
