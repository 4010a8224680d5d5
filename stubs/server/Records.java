// Part of the company server stand-in (see CompanyServer): helpers the customer, sales case, work
// log and repair areas share. Companies are the section companies overlaid by customers (profile
// fields); contacts, factories, user_groups and products are read where other areas keep them.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class Records {

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The app sends "yyyy-MM-dd HH:mm"; records keep seconds, as the app's date parsers expect. */
    static String dateTime(String value) {
        return value.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}") ? value + ":00" : value;
    }

    /** Present parameters as text fields, dates with seconds. */
    static void texts(Call call, JsonObject record, String... names) {
        for (String name : names) {
            String value = call.param(name);
            if (value != null)
                record.addProperty(name, dateTime(value));
        }
    }

    /** Present, non-blank parameters as number fields. */
    static void numbers(Call call, JsonObject record, String... names) {
        for (String name : names) {
            String value = call.param(name);
            if (value != null && !value.isEmpty())
                record.addProperty(name, Long.valueOf(value));
        }
    }

    /** The first missing parameter fails the call with 400; true when all are there. */
    static boolean has(Call call, String... names) throws IOException {
        for (String name : names) {
            if (call.param(name) == null || call.param(name).isEmpty()) {
                call.fail(Call.MISSING_PARAMETERS, "missing parameters");
                return false;
            }
        }
        return true;
    }

    static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The company with this id: its companies record overlaid by its customers profile; null if neither. */
    static JsonObject company(Data data, String id) {
        JsonObject company = data.find("companies", "id", id);
        JsonObject profile = data.find("customers", "id", id);
        if (company == null && profile == null)
            return null;
        JsonObject merged = company == null ? new JsonObject() : company.deepCopy();
        if (profile != null) {
            for (Map.Entry<String, JsonElement> field : profile.entrySet())
                merged.add(field.getKey(), field.getValue().deepCopy());
        }
        return merged;
    }

    /** Every company id either section knows, in order. */
    static Set<String> companyIds(Data data) {
        Set<String> ids = new LinkedHashSet<>();
        for (String section : new String[]{"companies", "customers"}) {
            for (JsonElement record : data.list(section))
                ids.add(record.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** A text kept per language code: the one in the session user's language. */
    static JsonElement local(Call call, JsonElement value) {
        return value.isJsonObject() ? value.getAsJsonObject().get(call.user().get("Lang").getAsString()) : value;
    }

    /** The name of a login user or other staff member; "" if neither has the id. */
    static String userName(Data data, String id) {
        JsonObject user = data.find("users", "user_id", id);
        return text(user != null ? user : data.find("staff", "user_id", id), "name");
    }

    static int count(Data data, String section, String field, String value) {
        return data.where(section, field, value).size();
    }

    /** A discussion message by the session user on one record. */
    static JsonObject message(Call call, String section, String recordField, JsonElement recordId) {
        JsonObject message = new JsonObject();
        message.addProperty("id", call.data().nextId(section, "id"));
        message.add(recordField, recordId);
        message.add("user_id", call.user().get("user_id"));
        message.add("user_name", call.user().get("name"));
        message.add("photo", call.user().get("photo"));
        message.addProperty("discuss_content", call.param("discuss_content"));
        message.addProperty("is_display", 1);
        message.addProperty("create_time", now());
        call.data().list(section).add(message);
        return message;
    }

    /** Tells the record's owner, unless that is the session user, of a message, as a notice of this type. */
    static void notifyOwner(Call call, JsonElement ownerId, String type, String systemId, String title) {
        if (ownerId.getAsString().equals(call.user().get("user_id").getAsString()))
            return;
        JsonObject notice = new JsonObject();
        notice.addProperty("id", call.data().nextId("notices", "id"));
        notice.addProperty("user_id", ownerId.getAsString());
        notice.addProperty("system_type", type);
        notice.addProperty("system_id", systemId);
        notice.add("product_code", call.user().get("product_code"));
        notice.addProperty("title", title);
        notice.addProperty("body", call.user().get("name").getAsString() + ": " + call.param("discuss_content"));
        notice.addProperty("create_time", now());
        call.data().list("notices").add(notice);
    }

    /**
     * The record's own files plus those uploaded for it (FileApi's uploads of this type and
     * file_id), split into images, pdfs and videos.
     */
    static void files(Data data, JsonObject record, String type, String id) {
        for (String list : new String[]{"images", "pdfs", "videos"}) {
            if (!record.has(list))
                record.add(list, new JsonArray());
        }
        for (JsonElement upload : data.where("uploads", "file_id", id)) {
            if (!type.equals(upload.getAsJsonObject().get("type").getAsString()))
                continue;
            String name = upload.getAsJsonObject().get("file_name").getAsString();
            String lower = name.toLowerCase();
            int fileType = lower.endsWith(".pdf") ? 2
                    : lower.matches(".*\\.(mp4|3gp|mov|mkv|webm)$") ? 1 : 0;
            JsonObject file = new JsonObject();
            file.addProperty("file_name", name);
            String thumbnail = fileType == 0 ? name : fileType == 1 ? "/files/video_thumb.png" : "/files/brochure.png";
            file.addProperty("thumbnail", thumbnail);
            file.addProperty("thumbnail_large", thumbnail);
            file.addProperty("fileType", fileType);
            file.addProperty("bIsLocal", false);
            record.getAsJsonArray(fileType == 0 ? "images" : fileType == 1 ? "videos" : "pdfs").add(file);
        }
    }
}
