// Part of the company server stand-in (see CompanyServer): the start path's endpoints, that is
// translations, login with its device check, device-approval mail, logout, the user's company info
// and the LOV. Sections: translations, users, corps, lov.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class StartApi {

    static final int DEVICE_CODE_MUST_BE_ENABLE = 101;
    static final int DEVICE_CODE_NOT_ENABLE_102 = 102;
    static final int DEVICE_CODE_NOT_ENABLE_103 = 103;
    static final int DEVICE_CODE_NOT_FOUND = 104;

    /** Fields of a user record that stay on the server; the rest is the login reply. */
    private static final List<String> PRIVATE = Arrays.asList("account", "password", "devices", "max_devices", "corp_id");

    private final CompanyServer server;

    StartApi(CompanyServer server) {
        this.server = server;
    }

    void translations(Call call) throws IOException {
        call.list(call.data().list("translations"));
    }

    /** user_account, user_passwd, device, token?, device_code?, product_code */
    void login(Call call) throws IOException {
        String account = call.param("user_account");
        String password = call.param("user_passwd");
        String productCode = call.param("product_code");
        if (account == null || password == null || productCode == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonObject user = call.data().find("users", "account", account);
        if (user == null || !password.equals(user.get("password").getAsString())
                || !productCode.equals(user.get("product_code").getAsString())) {
            call.fail(Call.NOT_CORRECT_PASSWORD, "account or password incorrect");
            return;
        }

        String deviceCode = call.param("device_code");
        JsonObject device = device(user, deviceCode);
        if (deviceCode == null) {
            call.fail(DEVICE_CODE_NOT_ENABLE_103, "please register your device");
        } else if (device == null && full(user)) {
            call.fail(DEVICE_CODE_NOT_FOUND, "device applications exceed the upper limit");
        } else if (device == null) {
            call.fail(DEVICE_CODE_MUST_BE_ENABLE, "device code must be enabled");
        } else if (!"approved".equals(device.get("state").getAsString())) {
            call.fail(DEVICE_CODE_NOT_ENABLE_102, "device application not approved");
        } else {
            call.setCookie(CompanyServer.SESSION_COOKIE, server.openSession(user));
            DashboardApi.recordLogin(call.data(), user);
            call.ok(loginReply(call.data(), user));
        }
    }

    /** The user's fields, the company's corp* fields and its system_environment. */
    private static JsonObject loginReply(Data data, JsonObject user) {
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!PRIVATE.contains(field.getKey()))
                reply.add(field.getKey(), field.getValue());
        }
        JsonObject corp = data.find("corps", "id", user.get("corp_id").getAsString());
        for (Map.Entry<String, JsonElement> field : corp.entrySet()) {
            if (field.getKey().startsWith("corp"))
                reply.add(field.getKey(), field.getValue());
        }
        reply.add("system_environment", corp.get("system_environment"));
        return reply;
    }

    private static JsonObject device(JsonObject user, String code) {
        for (JsonElement device : user.getAsJsonArray("devices")) {
            if (device.getAsJsonObject().get("code").getAsString().equals(code))
                return device.getAsJsonObject();
        }
        return null;
    }

    private static boolean full(JsonObject user) {
        return user.getAsJsonArray("devices").size() >= user.get("max_devices").getAsInt();
    }

    /** user_account, device_code: files the device for approval, as pending. */
    void deviceCodeEmail(Call call) throws IOException {
        String account = call.param("user_account");
        String deviceCode = call.param("device_code");
        if (account == null || deviceCode == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonObject user = call.data().find("users", "account", account);
        if (user == null) {
            call.fail(Call.NOT_CORRECT_PASSWORD, "no such account");
            return;
        }
        JsonObject device = device(user, deviceCode);
        if (device == null && full(user)) {
            call.fail(DEVICE_CODE_NOT_FOUND, "device applications exceed the upper limit");
            return;
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("code", deviceCode);
            device.addProperty("state", "pending");
            user.getAsJsonArray("devices").add(device);
        }
        call.ok(device);
    }

    void logout(Call call) throws IOException {
        server.closeSession(call.cookie(CompanyServer.SESSION_COOKIE));
        call.setCookie(CompanyServer.SESSION_COOKIE, "deleted");
        call.ok(new JsonObject());
    }

    /** The user's company, and for an agent (agent_id not 0) the agent company as agent_*. */
    void userCompanyInfo(Call call) throws IOException {
        JsonObject info = new JsonObject();
        addCompany(info, "", call.data().find("corps", "id", call.user().get("corp_id").getAsString()));
        String agentId = call.user().get("agent_id").getAsString();
        if (!agentId.equals("0"))
            addCompany(info, "agent_", call.data().find("corps", "id", agentId));
        call.ok(info);
    }

    private static void addCompany(JsonObject info, String prefix, JsonObject corp) {
        info.add(prefix + "company_name", corp.get("corp_name"));
        info.add(prefix + "title", corp.get("title"));
        info.add(prefix + "content", corp.get("content"));
        info.add(prefix + "logo", corp.get("corp_logo_path"));
        info.add(prefix + "image", corp.get("image"));
        info.add(prefix + "video", corp.get("video"));
    }

    /** lang_code */
    void lov(Call call) throws IOException {
        String lang = call.param("lang_code");
        if (lang == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        call.list(call.data().where("lov", "lang_code", lang));
    }
}
