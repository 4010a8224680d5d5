/*
 * Holds one scheduled entry: a row id, a calendar id, start and end times and a subject, all as
 * strings or Longs from the constructor. Only the display date and display time have setters, so
 * those two formatted values can be replaced after construction while the rest stay as given.
 */
package doit.com.salesky.notice.model;

public class NoticeTodayItem {
    Long rowid;
    Long calendar_id;
    String start_time;
    String end_time;
    String subject;
    String display_date;
    String display_time;

    public NoticeTodayItem(Long rowid, Long calendar_id, String start_time, String end_time, String subject, String display_date, String display_time) {
        this.rowid = rowid;
        this.calendar_id = calendar_id;
        this.start_time = start_time;
        this.end_time = end_time;
        this.subject = subject;
        this.display_date = display_date;
        this.display_time = display_time;
    }

    public Long getRowid() {
        return rowid;
    }

    public Long getCalendar_id() {
        return calendar_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getSubject() {
        return subject;
    }

    public String getDisplay_date() {
        return display_date;
    }

    public String getDisplay_time() {
        return display_time;
    }

    public void setDisplay_date(String display_date) {
        this.display_date = display_date;
    }

    public void setDisplay_time(String display_time) {
        this.display_time = display_time;
    }

}
