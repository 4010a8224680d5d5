// Part of the company server stand-in (see CompanyServer): repair forms, their statuses, products
// and discussions. Sections: repairs (id, and repair_id as the form's number), repair_statuses,
// repair_products, repair_messages (by repair_id). A message on someone else's repair leaves a
// RepairDiscuss notice (system_id: the repair's id) for the one who requested it. Files uploaded
// for a repair (type Repair, file_id: its id) are answered among its issue files.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

class RepairApi {

    private static final String[] TEXTS = {"issue_description", "request_date", "department", "address", "job_title",
            "work_phone", "ext_number", "cell_phone", "email", "serial_number", "shipping_date", "warranty_expire_date",
            "issue_type", "solution_description", "replacement_parts", "used_status", "return_status", "price", "source",
            "remark", "arrival_time", "leave_time"};
    private static final String[] NUMBERS = {"status", "request_user_id", "company_id", "contact_id", "fix_user_id",
            "product_type_id", "product_model_id", "shipping_record_id"};

    private static final String[] FILES = {"issue_images", "issue_pdfs", "issue_videos", "solution_images",
            "solution_pdfs", "solution_videos", "Signature_images", "Signature_pdfs", "Signature_videos"};

    /** id?: all repairs, or that one repair as an object. */
    void get(Call call) throws IOException {
        String id = call.param("id");
        if (id == null) {
            call.list(replies(call.data(), call.data().list("repairs")));
            return;
        }
        JsonObject repair = call.data().find("repairs", "id", id);
        if (repair == null)
            call.fail(Call.NO_RESULTS, "no such repair");
        else
            call.ok(reply(call.data(), repair));
    }

    /** company_id */
    void byCompany(Call call) throws IOException {
        if (Records.has(call, "company_id"))
            call.list(replies(call.data(), call.data().where("repairs", "company_id", call.param("company_id"))));
    }

    private static JsonArray replies(Data data, JsonArray repairs) {
        JsonArray replies = new JsonArray();
        for (JsonElement repair : repairs)
            replies.add(reply(data, repair.getAsJsonObject()));
        return replies;
    }

    static JsonObject reply(Data data, JsonObject repair) {
        JsonObject reply = repair.deepCopy();
        reply.addProperty("repair_discuss_count", Records.count(data, "repair_messages", "repair_id", repair.get("repair_id").getAsString()));
        JsonObject uploads = new JsonObject();
        Records.files(data, uploads, "Repair", repair.get("id").getAsString());
        for (String list : new String[]{"images", "pdfs", "videos"})
            reply.getAsJsonArray("issue_" + list).addAll(uploads.getAsJsonArray(list));
        return reply;
    }

    /** The form's fields (see TEXTS and NUMBERS, model_name, repair_date); the session user creates it. */
    void post(Call call) throws IOException {
        if (!Records.has(call, "issue_description", "request_date", "company_id", "contact_id"))
            return;
        JsonObject repair = new JsonObject();
        long id = call.data().nextId("repairs", "id");
        repair.addProperty("id", id);
        repair.addProperty("repair_id", String.format("R%05d", id));
        for (String field : TEXTS)
            repair.addProperty(field, "");
        for (String field : NUMBERS)
            repair.addProperty(field, 0);
        repair.addProperty("product_model", "");
        repair.addProperty("fix_appointment_date", "");
        repair.add("create_user", call.user().get("name"));
        for (String list : FILES)
            repair.add(list, new JsonArray());
        fill(call, repair);
        call.data().list("repairs").add(repair);
        call.ok(reply(call.data(), repair));
    }

    /** repair_id (the form's number) and the fields to change. */
    void update(Call call) throws IOException {
        if (!Records.has(call, "repair_id"))
            return;
        JsonObject repair = call.data().find("repairs", "repair_id", call.param("repair_id"));
        if (repair == null) {
            call.fail(Call.NO_RESULTS, "no such repair");
            return;
        }
        fill(call, repair);
        call.ok(reply(call.data(), repair));
    }

    private static void fill(Call call, JsonObject repair) {
        Records.texts(call, repair, TEXTS);
        Records.numbers(call, repair, NUMBERS);
        if (call.param("model_name") != null)
            repair.addProperty("product_model", call.param("model_name"));
        if (call.param("repair_date") != null)
            repair.addProperty("fix_appointment_date", call.param("repair_date"));
        Data data = call.data();
        repair.addProperty("company_name", Records.text(Records.company(data, repair.get("company_id").getAsString()), "name"));
        repair.addProperty("contact_name", Records.text(data.find("contacts", "id", repair.get("contact_id").getAsString()), "name"));
        repair.addProperty("request_user_name", Records.userName(data, repair.get("request_user_id").getAsString()));
    }

    /** The statuses, named in the user's language. */
    void statuses(Call call) throws IOException {
        JsonArray statuses = new JsonArray();
        for (JsonElement element : call.data().list("repair_statuses")) {
            JsonObject status = element.getAsJsonObject().deepCopy();
            status.add("name", Records.local(call, status.get("name")));
            statuses.add(status);
        }
        call.list(statuses);
    }

    /** The messages of all repairs. */
    void messages(Call call) throws IOException {
        call.list(call.data().list("repair_messages"));
    }

    /**
     * repair_id (the form's number), discuss_content, user_id: answers the new message as a
     * one-element list, and tells the one who requested the repair.
     */
    void postMessage(Call call) throws IOException {
        if (!Records.has(call, "repair_id", "discuss_content"))
            return;
        String id = call.param("repair_id");
        JsonObject repair = call.data().find("repairs", "repair_id", id);
        if (repair == null) {
            call.fail(Call.NO_RESULTS, "no such repair");
            return;
        }
        JsonArray reply = new JsonArray();
        reply.add(Records.message(call, "repair_messages", "repair_id", new JsonPrimitive(id)));
        Records.notifyOwner(call, repair.get("request_user_id"), "RepairDiscuss", repair.get("id").getAsString(), "Online Repair");
        call.ok(reply);
    }

    /** repair_id, product_id?, path_id_list?: files the product and makes it the repair's model. */
    void postProduct(Call call) throws IOException {
        if (!Records.has(call, "repair_id"))
            return;
        JsonObject repair = call.data().find("repairs", "repair_id", call.param("repair_id"));
        if (repair == null) {
            call.fail(Call.NO_RESULTS, "no such repair");
            return;
        }
        JsonObject product = new JsonObject();
        product.addProperty("id", call.data().nextId("repair_products", "id"));
        product.addProperty("repair_id", call.param("repair_id"));
        Records.numbers(call, product, "product_id");
        Records.texts(call, product, "path_id_list");
        call.data().list("repair_products").add(product);
        if (product.has("product_id")) {
            repair.add("product_model_id", product.get("product_id"));
            repair.addProperty("product_model", Records.text(call.data().find("products", "id", call.param("product_id")), "name"));
        }
        JsonArray reply = new JsonArray();
        reply.add(product);
        call.ok(reply);
    }
}
