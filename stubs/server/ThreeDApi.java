// Part of the company server stand-in (see CompanyServer): 3D machine models, that is the machine
// list of the user's company and each machine's viewer data (clips, feature spots, model file).
// Section: machines_3d (texts per lang code, see ProductApi.localize).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class ThreeDApi {

    /** lang_code: {company_name, machines}, the user's company name and every machine's summary. */
    void machines(Call call) throws IOException {
        String lang = call.param("lang_code");
        if (lang == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonArray machines = new JsonArray();
        for (JsonElement machine : call.data().list("machines_3d"))
            machines.add(ProductApi.localize(summary(machine.getAsJsonObject()), lang));
        JsonObject reply = new JsonObject();
        reply.add("company_name", call.data().find("corps", "id", call.user().get("corp_id").getAsString()).get("corp_name"));
        reply.add("machines", machines);
        call.ok(reply);
    }

    /** {machine_id, machine_name, active_status, logo_image}, as the machine lists carry it. */
    static JsonObject summary(JsonObject machine) {
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"machine_id", "machine_name", "active_status", "logo_image"})
            summary.add(field, machine.get(field));
        return summary;
    }

    /**
     * system_type, lang_code: each machine's viewer data in that language, {machine_id, clips,
     * feature_info, init_config, animate_language}.
     */
    void details(Call call) throws IOException {
        String systemType = call.param("system_type");
        String lang = call.param("lang_code");
        if (systemType == null || lang == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonArray details = new JsonArray();
        for (JsonElement record : call.data().list("machines_3d")) {
            JsonObject machine = record.getAsJsonObject();
            JsonObject detail = ProductApi.localize(machine.get("viewer"), lang).getAsJsonObject();
            detail.add("machine_id", machine.get("machine_id"));
            JsonObject language = new JsonObject();
            language.addProperty("lang_id", lang);
            detail.add("animate_language", language);
            details.add(detail);
        }
        call.list(details);
    }
}
