// Part of the company server stand-in (see CompanyServer): news and the user's notices.
// Sections: news (one record per id and lang_code), notices (per user_id).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class NewsApi {

    /** lang_code */
    void news(Call call) throws IOException {
        String lang = call.param("lang_code");
        if (lang == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        call.list(call.data().where("news", "lang_code", lang));
    }

    /** The user's notices, newest first. */
    void notices(Call call) throws IOException {
        call.list(userNotices(call));
    }

    private static JsonArray userNotices(Call call) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement notice : call.data().where("notices", "user_id", call.user().get("user_id").getAsString()))
            notices.add(notice.getAsJsonObject());
        Collections.sort(notices, (a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        JsonArray sorted = new JsonArray();
        for (JsonObject notice : notices)
            sorted.add(notice);
        return sorted;
    }

    /** id: deletes one of the user's notices; answers the ones left. */
    void deleteNotice(Call call) throws IOException {
        String id = call.param("id");
        if (id == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        for (JsonElement notice : userNotices(call)) {
            if (notice.getAsJsonObject().get("id").getAsString().equals(id)) {
                call.data().list("notices").remove(notice);
                call.ok(userNotices(call));
                return;
            }
        }
        call.fail(Call.NO_RESULTS, "no such notice");
    }

    void deleteAllNotices(Call call) throws IOException {
        for (JsonElement notice : userNotices(call))
            call.data().list("notices").remove(notice);
        call.ok(new JsonArray());
    }
}
