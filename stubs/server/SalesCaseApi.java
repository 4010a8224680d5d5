// Part of the company server stand-in (see CompanyServer): sales cases, their choice lists (basic
// data) and their discussions. Sections: sales_case_basic_data (by group_name), sales_cases
// (sales_case_id as text), sales_case_messages; files come from FileApi's uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

class SalesCaseApi {

    /** The upload type the app files a case's photos and videos under (with its trailing space). */
    private static final String FILE_TYPE = "Sales_Case ";

    private static final String[] TEXTS = {"case_createdate", "case_quoteday", "case_dealday", "case_reminder_date",
            "company_name", "group_name", "contact_name", "factory_name", "work_phone", "cell_phone", "fax", "email",
            "tax_id", "case_product_description", "case_competitor", "case_strategy", "case_remark"};
    private static final String[] NUMBERS = {"company_id", "group_id", "contact_id", "factory_id", "case_stage",
            "case_progress", "case_type", "case_closerate", "case_source", "case_validly", "case_units", "case_payment",
            "case_dealprice", "case_periodicity", "case_buyissue"};

    /** group_name: that list's entries, valued in the user's language. */
    void basicData(Call call) throws IOException {
        if (!Records.has(call, "group_name"))
            return;
        JsonArray entries = new JsonArray();
        for (JsonElement element : call.data().where("sales_case_basic_data", "group_name", call.param("group_name"))) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            entry.add("value", Records.local(call, entry.get("value")));
            entries.add(entry);
        }
        call.list(entries);
    }

    /** company_id?, sales_case_id?: the cases, or with sales_case_id that one case as an object. */
    void cases(Call call) throws IOException {
        String id = call.param("sales_case_id");
        if (id != null) {
            JsonObject salesCase = call.data().find("sales_cases", "sales_case_id", id);
            if (salesCase == null)
                call.fail(Call.NO_RESULTS, "no such sales case");
            else
                call.ok(reply(call.data(), salesCase));
            return;
        }
        String companyId = call.param("company_id");
        JsonArray cases = new JsonArray();
        for (JsonElement salesCase : companyId == null ? call.data().list("sales_cases")
                : call.data().where("sales_cases", "company_id", companyId))
            cases.add(reply(call.data(), salesCase.getAsJsonObject()));
        call.list(cases);
    }

    private static JsonObject reply(Data data, JsonObject salesCase) {
        JsonObject reply = salesCase.deepCopy();
        String id = salesCase.get("sales_case_id").getAsString();
        reply.addProperty("salescase_discuss_count", Records.count(data, "sales_case_messages", "sales_case_id", id));
        Records.files(data, reply, FILE_TYPE, id);
        return reply;
    }

    /** The form's fields (see TEXTS and NUMBERS); the session user owns the new case. */
    void post(Call call) throws IOException {
        if (!Records.has(call, "case_createdate", "company_name", "contact_name", "case_stage"))
            return;
        JsonObject salesCase = new JsonObject();
        salesCase.addProperty("sales_case_id", String.valueOf(call.data().nextId("sales_cases", "sales_case_id")));
        for (String field : TEXTS)
            salesCase.addProperty(field, "");
        for (String field : NUMBERS)
            salesCase.addProperty(field, 0);
        salesCase.add("case_owner", call.user().get("user_id"));
        salesCase.add("case_owner_name", call.user().get("name"));
        Records.texts(call, salesCase, TEXTS);
        Records.numbers(call, salesCase, NUMBERS);
        call.data().list("sales_cases").add(salesCase);
        call.ok(reply(call.data(), salesCase));
    }

    /** sales_case_id and the fields to change. */
    void update(Call call) throws IOException {
        if (!Records.has(call, "sales_case_id"))
            return;
        JsonObject salesCase = call.data().find("sales_cases", "sales_case_id", call.param("sales_case_id"));
        if (salesCase == null) {
            call.fail(Call.NO_RESULTS, "no such sales case");
            return;
        }
        Records.texts(call, salesCase, TEXTS);
        Records.numbers(call, salesCase, NUMBERS);
        call.ok(reply(call.data(), salesCase));
    }

    /** The messages of all cases. */
    void messages(Call call) throws IOException {
        call.list(call.data().list("sales_case_messages"));
    }

    /** salescase_id, discuss_content: answers the new message as a one-element list. */
    void postMessage(Call call) throws IOException {
        if (!Records.has(call, "salescase_id", "discuss_content"))
            return;
        String id = call.param("salescase_id");
        if (call.data().find("sales_cases", "sales_case_id", id) == null) {
            call.fail(Call.NO_RESULTS, "no such sales case");
            return;
        }
        JsonArray reply = new JsonArray();
        reply.add(Records.message(call, "sales_case_messages", "sales_case_id", new JsonPrimitive(id)));
        call.ok(reply);
    }
}
