/*
 * Checks the calendar month screen against the test server. The month grid shows only the user's
 * own events until groups are selected, and leaving through the toolbar returns to the home grid.
 * Deleting from the day list removes the event locally and on the server while leaving stored
 * companies in place.
 */
package doit.com.salesky.calendar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Model.Company;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FragmentCalendarTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void monthGridShowsOwnEventsThenTheSelectedGroups() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openMonth(app, Calendars.SEEDED);

        // With no group selected only the user's own events are listed; the Service event appears
        // once that group is picked, and the own event then drops out.
        assertNotNull(app.find("15:00 Blue River visit"));
        assertNull(app.find("13:00 VM-500 maintenance"));

        app.tap("tvSelectGroups");
        app.tap("Service");
        assertNotNull(app.find("13:00 VM-500 maintenance"));
        assertNull(app.find("15:00 Blue River visit"));
        app.back(); // closes the group list
        app.tap("btToolbarBack");
        // After the toolbar back the day grid is gone and the home screen's settings tile is
        // shown.
        assertNull(app.find("gvDays"));
        assertNotNull(app.find("clBtSettings"));
    }

    @Test
    public void dayListDeletesAnEventFromTheDayAndTheServer() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app); // fetches the companies
        app.back();
        Calendars.openMonth(app, Calendars.SEEDED);

        app.tap("10:00 Lathe demo at Acme");
        assertNotNull(app.find("10:00 Demo Sales Lathe demo at Acme"));
        app.tap("btDelete");

        assertNull(app.find("10:00 Demo Sales Lathe demo at Acme"));
        assertNull(app.find("10:00 Lathe demo at Acme"));
        // Deleting the event must not remove the companies that the earlier editor visit stored in
        // Realm, so three remain.
        assertEquals(3, Realm.getDefaultInstance().where(Company.class).findAll().size());
        app.tap("btClose");
        // Refreshing re-reads the month from the server, so the deleted event staying absent shows
        // the server copy is gone too.
        app.tap("btRefresh");
        assertNotNull(app.find("15:00 Blue River visit"));
        assertNull(app.find("10:00 Lathe demo at Acme"));
    }
}
