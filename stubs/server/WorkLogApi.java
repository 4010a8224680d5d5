// Part of the company server stand-in (see CompanyServer): work logs, their products, their
// discussions and the cloud search. Sections: work_logs, work_log_products, work_log_messages;
// names come from the company, contact, factory, user group, product and LOV records.
// A message on someone else's log leaves a WorkLogDiscuss notice for its owner.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

class WorkLogApi {

    private static final String FILE_TYPE = "WorkLog";

    private static final String[] TEXTS = {"content", "visit_start_date", "visit_end_date", "next_start_date", "next_end_date"};
    private static final String[] NUMBERS = {"company_id", "contact_id", "factory_id", "nature_id", "progress_id", "project_progress_id"};

    /** work_id?: all work logs, or a one-element list of that log. */
    void get(Call call) throws IOException {
        String id = call.param("work_id");
        JsonArray logs = new JsonArray();
        for (JsonElement log : id == null ? call.data().list("work_logs") : call.data().where("work_logs", "work_id", id))
            logs.add(reply(call, log.getAsJsonObject()));
        call.list(logs);
    }

    /**
     * The log with its message count, its LOV names in the user's language, its products as
     * model_id/model_name, its files and can_edit (the user's own logs).
     */
    static JsonObject reply(Call call, JsonObject log) {
        JsonObject reply = log.deepCopy();
        String id = log.get("work_id").getAsString();
        reply.addProperty("worklog_discuss_count", Records.count(call.data(), "work_log_messages", "worklog_id", id));
        reply.addProperty("can_edit", log.get("work_owner_id").equals(call.user().get("user_id")));
        JsonArray ids = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement product : call.data().where("work_log_products", "work_log_id", id)) {
            String productId = product.getAsJsonObject().get("product_id").getAsString();
            ids.add(productId);
            names.add(Records.text(call.data().find("products", "id", productId), "name"));
        }
        reply.addProperty("nature_name", lov(call, 1, log.get("nature_id")));
        reply.addProperty("progress_name", lov(call, 2, log.get("progress_id")));
        reply.addProperty("project_progress_name", lov(call, 3, log.get("project_progress_id")));
        reply.add("model_id", ids);
        reply.add("model_name", names);
        Records.files(call.data(), reply, FILE_TYPE, id);
        return reply;
    }

    /**
     * visit_start_date?, visit_end_date?, company_id?: the logs whose visit starts in the range,
     * with model_id and model_name as comma lists.
     */
    void cloud(Call call) throws IOException {
        String from = call.param("visit_start_date");
        String to = call.param("visit_end_date");
        String companyId = call.param("company_id");
        JsonArray logs = new JsonArray();
        for (JsonElement element : call.data().list("work_logs")) {
            JsonObject log = element.getAsJsonObject();
            String start = log.get("visit_start_date").getAsString();
            if ((from != null && start.compareTo(Records.dateTime(from)) < 0) || (to != null && start.compareTo(Records.dateTime(to)) > 0)
                    || (companyId != null && !companyId.equals(log.get("company_id").getAsString())))
                continue;
            JsonObject row = reply(call, log);
            row.addProperty("model_id", join(row.getAsJsonArray("model_id")));
            row.addProperty("model_name", join(row.getAsJsonArray("model_name")));
            logs.add(row);
        }
        call.list(logs);
    }

    private static String join(JsonArray values) {
        StringBuilder text = new StringBuilder();
        for (JsonElement value : values)
            text.append(text.length() == 0 ? "" : ",").append(value.getAsString());
        return text.toString();
    }

    /** The form's fields (see TEXTS and NUMBERS); the session user owns the new log. */
    void post(Call call) throws IOException {
        if (!Records.has(call, "company_id", "contact_id", "nature_id", "content", "visit_start_date", "visit_end_date"))
            return;
        JsonObject log = new JsonObject();
        log.addProperty("work_id", call.data().nextId("work_logs", "work_id"));
        for (String field : TEXTS)
            log.addProperty(field, "");
        for (String field : NUMBERS)
            log.addProperty(field, 0);
        log.add("work_owner_id", call.user().get("user_id"));
        log.add("work_owner_name", call.user().get("name"));
        JsonObject group = call.data().find("user_groups", "id", call.user().get("user_group").getAsString());
        log.add("work_group_id", call.user().get("user_group"));
        log.addProperty("work_group_name", Records.text(group, "name"));
        log.addProperty("work_group_color_code", Records.text(group, "color_code"));
        fill(call, log);
        call.data().list("work_logs").add(log);
        JsonArray reply = new JsonArray();
        reply.add(reply(call, log));
        call.ok(reply);
    }

    /** work_id and the form's fields. */
    void update(Call call) throws IOException {
        if (!Records.has(call, "work_id"))
            return;
        JsonObject log = call.data().find("work_logs", "work_id", call.param("work_id"));
        if (log == null) {
            call.fail(Call.NO_RESULTS, "no such work log");
            return;
        }
        fill(call, log);
        JsonArray reply = new JsonArray();
        reply.add(reply(call, log));
        call.ok(reply);
    }

    /** Stores the sent fields and the names that go with the ids. */
    private static void fill(Call call, JsonObject log) {
        Records.texts(call, log, TEXTS);
        Records.numbers(call, log, NUMBERS);
        Data data = call.data();
        log.addProperty("company_name", Records.text(Records.company(data, log.get("company_id").getAsString()), "name"));
        // With a factory the contact is one of the factory's, which have their own ids.
        boolean factory = log.get("factory_id").getAsLong() != 0;
        JsonObject contact = factory ? data.find("factory_contacts", "contact_id", log.get("contact_id").getAsString())
                : data.find("contacts", "id", log.get("contact_id").getAsString());
        log.addProperty("contact_name", Records.text(contact, factory ? "contact_name" : "name"));
        log.addProperty("job_title", Records.text(contact, "job_title"));
        log.addProperty("department_name", Records.text(contact, factory ? "unit" : "department"));
        log.addProperty("work_phone", Records.text(contact, "work_phone"));
        log.addProperty("ext", Records.text(contact, "ext"));
        log.addProperty("cellphone", Records.text(contact, "cell_phone"));
        log.addProperty("email", Records.text(contact, "email"));
        log.addProperty("factory_name", Records.text(data.find("factories", "factory_id", log.get("factory_id").getAsString()), "factory_name"));
    }

    /** The work log LOV's (master 4) value of item and key in the user's language; "" if none. */
    private static String lov(Call call, int item, JsonElement key) {
        for (JsonElement element : call.data().where("lov", "lang_code", call.user().get("Lang").getAsString())) {
            JsonObject lov = element.getAsJsonObject();
            if (lov.get("master_id").getAsInt() == 4 && lov.get("item_id").getAsInt() == item && lov.get("key").equals(key))
                return lov.get("value").getAsString();
        }
        return "";
    }

    /** The messages of all logs. */
    void messages(Call call) throws IOException {
        call.list(call.data().list("work_log_messages"));
    }

    /**
     * worklog_id, discuss_content, user_id: answers the new message as a one-element list, and
     * tells the log's owner.
     */
    void postMessage(Call call) throws IOException {
        if (!Records.has(call, "worklog_id", "discuss_content"))
            return;
        String id = call.param("worklog_id");
        JsonObject log = call.data().find("work_logs", "work_id", id);
        if (log == null) {
            call.fail(Call.NO_RESULTS, "no such work log");
            return;
        }
        JsonArray reply = new JsonArray();
        reply.add(Records.message(call, "work_log_messages", "worklog_id", new JsonPrimitive(Long.valueOf(id))));
        Records.notifyOwner(call, log.get("work_owner_id"), "WorkLogDiscuss", id, "Work Log");
        call.ok(reply);
    }

    /** work_log_id */
    void products(Call call) throws IOException {
        if (Records.has(call, "work_log_id"))
            call.list(call.data().where("work_log_products", "work_log_id", call.param("work_log_id")));
    }

    /** work_log_id, product_id, path_id_list: answers the new row as a one-element list. */
    void postProduct(Call call) throws IOException {
        if (!Records.has(call, "work_log_id", "product_id"))
            return;
        if (call.data().find("work_logs", "work_id", call.param("work_log_id")) == null) {
            call.fail(Call.NO_RESULTS, "no such work log");
            return;
        }
        JsonObject product = new JsonObject();
        product.addProperty("id", call.data().nextId("work_log_products", "id"));
        product.addProperty("path_id_list", "");
        productFields(call, product);
        call.data().list("work_log_products").add(product);
        JsonArray reply = new JsonArray();
        reply.add(product);
        call.ok(reply);
    }

    /** id, work_log_id, product_id, path_id_list: answers the changed row as a one-element list. */
    void updateProduct(Call call) throws IOException {
        if (!Records.has(call, "id"))
            return;
        JsonObject product = call.data().find("work_log_products", "id", call.param("id"));
        if (product == null) {
            call.fail(Call.NO_RESULTS, "no such product row");
            return;
        }
        productFields(call, product);
        JsonArray reply = new JsonArray();
        reply.add(product);
        call.ok(reply);
    }

    private static void productFields(Call call, JsonObject product) {
        Records.numbers(call, product, "work_log_id", "product_id");
        Records.texts(call, product, "path_id_list");
    }

    /** id: removes the row; answers the log's remaining rows. */
    void deleteProduct(Call call) throws IOException {
        if (!Records.has(call, "id"))
            return;
        JsonObject product = call.data().find("work_log_products", "id", call.param("id"));
        if (product == null) {
            call.fail(Call.NO_RESULTS, "no such product row");
            return;
        }
        call.data().list("work_log_products").remove(product);
        call.ok(call.data().where("work_log_products", "work_log_id", product.get("work_log_id").getAsString()));
    }
}
