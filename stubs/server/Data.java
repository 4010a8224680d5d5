// Part of the company server stand-in (see CompanyServer): its data, held in memory. Seeded at
// start from data.json, whose top-level keys are sections: arrays of records in the shapes the app
// reads. Each area's handlers work on their own sections.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class Data {

    private final JsonObject root;

    Data(File file) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** The live records of a section; a section not in the file starts empty. */
    public JsonArray list(String section) {
        if (!root.has(section))
            root.add(section, new JsonArray());
        return root.getAsJsonArray(section);
    }

    /** The first record whose field, read as text, equals value; null when none does. */
    public JsonObject find(String section, String field, String value) {
        for (JsonElement record : list(section)) {
            JsonElement v = record.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value))
                return record.getAsJsonObject();
        }
        return null;
    }

    /** The records whose field, read as text, equals value. */
    public JsonArray where(String section, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement record : list(section)) {
            JsonElement v = record.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value))
                found.add(record);
        }
        return found;
    }

    /** One more than the highest numeric id field in the section. */
    public long nextId(String section, String field) {
        long max = 0;
        for (JsonElement record : list(section)) {
            JsonElement v = record.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull())
                max = Math.max(max, v.getAsLong());
        }
        return max + 1;
    }
}
