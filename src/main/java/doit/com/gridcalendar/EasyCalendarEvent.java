package doit.com.gridcalendar;

import org.joda.time.LocalDate;

/**
 * One line of a grid cell: the event's id as tag, its day, the shown text and the group colour
 * code (for example "#FF0000").
 */
public class EasyCalendarEvent {

    private Object tag;
    private LocalDate date;
    private String text;
    private String color;

    public EasyCalendarEvent(long id, LocalDate date, String text, String color) {
        this.tag = id;
        this.date = date;
        this.text = text;
        this.color = color;
    }

    public Object getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
