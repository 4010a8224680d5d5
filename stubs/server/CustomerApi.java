// Part of the company server stand-in (see CompanyServer): customers, that is the user's recently
// viewed companies, the company search, a company's full profile and its delivery orders.
// Sections: customers (profile fields the companies records lack, by id; see Records.company),
// viewed_customers (per user_id, oldest first), delivery_orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class CustomerApi {

    /** The user's viewed companies, last viewed first, as search rows. */
    void viewed(Call call) throws IOException {
        call.list(viewedRows(call));
    }

    private static JsonArray viewedRows(Call call) {
        JsonArray rows = new JsonArray();
        JsonArray views = call.data().where("viewed_customers", "user_id", call.user().get("user_id").getAsString());
        for (int i = views.size() - 1; i >= 0; i--) {
            JsonObject company = Records.company(call.data(), views.get(i).getAsJsonObject().get("company_id").getAsString());
            if (company != null)
                rows.add(row(company));
        }
        return rows;
    }

    /** company_id: marks the company as the user's last viewed; answers the viewed list. */
    void postViewed(Call call) throws IOException {
        if (!Records.has(call, "company_id"))
            return;
        String companyId = call.param("company_id");
        if (Records.company(call.data(), companyId) == null) {
            call.fail(Call.NO_RESULTS, "no such company");
            return;
        }
        JsonArray views = call.data().list("viewed_customers");
        for (JsonElement view : call.data().where("viewed_customers", "user_id", call.user().get("user_id").getAsString())) {
            if (view.getAsJsonObject().get("company_id").getAsString().equals(companyId))
                views.remove(view);
        }
        JsonObject view = new JsonObject();
        view.add("user_id", call.user().get("user_id"));
        view.addProperty("company_id", Long.valueOf(companyId));
        views.add(view);
        call.ok(viewedRows(call));
    }

    /** company_name: companies whose name contains it, in any case; all when it is blank. */
    void search(Call call) throws IOException {
        String name = call.param("company_name") == null ? "" : call.param("company_name").toLowerCase();
        JsonArray rows = new JsonArray();
        for (String id : Records.companyIds(call.data())) {
            JsonObject company = Records.company(call.data(), id);
            if (Records.text(company, "name").toLowerCase().contains(name))
                rows.add(row(company));
        }
        call.list(rows);
    }

    private static JsonObject row(JsonObject company) {
        JsonObject row = new JsonObject();
        row.add("company_id", company.get("id"));
        row.addProperty("company_name", Records.text(company, "name"));
        row.addProperty("tel", Records.text(company, "telephone"));
        row.addProperty("industry_name", Records.text(company, "industry_name"));
        row.addProperty("address", company.has("address") ? Records.text(company.getAsJsonObject("address"), "street") : "");
        row.addProperty("tax_number", Records.text(company, "tax_number"));
        return row;
    }

    /** company_id: the profile with its contacts, work logs and repairs, as a one-element list. */
    void companyInfo(Call call) throws IOException {
        if (!Records.has(call, "company_id"))
            return;
        String id = call.param("company_id");
        JsonObject company = profile(call, id);
        if (company == null) {
            call.fail(Call.NO_RESULTS, "no such company");
            return;
        }
        JsonArray logs = new JsonArray();
        for (JsonElement log : call.data().where("work_logs", "company_id", id))
            logs.add(WorkLogApi.reply(call, log.getAsJsonObject()));
        company.add("worklog", logs);
        JsonArray repairs = new JsonArray();
        for (JsonElement repair : call.data().where("repairs", "company_id", id))
            repairs.add(RepairApi.reply(call.data(), repair.getAsJsonObject()));
        company.add("repair", repairs);
        JsonArray result = new JsonArray();
        result.add(company);
        call.ok(result);
    }

    /** id: the profile with its contacts, as a one-element list. */
    void customerInfo(Call call) throws IOException {
        if (!Records.has(call, "id"))
            return;
        JsonArray result = new JsonArray();
        JsonObject company = profile(call, call.param("id"));
        if (company != null)
            result.add(company);
        call.list(result);
    }

    private static JsonObject profile(Call call, String id) {
        JsonObject company = Records.company(call.data(), id);
        if (company != null)
            company.add("contacts", call.data().where("contacts", "company_id", id).deepCopy());
        return company;
    }

    /** company_id?: the delivery orders of one company, or all. */
    void deliveryOrders(Call call) throws IOException {
        String companyId = call.param("company_id");
        call.list(companyId == null ? call.data().list("delivery_orders") : call.data().where("delivery_orders", "company_id", companyId));
    }

    /** company_id: the company's delivery orders as shipping records. */
    void shippingRecords(Call call) throws IOException {
        if (!Records.has(call, "company_id"))
            return;
        JsonArray records = new JsonArray();
        for (JsonElement element : call.data().where("delivery_orders", "company_id", call.param("company_id"))) {
            JsonObject order = element.getAsJsonObject();
            JsonObject record = new JsonObject();
            record.add("id", order.get("id"));
            record.add("company_id", order.get("company_id"));
            record.add("company_name", order.get("company_name"));
            record.add("product_model_id", order.get("model_id"));
            record.add("product_model", order.get("model_name"));
            record.add("serial_number", order.get("serial_number"));
            record.add("shipping_number", order.get("delivery_number"));
            record.add("product_number", order.get("order_number"));
            record.add("shipping_date", order.get("delivery_date"));
            record.add("warranty_expire_date", order.get("warranty_date"));
            records.add(record);
        }
        call.list(records);
    }
}
