// Part of the company server stand-in (see CompanyServer): the user's password, the company's
// people and groups, and the work lists (nature, progress, project progress) taken from the LOV
// (master 4, items 1 to 3) in the user's language. Sections: users (login users), staff
// (colleagues without a login), user_groups, lov.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class SettingsApi {

    /** current_password, new_password, new_password_check: a later login needs the new one. */
    void changePassword(Call call) throws IOException {
        String current = call.param("current_password");
        String password = call.param("new_password");
        String check = call.param("new_password_check");
        if (current == null || password == null || password.isEmpty() || !password.equals(check)) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        if (!current.equals(call.user().get("password").getAsString())) {
            call.fail(Call.NOT_CORRECT_PASSWORD, "current password incorrect");
            return;
        }
        call.user().addProperty("password", password);
        // an object, not an array: the app reads this reply with its stream parser
        call.ok(new JsonObject());
    }

    /** The login users and the staff. */
    static JsonArray people(Data data) {
        JsonArray people = new JsonArray();
        people.addAll(data.list("users"));
        people.addAll(data.list("staff"));
        return people;
    }

    /** A login user or staff member by user_id, null when none has it. */
    static JsonObject person(Data data, String userId) {
        JsonObject person = data.find("users", "user_id", userId);
        return person != null ? person : data.find("staff", "user_id", userId);
    }

    void users(Call call) throws IOException {
        JsonArray users = new JsonArray();
        for (JsonElement element : people(call.data())) {
            JsonObject person = element.getAsJsonObject();
            JsonObject user = new JsonObject();
            user.add("id", person.get("user_id"));
            user.add("name", person.get("name"));
            user.add("photo", person.get("photo"));
            user.add("job_title", person.get("job_title"));
            user.add("user_group", person.get("user_group"));
            users.add(user);
        }
        call.list(users);
    }

    void userGroups(Call call) throws IOException {
        call.list(call.data().list("user_groups"));
    }

    void workNatures(Call call) throws IOException {
        call.list(workList(call, 1));
    }

    void workProgresses(Call call) throws IOException {
        call.list(workList(call, 2));
    }

    void projectProgresses(Call call) throws IOException {
        call.list(workList(call, 3));
    }

    /** The LOV rows of master 4 and this item in the user's language, as {id, name, order_by_id}. */
    private static JsonArray workList(Call call, int item) {
        JsonArray list = new JsonArray();
        for (JsonElement element : call.data().where("lov", "lang_code", call.user().get("Lang").getAsString())) {
            JsonObject lov = element.getAsJsonObject();
            if (lov.get("master_id").getAsInt() == 4 && lov.get("item_id").getAsInt() == item) {
                JsonObject entry = new JsonObject();
                entry.add("id", lov.get("key"));
                entry.add("name", lov.get("value"));
                entry.add("order_by_id", lov.get("sort"));
                list.add(entry);
            }
        }
        return list;
    }

    /** The name of a work nature (LOV master 4, item 1) in the user's language, "" when unknown. */
    static String workNatureName(Call call, String key) {
        for (JsonElement element : workList(call, 1)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(key))
                return element.getAsJsonObject().get("name").getAsString();
        }
        return "";
    }
}
