// Part of the company server stand-in (see CompanyServer): one request, its parameters and
// session user, and the replies in the envelope Api.java reads: {"status", "msg", "result"}.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {

    public static final int OK = 0;
    public static final int NO_RESULTS = 204;
    public static final int MISSING_PARAMETERS = 400;
    public static final int NOT_CORRECT_PASSWORD = 401;

    private final CompanyServer server;
    final HttpExchange exchange;
    final byte[] body;
    private final Map<String, String> params = new HashMap<>();
    /** The logged-in user of this call's session, null without one. */
    JsonObject user;

    Call(CompanyServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        body = readAll(exchange.getRequestBody());
        addParams(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            addParams(new String(body, StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void addParams(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty())
            return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    /** A query or form parameter, null when not sent. */
    public String param(String name) {
        return params.get(name);
    }

    String cookie(String name) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header == null)
            return null;
        for (String part : header.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(name))
                return pair[1];
        }
        return null;
    }

    void setCookie(String name, String value) {
        exchange.getResponseHeaders().add("Set-Cookie", name + "=" + value + "; path=/");
    }

    public Data data() {
        return server.data;
    }

    public JsonObject user() {
        return user;
    }

    public void ok(JsonElement result) throws IOException {
        reply(OK, "success", result);
    }

    /** A list, or 204 when it is empty (its empty result tells the app's stream parser so too). */
    public void list(JsonArray result) throws IOException {
        if (result.size() == 0)
            reply(NO_RESULTS, "no results", result);
        else
            ok(result);
    }

    /**
     * An error. The result is "": Api's json path needs a result key, and the stream path skips a
     * result that is neither array nor object, so it keeps the rows it has.
     */
    public void fail(int status, String msg) throws IOException {
        reply(status, msg, new JsonPrimitive(""));
    }

    private void reply(int status, String msg, JsonElement result) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("result", withAddress(result));
        send(200, "application/json; charset=utf-8", new Gson().toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    void send(int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    /** Data names its files "/files/..."; replies carry them with the server's own address. */
    private JsonElement withAddress(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/files/"))
            return new JsonPrimitive(server.getBaseUrl() + element.getAsString());
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray())
                copy.add(withAddress(item));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
                copy.add(entry.getKey(), withAddress(entry.getValue()));
            return copy;
        }
        return element;
    }
}
