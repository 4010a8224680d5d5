// Part of the company server stand-in (see CompanyServer): files. Uploads (FileManagerHelper's
// multipart POST) are kept in memory and listed in the section uploads; /files/... serves them and
// the placeholders in stubs/server/files/; /apk/ is the APK folder listing AppVersionChecker reads
// (section apks), each listed APK served as the placeholder files/AgentSky.apk.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class FileApi {

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static class Part {
        String filename;
        String contentType;
        byte[] bytes;
    }

    private final CompanyServer server;
    private final Map<String, Part> uploaded = new HashMap<>();

    FileApi(CompanyServer server) {
        this.server = server;
    }

    /** multipart: type, file_id, FILES (the file). Answers the stored upload with its URL. */
    void upload(Call call) throws IOException {
        String type = call.exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Part> parts = type != null && type.contains("boundary=")
                ? parts(call.body, type.substring(type.indexOf("boundary=") + 9)) : new HashMap<String, Part>();
        Part file = parts.get("FILES");
        if (!parts.containsKey("type") || !parts.containsKey("file_id") || file == null || file.filename == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        long id = call.data().nextId("uploads", "id");
        String path = "/files/uploads/" + id + "/" + file.filename;
        uploaded.put(path, file);

        JsonObject upload = new JsonObject();
        upload.addProperty("id", id);
        upload.addProperty("type", new String(parts.get("type").bytes, StandardCharsets.UTF_8));
        upload.addProperty("file_id", new String(parts.get("file_id").bytes, StandardCharsets.UTF_8));
        upload.addProperty("file_name", path);
        call.data().list("uploads").add(upload);
        call.ok(upload);
    }

    private static Map<String, Part> parts(byte[] body, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        byte[] mark = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, mark, 0);
        while (start >= 0) {
            int next = indexOf(body, mark, start + mark.length);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next)
                break;
            String headers = new String(body, start + mark.length, headersEnd - start - mark.length, StandardCharsets.UTF_8);
            Part part = new Part();
            // the content ends with the CRLF before the next mark
            part.bytes = Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
            Matcher filename = FILENAME.matcher(headers);
            part.filename = filename.find() ? filename.group(1) : null;
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-type:"))
                    part.contentType = header.substring(13).trim();
            }
            Matcher name = NAME.matcher(headers);
            if (name.find())
                parts.put(name.group(1), part);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j])
                    continue outer;
            }
            return i;
        }
        return -1;
    }

    /** /files/...: an upload, else a placeholder from stubs/server/files/. */
    void file(Call call) throws IOException {
        String path = call.exchange.getRequestURI().getPath();
        Part upload = uploaded.get(path);
        if (upload != null) {
            call.send(200, upload.contentType == null ? contentType(path) : upload.contentType, upload.bytes);
            return;
        }
        File file = new File(server.dir, path.substring(1));
        if (path.contains("..") || !file.isFile()) {
            call.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        call.send(200, contentType(path), read(file));
    }

    /** /apk/: the folder's index page; /apk/NAME: a listed APK. */
    void apkFolder(Call call) throws IOException {
        String name = call.exchange.getRequestURI().getPath().substring("/apk/".length());
        StringBuilder page = new StringBuilder("<html><head><title>Index of /apk/</title></head><body>\n"
                + "<h1>Index of /apk/</h1><pre>\n");
        for (JsonElement apk : call.data().list("apks")) {
            if (apk.getAsString().equals(name)) {
                call.send(200, contentType(name), read(new File(server.dir, "files/AgentSky.apk")));
                return;
            }
            page.append("<a href=\"").append(apk.getAsString()).append("\">").append(apk.getAsString()).append("</a>\n");
        }
        if (!name.isEmpty()) {
            call.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        page.append("</pre></body></html>\n");
        call.send(200, "text/html; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return Call.readAll(in);
        }
    }

    private static String contentType(String path) {
        String lower = path.toLowerCase();
        if (lower.endsWith(".png"))
            return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg"))
            return "image/jpeg";
        if (lower.endsWith(".pdf"))
            return "application/pdf";
        if (lower.endsWith(".mp4"))
            return "video/mp4";
        if (lower.endsWith(".apk"))
            return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
