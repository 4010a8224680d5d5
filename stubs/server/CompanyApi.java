// Part of the company server stand-in (see CompanyServer): the customer companies, their contacts,
// their factories and the factories' contacts. Sections: companies (as the app's Company reads
// them), contacts (per company_id), factories (per company_id), factory_contacts (per factory_id).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class CompanyApi {

    static final String ALREADY_EXISTS = "already exists";

    void companies(Call call) throws IOException {
        call.list(call.data().list("companies"));
    }

    /** name, tax_number, address_street */
    void createCompany(Call call) throws IOException {
        String name = call.param("name");
        if (name == null || name.isEmpty()) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        if (named(call.data().list("companies"), "name", name)) {
            call.fail(Call.MISSING_PARAMETERS, ALREADY_EXISTS);
            return;
        }
        JsonObject address = new JsonObject();
        address.addProperty("city", "");
        address.addProperty("state", "");
        address.addProperty("zone", "");
        address.addProperty("zip", "");
        address.addProperty("street", text(call, "address_street"));

        JsonObject company = new JsonObject();
        company.addProperty("id", call.data().nextId("companies", "id"));
        company.addProperty("name", name);
        company.addProperty("service_email", "");
        company.addProperty("industry", "");
        company.addProperty("trade", "");
        company.addProperty("telephone", "");
        company.add("address", address);
        company.addProperty("industry_name", "");
        company.addProperty("trade_name", "");
        company.addProperty("tax_number", text(call, "tax_number"));
        call.data().list("companies").add(company);
        call.ok(one(company));
    }

    /** GET: all contacts, or with company_id that company's; POST: a new contact. */
    void contacts(Call call) throws IOException {
        if (call.exchange.getRequestMethod().equals("POST")) {
            createContact(call);
            return;
        }
        String companyId = call.param("company_id");
        call.list(companyId == null ? call.data().list("contacts") : call.data().where("contacts", "company_id", companyId));
    }

    /** name, company_id, work_phone, cell_phone, email */
    private void createContact(Call call) throws IOException {
        String name = call.param("name");
        String companyId = call.param("company_id");
        if (name == null || name.isEmpty() || companyId == null || call.data().find("companies", "id", companyId) == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        if (named(call.data().where("contacts", "company_id", companyId), "name", name)) {
            call.fail(Call.MISSING_PARAMETERS, ALREADY_EXISTS);
            return;
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("id", call.data().nextId("contacts", "id"));
        contact.addProperty("company_id", Long.parseLong(companyId));
        contact.addProperty("name", name);
        contact.addProperty("job_title", "");
        contact.addProperty("unit", "");
        contact.addProperty("department", "");
        contact.addProperty("work_phone", text(call, "work_phone"));
        contact.addProperty("ext", "");
        contact.addProperty("cell_phone", text(call, "cell_phone"));
        contact.addProperty("fax", "");
        contact.addProperty("email", text(call, "email"));
        contact.addProperty("notes", "");
        contact.addProperty("status", "0");
        call.data().list("contacts").add(contact);
        call.ok(one(contact));
    }

    /** company_id?: the factories, each with its contacts. */
    void factories(Call call) throws IOException {
        String companyId = call.param("company_id");
        JsonArray factories = new JsonArray();
        for (JsonElement element : companyId == null ? call.data().list("factories") : call.data().where("factories", "company_id", companyId)) {
            JsonObject factory = element.getAsJsonObject().deepCopy();
            factory.add("contacts", call.data().where("factory_contacts", "factory_id", factory.get("factory_id").getAsString()));
            factories.add(factory);
        }
        call.list(factories);
    }

    /** contact_name, company_id, factory_id, work_phone?, cell_phone?, email?: a contact of the factory. */
    void createFactoryContact(Call call) throws IOException {
        String name = call.param("contact_name");
        String factoryId = call.param("factory_id");
        JsonObject factory = factoryId == null ? null : call.data().find("factories", "factory_id", factoryId);
        if (name == null || name.isEmpty() || factory == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        if (named(call.data().where("factory_contacts", "factory_id", factoryId), "contact_name", name)) {
            call.fail(Call.MISSING_PARAMETERS, ALREADY_EXISTS);
            return;
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("contact_id", call.data().nextId("factory_contacts", "contact_id"));
        contact.add("factory_id", factory.get("factory_id"));
        contact.addProperty("contact_name", name);
        contact.addProperty("unit", "");
        contact.addProperty("job_title", "");
        contact.addProperty("work_phone", text(call, "work_phone"));
        contact.addProperty("ext", "");
        contact.addProperty("cell_phone", text(call, "cell_phone"));
        contact.addProperty("fax", "");
        contact.addProperty("email", text(call, "email"));
        contact.addProperty("notes", "");
        contact.addProperty("status", "0");
        call.data().list("factory_contacts").add(contact);
        call.ok(one(contact));
    }

    /** Whether a record's field equals the name, ignoring case. */
    private static boolean named(JsonArray records, String field, String name) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    private static String text(Call call, String name) {
        String value = call.param(name);
        return value == null ? "" : value;
    }

    static JsonArray one(JsonObject record) {
        JsonArray array = new JsonArray();
        array.add(record);
        return array;
    }
}
