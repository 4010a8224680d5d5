// Part of the company server stand-in (see CompanyServer): the calendar. Section events holds each
// event as the app's CalendarEvent reads it, times as "yyyy-MM-dd HH:mm:ss"; replies add the
// creator's name and group, the company, contact and work nature names. Invited users get a
// "Calendar" notice (section notices) when an event is created or changed, gone with the event.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class CalendarApi {

    /** id, or from_time and to_time: that event, or the events overlapping the range. */
    void events(Call call) throws IOException {
        String id = call.param("id");
        String from = call.param("from_time");
        String to = call.param("to_time");
        JsonArray events = new JsonArray();
        if (id != null) {
            JsonObject event = call.data().find("events", "id", id);
            if (event != null)
                events.add(reply(call, event));
        } else if (from != null && to != null) {
            for (JsonElement element : call.data().list("events")) {
                JsonObject date = element.getAsJsonObject().getAsJsonObject("date");
                if (date.get("from_time").getAsString().compareTo(time(to)) <= 0
                        && date.get("to_time").getAsString().compareTo(time(from)) >= 0)
                    events.add(reply(call, element.getAsJsonObject()));
            }
        } else {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        call.list(events);
    }

    /** from_time, to_time, subject, work_nature, all_day, company_id, contact_id, invite_userids?, notes */
    void create(Call call) throws IOException {
        JsonObject event = new JsonObject();
        event.addProperty("id", call.data().nextId("events", "id"));
        event.add("creator_id", call.user().get("user_id"));
        if (!fill(call, event)) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        call.data().list("events").add(event);
        notifyInvited(call, event);
        call.ok(CompanyApi.one(reply(call, event)));
    }

    /** id and the fields of create. */
    void edit(Call call) throws IOException {
        String id = call.param("id");
        JsonObject event = id == null ? null : call.data().find("events", "id", id);
        if (event == null) {
            call.fail(Call.NO_RESULTS, "no such event");
            return;
        }
        if (!fill(call, event)) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        notifyInvited(call, event);
        call.ok(CompanyApi.one(reply(call, event)));
    }

    /** id */
    void delete(Call call) throws IOException {
        String id = call.param("id");
        JsonObject event = id == null ? null : call.data().find("events", "id", id);
        if (event == null) {
            call.fail(Call.NO_RESULTS, "no such event");
            return;
        }
        call.data().list("events").remove(event);
        for (JsonElement notice : call.data().where("notices", "system_id", id)) {
            if (notice.getAsJsonObject().get("system_type").getAsString().equals("Calendar"))
                call.data().list("notices").remove(notice);
        }
        // an object, not an array: the app reads this reply with its stream parser
        call.ok(new JsonObject());
    }

    /** Sets the event's fields from the parameters; false when a required one is missing. */
    private static boolean fill(Call call, JsonObject event) {
        String from = call.param("from_time");
        String to = call.param("to_time");
        String nature = call.param("work_nature");
        String allDay = call.param("all_day");
        String companyId = call.param("company_id");
        String contactId = call.param("contact_id");
        if (from == null || to == null || nature == null || allDay == null || companyId == null || contactId == null)
            return false;
        JsonObject date = new JsonObject();
        date.addProperty("all_day", Long.parseLong(allDay));
        date.addProperty("from_time", time(from));
        date.addProperty("to_time", time(to));
        JsonArray invited = new JsonArray();
        String invite = call.param("invite_userids");
        if (invite != null && !invite.isEmpty()) {
            for (String userId : invite.split(","))
                invited.add(Long.parseLong(userId.trim()));
        }
        event.addProperty("company_id", Long.parseLong(companyId));
        event.addProperty("contact_id", Long.parseLong(contactId));
        event.addProperty("work_nature_id", Long.parseLong(nature));
        event.add("date", date);
        event.addProperty("subject", call.param("subject") == null ? "" : call.param("subject"));
        event.addProperty("note", call.param("notes") == null ? "" : call.param("notes"));
        event.add("invited", invited);
        return true;
    }

    /** "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" as "yyyy-MM-dd HH:mm:ss". */
    private static String time(String text) {
        if (text.length() == 10)
            return text + " 00:00:00";
        if (text.length() == 16)
            return text + ":00";
        return text;
    }

    /** The event with the names the app shows. */
    private static JsonObject reply(Call call, JsonObject event) {
        Data data = call.data();
        JsonObject reply = event.deepCopy();
        JsonObject creator = SettingsApi.person(data, event.get("creator_id").getAsString());
        JsonObject group = data.find("user_groups", "id", creator.get("user_group").getAsString());
        JsonObject company = data.find("companies", "id", event.get("company_id").getAsString());
        JsonObject contact = data.find("contacts", "id", event.get("contact_id").getAsString());
        reply.add("user_name", creator.get("name"));
        reply.addProperty("company_name", company == null ? "" : company.get("name").getAsString());
        reply.addProperty("contact_name", contact == null ? "" : contact.get("name").getAsString());
        reply.addProperty("work_nature_name", SettingsApi.workNatureName(call, event.get("work_nature_id").getAsString()));
        reply.add("group", creator.get("user_group"));
        reply.add("group_name", group.get("name"));
        reply.add("group_color_code", group.get("color_code"));
        return reply;
    }

    private static void notifyInvited(Call call, JsonObject event) {
        JsonObject date = event.getAsJsonObject("date");
        for (JsonElement userId : event.getAsJsonArray("invited")) {
            if (userId.getAsString().equals(call.user().get("user_id").getAsString()))
                continue;
            JsonObject notice = new JsonObject();
            notice.addProperty("id", call.data().nextId("notices", "id"));
            notice.addProperty("user_id", userId.getAsString());
            notice.addProperty("system_type", "Calendar");
            notice.addProperty("system_id", event.get("id").getAsString());
            notice.add("product_code", call.user().get("product_code"));
            notice.addProperty("title", "Calendar");
            notice.addProperty("body", event.get("subject").getAsString() + "\n" + date.get("from_time").getAsString());
            notice.addProperty("create_time", Records.now());
            call.data().list("notices").add(notice);
        }
    }
}
