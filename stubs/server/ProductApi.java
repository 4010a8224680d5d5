// Part of the company server stand-in (see CompanyServer): products, that is the product list, the
// category tree, a product's details, the user's bookmarks, and the category list and category ->
// products relations of the work-log product chooser. Sections: products, product_categories
// (texts per lang code), product_bookmarks (per user_id), machines_3d (ThreeDApi's, for a product's
// machines).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class ProductApi {

    /** Fields of a product record that stay on the server; the rest is the details reply. */
    private static final String[] PRIVATE = {"name", "related_ids", "machine_ids"};

    /** Every product, {id, name}. */
    void products(Call call) throws IOException {
        JsonArray products = new JsonArray();
        for (JsonElement record : call.data().list("products")) {
            JsonObject product = new JsonObject();
            product.add("id", record.getAsJsonObject().get("id"));
            product.add("name", record.getAsJsonObject().get("name"));
            products.add(product);
        }
        call.list(products);
    }

    /** lang_code: the category tree, {id, name, sort, product_ids, product_category_ids}. */
    void categories(Call call) throws IOException {
        String lang = call.param("lang_code");
        if (lang == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonArray categories = new JsonArray();
        for (JsonElement category : call.data().list("product_categories"))
            categories.add(localize(category, lang));
        call.list(categories);
    }

    /** lang_code: every category as {category_id, category_name}. */
    void chooserCategories(Call call) throws IOException {
        String lang = call.param("lang_code");
        if (lang == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonArray categories = new JsonArray();
        for (JsonElement record : call.data().list("product_categories")) {
            JsonObject category = new JsonObject();
            category.addProperty("category_id", record.getAsJsonObject().get("id").getAsString());
            category.add("category_name", localize(record.getAsJsonObject().get("name"), lang));
            categories.add(category);
        }
        call.list(categories);
    }

    /**
     * parent_id: category ids joined by commas. For each known one, {parent_id, product_list}: the
     * ids of the products in it and in its sub-categories, joined by commas.
     */
    void relations(Call call) throws IOException {
        String parentIds = call.param("parent_id");
        if (parentIds == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonArray relations = new JsonArray();
        for (String id : parentIds.split(",")) {
            JsonObject category = call.data().find("product_categories", "id", id.trim());
            if (category == null)
                continue;
            Set<String> productIds = new LinkedHashSet<>();
            addProductIds(call.data(), category, productIds);
            JsonObject relation = new JsonObject();
            relation.addProperty("parent_id", id.trim());
            relation.addProperty("product_list", String.join(",", productIds));
            relations.add(relation);
        }
        call.list(relations);
    }

    private static void addProductIds(Data data, JsonObject category, Set<String> productIds) {
        for (JsonElement id : category.getAsJsonArray("product_ids"))
            productIds.add(id.getAsString());
        for (JsonElement id : category.getAsJsonArray("product_category_ids")) {
            JsonObject child = data.find("product_categories", "id", id.getAsString());
            if (child != null)
                addProductIds(data, child, productIds);
        }
    }

    /**
     * id, lang_code: the product's details. Its related products come whole in product_products
     * (each with its own related ones), as the app stores each of them as details too.
     */
    void details(Call call) throws IOException {
        String id = call.param("id");
        String lang = call.param("lang_code");
        if (id == null || lang == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonObject product = call.data().find("products", "id", id);
        if (product == null) {
            call.fail(Call.NO_RESULTS, "no such product");
            return;
        }
        call.ok(details(call, product, lang, new HashSet<String>()));
    }

    /** seen: the products above this one, left out of its related ones so a cycle ends. */
    private static JsonObject details(Call call, JsonObject product, String lang, Set<String> seen) {
        String id = product.get("id").getAsString();
        JsonObject details = localize(product, lang).getAsJsonObject();
        for (String field : PRIVATE)
            details.remove(field);
        details.addProperty("model_name", product.get("name").getAsString());
        details.addProperty("product_bookmark", String.valueOf(bookmark(call, id) != null));
        JsonArray machines = new JsonArray();
        for (JsonElement machineId : product.getAsJsonArray("machine_ids")) {
            JsonObject machine = call.data().find("machines_3d", "machine_id", machineId.getAsString());
            if (machine != null)
                machines.add(ThreeDApi.summary(machine));
        }
        details.add("machines", machines);
        seen.add(id);
        JsonArray related = new JsonArray();
        for (JsonElement relatedId : product.getAsJsonArray("related_ids")) {
            JsonObject other = call.data().find("products", "id", relatedId.getAsString());
            if (other != null && !seen.contains(relatedId.getAsString()))
                related.add(details(call, other, lang, seen));
        }
        seen.remove(id);
        details.add("product_products", related);
        return details;
    }

    /** model_id: bookmarks the product for the user. */
    void bookmark(Call call) throws IOException {
        String modelId = call.param("model_id");
        if (modelId == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        if (call.data().find("products", "id", modelId) == null) {
            call.fail(Call.NO_RESULTS, "no such product");
            return;
        }
        JsonObject bookmark = bookmark(call, modelId);
        if (bookmark == null) {
            bookmark = new JsonObject();
            bookmark.add("user_id", call.user().get("user_id"));
            bookmark.addProperty("model_id", Long.valueOf(modelId));
            call.data().list("product_bookmarks").add(bookmark);
        }
        call.ok(bookmark);
    }

    /** model_id: removes the user's bookmark of the product. */
    void deleteBookmark(Call call) throws IOException {
        String modelId = call.param("model_id");
        if (modelId == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonObject bookmark = bookmark(call, modelId);
        if (bookmark == null) {
            call.fail(Call.NO_RESULTS, "no such bookmark");
            return;
        }
        call.data().list("product_bookmarks").remove(bookmark);
        call.ok(bookmark);
    }

    private static JsonObject bookmark(Call call, String modelId) {
        for (JsonElement bookmark : call.data().where("product_bookmarks", "user_id", call.user().get("user_id").getAsString())) {
            if (bookmark.getAsJsonObject().get("model_id").getAsString().equals(modelId))
                return bookmark.getAsJsonObject();
        }
        return null;
    }

    /** function_name, view_item: logs that the user viewed the item. */
    void viewLog(Call call) throws IOException {
        String functionName = call.param("function_name");
        String viewItem = call.param("view_item");
        if (functionName == null || viewItem == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", call.data().nextId("view_logs", "id"));
        log.add("user_id", call.user().get("user_id"));
        log.addProperty("function_name", functionName);
        log.addProperty("view_item", viewItem);
        log.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        call.data().list("view_logs").add(log);
        call.ok(log);
    }

    /**
     * A copy in one language: every text kept per lang code ({"en": ..., "ja": ...}) becomes the
     * text of lang, or the English one when there is none.
     */
    static JsonElement localize(JsonElement element, String lang) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray())
                copy.add(localize(item, lang));
            return copy;
        }
        if (!element.isJsonObject())
            return element;
        JsonObject object = element.getAsJsonObject();
        if (object.has("en") && object.get("en").isJsonPrimitive())
            return object.has(lang) ? object.get(lang) : object.get("en");
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> field : object.entrySet())
            copy.add(field.getKey(), localize(field.getValue(), lang));
        return copy;
    }
}
