// Part of the company server stand-in (see CompanyServer): the dashboard's counts of logins and of
// product and 3D views in a date range. Sections: view_logs (one record per view the app posts,
// written by ProductApi.viewLog), logins (one per successful login, recorded by StartApi.login);
// names come from the users, staff, user_groups and products sections.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class DashboardApi {

    static final String ACTION_LOGIN = "1";
    static final String ACTION_PRODUCT = "2";
    static final String ACTION_3D = "3";
    /** The app's view-log function names that the dashboard counts. */
    static final String FUNCTION_PRODUCT = "product";
    static final String FUNCTION_PRODUCT_3D = "product_3d";

    /** Called by StartApi.login for each successful login. */
    static void recordLogin(Data data, JsonObject user) {
        JsonObject login = new JsonObject();
        login.addProperty("id", data.nextId("logins", "id"));
        login.add("user_id", user.get("user_id"));
        login.addProperty("create_time", Records.now());
        data.list("logins").add(login);
    }

    /** action_type ("1" logins, "2" product views, "3" 3D views), start_time, end_time. */
    void systemView(Call call) throws IOException {
        String action = call.param("action_type");
        String start = call.param("start_time");
        String end = call.param("end_time");
        if (action == null || start == null || end == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonObject reply;
        if (action.equals(ACTION_LOGIN))
            reply = logins(call, start, end);
        else if (action.equals(ACTION_PRODUCT))
            reply = views(call, FUNCTION_PRODUCT, start, end);
        else if (action.equals(ACTION_3D))
            reply = views(call, FUNCTION_PRODUCT_3D, start, end);
        else {
            call.fail(Call.MISSING_PARAMETERS, "unknown action_type");
            return;
        }
        if (reply.getAsJsonArray("list").size() == 0)
            call.fail(Call.NO_RESULTS, "no results");
        else
            call.ok(reply);
    }

    private static boolean inRange(JsonObject record, String start, String end) {
        String time = record.get("create_time").getAsString();
        return time.compareTo(start) >= 0 && time.compareTo(end) <= 0;
    }

    /** {user_count, corp_logo_path, list: [{create_user, agent_id, user_group, group_name, photo, login_count}]} */
    private static JsonObject logins(Call call, String start, String end) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement element : call.data().list("logins")) {
            if (inRange(element.getAsJsonObject(), start, end)) {
                String userId = element.getAsJsonObject().get("user_id").getAsString();
                counts.put(userId, counts.containsKey(userId) ? counts.get(userId) + 1 : 1);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject person = SettingsApi.person(call.data(), count.getKey());
            JsonObject group = call.data().find("user_groups", "id", person.get("user_group").getAsString());
            JsonObject item = new JsonObject();
            item.add("create_user", person.get("name"));
            item.add("agent_id", person.get("agent_id"));
            item.add("user_group", person.get("user_group"));
            item.add("group_name", group.get("name"));
            item.add("photo", person.get("photo"));
            item.addProperty("login_count", count.getValue());
            list.add(item);
        }
        JsonObject corp = call.data().find("corps", "id", call.user().get("corp_id").getAsString());
        JsonObject reply = new JsonObject();
        reply.addProperty("user_count", counts.size());
        reply.add("corp_logo_path", corp.get("corp_logo_path"));
        reply.add("list", list);
        return reply;
    }

    /** {view_item_count, list: [{view_item, view_item_name, view_count}]} */
    private static JsonObject views(Call call, String function, String start, String end) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement element : call.data().list("view_logs")) {
            JsonObject view = element.getAsJsonObject();
            if (view.get("function_name").getAsString().equals(function) && inRange(view, start, end)) {
                String item = view.get("view_item").getAsString();
                counts.put(item, counts.containsKey(item) ? counts.get(item) + 1 : 1);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject product = call.data().find("products", "id", count.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("view_item", count.getKey());
            item.addProperty("view_item_name", product == null ? count.getKey() : product.get("name").getAsString());
            item.addProperty("view_count", count.getValue());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("view_item_count", counts.size());
        reply.add("list", list);
        return reply;
    }
}
