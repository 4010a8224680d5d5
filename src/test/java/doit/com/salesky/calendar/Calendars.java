package doit.com.salesky.calendar;

import android.support.v7.app.AppCompatActivity;

import org.joda.time.Months;
import org.joda.time.YearMonth;

import doit.com.salesky.AppDriver;
import doit.com.salesky.notice.DialogHello;

/** The ways into the calendar screens that the tests share. */
public class Calendars {

    /** The month of the data file's events. */
    public static final YearMonth SEEDED = new YearMonth(2026, 12);

    /** Taps a shortcut of the greeting dialog, which is shown as MainActivity shows it when it is not up. */
    public static void greetingShortcut(AppDriver app, String shortcut) {
        if (app.find(shortcut) == null)
            DialogHello.newInstance(false).show(((AppCompatActivity) app.activity()).getSupportFragmentManager(), "DialogHello");
        app.waitIdle();
        app.tap(shortcut);
    }

    /** The greeting dialog's calendar shortcut: a new event. */
    public static void openNewEvent(AppDriver app) {
        greetingShortcut(app, "ibtn_calendar");
    }

    /** The month grid, opened from its tile on the home screen, moved to the month with the arrows. */
    public static void openMonth(AppDriver app, YearMonth month) {
        app.tap("clBtCalendar");
        int months = Months.monthsBetween(YearMonth.now(), month).getMonths();
        for (int i = 0; i < Math.abs(months); i++)
            app.tap(months > 0 ? "calendar_right_arrow" : "calendar_left_arrow");
    }
}
