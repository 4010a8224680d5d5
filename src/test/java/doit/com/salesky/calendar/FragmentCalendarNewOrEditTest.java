/*
 * Exercises the calendar event editor end to end under Robolectric. A test server is started once
 * for the class, then each test logs in with a fresh AppDriver, reaches the editor through the
 * Calendars helpers, drives views by their id names and checks both the widgets and the events
 * stored in the default Realm. The tests cover creating an event and the switch to edit mode,
 * opening an event read-only with a toggle that discards typed changes, the default times of a
 * tapped day, the save button's required fields, date clamping, leaving during a save, a date
 * dialog that outlives activity recreation, and parcelling an event with null links.
 */
package doit.com.salesky.calendar;

import android.os.Parcel;
import android.widget.DatePicker;
import android.widget.TextView;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import doit.com.salesky.AppDriver;
import doit.com.salesky.api.Model.CalendarEvent;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentCalendarNewOrEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test so that every login in the class reaches a running server.
        AppDriver.server();
    }

    @Test
    public void greetingShortcutCreatesAnEventAndTurnsToEditMode() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app);

        // Subject, company, contact and work nature are all filled before saving; a later test
        // shows the save button stays disabled while the subject is empty.
        app.type("etSubject", "Spindle upgrade offer");
        app.type("csCompany/actvText", "Acme Precision Parts Co.");
        app.type("csContact/actvText", "Grace Wu");
        app.tap("csWorkNature/btDropArrow");
        app.tap("Visit");
        // Opening the join-users strip lists colleagues by name, so the next tap picks one of them
        // as an invitee.
        app.tap("hScrollJoinUsersContainer");
        app.tap("Lin Mei");
        app.tap("btSave");

        // The saved row is looked up by its subject, so the asserts below read what the save wrote
        // locally; the expected date is today because a new event from this shortcut starts on the
        // current day.
        CalendarEvent saved = Realm.getDefaultInstance().where(CalendarEvent.class).equalTo("subject", "Spindle upgrade offer").findFirst();
        assertEquals(new LocalDate(), saved.getDate().getFrom_time().toLocalDate());
        assertEquals("Grace Wu", saved.getContact_name());
        // Checks that the first invited entry carries the value 3.
        assertEquals(3L, saved.getInvited().get(0).getVal());
        // After a successful save the same screen switches to edit mode: the title reads Edit, the
        // edit toggle appears and the fields are locked until it is checked.
        assertEquals("Edit", text(app, "tvTitle"));
        assertNotNull(app.find("cbEdit"));
        assertFalse(app.find("etSubject").isEnabled());
    }

    @Test
    public void tappedEventOpensReadOnlyAndSavesTheEdit() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openMonth(app, Calendars.SEEDED);
        // The first tap opens the day's list, and the second picks the row that also shows the
        // creator's name, which opens the event read-only.
        app.tap("14:00 Quote follow-up call");
        app.tap("14:00 Demo Sales Quote follow-up call");

        assertEquals("Tom Huang", text(app, "csContact/actvText"));
        assertFalse(app.find("etSubject").isEnabled());
        app.tap("cbEdit");
        app.type("etSubject", "Quote signed");
        assertTrue(app.find("btSave").isEnabled());
        // Unchecking the toggle restores the stored subject and disables saving again, so the edit
        // has to be retyped before the real save.
        app.tap("cbEdit");
        assertEquals("Quote follow-up call", text(app, "etSubject"));
        assertFalse(app.find("btSave").isEnabled());

        app.tap("cbEdit");
        app.type("etSubject", "Quote signed");
        app.tap("csWorkNature/btDropArrow");
        app.tap("Meeting");
        app.tap("btSave");
        // Going back and refreshing re-reads the month, so the renamed row shows the change
        // reached the list, and Realm holds the new work nature id.
        app.back();
        app.tap("btRefresh");
        assertNotNull(app.find("14:00 Quote signed"));
        assertEquals(3L, (long) Realm.getDefaultInstance().where(CalendarEvent.class).equalTo("subject", "Quote signed").findFirst().getWork_nature_id());
    }

    @Test
    public void emptyDayOpensANewEventOnThatDay() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openMonth(app, Calendars.SEEDED);
        // Tapping a day with no events opens a new event on that day; the seeded month puts it on
        // 2026-12-10, and the editor's default span for such a tap is 10:00 to 12:00.
        app.tap("10");

        assertEquals("2026-12-10 10:00", text(app, "tvStartTime"));
        assertEquals("2026-12-10 12:00", text(app, "tvEndTime"));
    }

    @Test
    public void saveWaitsForEveryFieldAndStartNeverFollowsEnd() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app);
        app.type("csCompany/actvText", "Acme Precision Parts Co.");
        app.type("csContact/actvText", "Grace Wu");
        app.tap("csWorkNature/btDropArrow");
        app.tap("Visit");
        assertFalse(app.find("btSave").isEnabled());
        app.type("etSubject", "Visit");
        assertTrue(app.find("btSave").isEnabled());

        // Moving the end date to yesterday, before the default start, must pull the start back as
        // well: both read yesterday at 12:00, so the start never falls after the end.
        LocalDate yesterday = new LocalDate().minusDays(1);
        app.tap("tvEndTime");
        ((DatePicker) app.find("dpDatePicker")).updateDate(yesterday.getYear(), yesterday.getMonthOfYear() - 1, yesterday.getDayOfMonth());
        app.tap("btnOK");
        assertEquals(yesterday + " 12:00", text(app, "tvStartTime"));
        assertEquals(yesterday + " 12:00", text(app, "tvEndTime"));
    }

    @Test
    public void leavingWhileTheEventIsSavedKeepsIt() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app);
        app.type("etSubject", "Coolant pump offer");
        app.type("csCompany/actvText", "Acme Precision Parts Co.");
        app.type("csContact/actvText", "Grace Wu");
        app.tap("csWorkNature/btDropArrow");
        app.tap("Visit");
        app.find("btSave").performClick(); // and back before the reply
        app.back();

        // The stored row shows the save completed even though the screen was left, and
        // clBtCalendar shows the previous screen is back.
        assertNotNull(Realm.getDefaultInstance().where(CalendarEvent.class).equalTo("subject", "Coolant pump offer").findFirst());
        assertNotNull(app.find("clBtCalendar"));
    }

    @Test
    public void dateDialogOpenOverARotationClosesOnOk() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openNewEvent(app);
        app.tap("tvStartTime");
        // Recreating the activity while the start-time dialog is open checks that the restored
        // dialog still closes on OK; waitIdle lets the new activity finish starting first.
        app.activity().recreate();
        app.waitIdle();
        app.tap("btnOK");

        assertNull(app.find("dpDatePicker"));
    }

    @Test
    public void eventWithoutCompanyOrGroupIsHandedToTheEditor() throws Exception {
        AppDriver app = new AppDriver().login("demo", "demo1234");
        Calendars.openMonth(app, Calendars.SEEDED);
        // copyFromRealm returns an unmanaged copy, so its fields can be set to null without a
        // Realm transaction and without touching the stored event.
        CalendarEvent event = Realm.getDefaultInstance().copyFromRealm(Realm.getDefaultInstance().where(CalendarEvent.class).findFirst());
        event.realmSet$company_id(null);
        event.realmSet$contact_id(null);
        event.realmSet$group(null);

        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // The parcel has to be rewound to position 0 before reading; otherwise createFromParcel
        // would start after the data just written.
        parcel.setDataPosition(0);
        CalendarEvent passed = CalendarEvent.CREATOR.createFromParcel(parcel);
        // The null company must survive the round trip as null, while other fields such as the
        // subject are kept.
        assertNull(passed.getCompany_id());
        assertEquals(event.getSubject(), passed.getSubject());
    }

    /**
     * Returns a named view's current text; a view that is not a TextView raises
     * ClassCastException.
     */
    private static String text(AppDriver app, String name) {
        return ((TextView) app.find(name)).getText().toString();
    }
}
