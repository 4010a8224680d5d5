/*
 * Checks the new-company dialog opened from the event editor's company field. It creates a company
 * with its address and tax number once all three fields are filled, and it refuses a name already
 * in use while keeping the form open.
 */
package doit.com.salesky.dialogs;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.calendar.Calendars;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DialogNewCompanyTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void eventEditorCreatesTheTypedCompanyWithItsAddressAndTaxNumber() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app);
        app.type("csCompany/actvText", "Delta Tools Ltd.");
        app.tap("btNewCompany");

        app.type("etCompanyName", "Delta Tools Ltd.");
        app.type("etCompanyAddress", "5 Harbor Road");
        // Create stays disabled until the tax number is typed as well.
        assertFalse(app.find("btn_create").isEnabled());
        app.type("etTaxNumber", "12345678");
        app.tap("btn_create");

        // The new company is stored in Realm with the typed tax number and street.
        Company company = Realm.getDefaultInstance().where(Company.class).equalTo("name", "Delta Tools Ltd.").findFirst();
        assertEquals("12345678", company.getTax_number());
        assertEquals("5 Harbor Road", company.getAddress().getStreet());
        // Now that the typed name is a known company, the new-company button is disabled.
        assertFalse(app.find("btNewCompany").isEnabled());
    }

    @Test
    public void aNameInUseIsRefusedAndTheFormStaysOpen() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app);
        app.type("csCompany/actvText", "Acme");
        app.tap("btNewCompany");
        app.type("etCompanyName", "Acme Precision Parts Co.");
        app.type("etCompanyAddress", "1 Other Road");
        app.type("etTaxNumber", "87654321");
        app.tap("btn_create");

        // The refusal message reads "Already exists"; after its OK the form is still open, with
        // create enabled for another try.
        assertEquals("Already exists", ((TextView) app.find("tvDescription")).getText().toString());
        app.tap("btOK");
        assertNotNull(app.find("etCompanyName"));
        assertTrue(app.find("btn_create").isEnabled());
    }
}
