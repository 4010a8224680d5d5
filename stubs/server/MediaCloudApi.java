// Part of the company server stand-in (see CompanyServer): the media cloud, that is its folders,
// their ids and names, and its files; and the deletion of a form's uploaded file (FileApi's
// uploads). Sections: media_cloud_folders, media_cloud_files, uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

class MediaCloudApi {

    /** Every folder, {id, name, is_root ("Yes" for the top one), folder_ids, file_ids}. */
    void folders(Call call) throws IOException {
        call.list(call.data().list("media_cloud_folders"));
    }

    /** Every folder's {id, name}. */
    void names(Call call) throws IOException {
        JsonArray names = new JsonArray();
        for (JsonElement folder : call.data().list("media_cloud_folders")) {
            JsonObject name = new JsonObject();
            name.add("id", folder.getAsJsonObject().get("id"));
            name.add("name", folder.getAsJsonObject().get("name"));
            names.add(name);
        }
        call.list(names);
    }

    /** Every file with its properties, tags and URLs. */
    void files(Call call) throws IOException {
        call.list(call.data().list("media_cloud_files"));
    }

    /**
     * id, type: deletes the uploads of that type (FileManagerHelper's UPLOAD_FILE_TYPE, as sent)
     * whose file name, without folder and extension, is id.
     */
    void deleteFile(Call call) throws IOException {
        String id = call.param("id");
        String type = call.param("type");
        if (id == null || type == null) {
            call.fail(Call.MISSING_PARAMETERS, "missing parameters");
            return;
        }
        JsonArray deleted = new JsonArray();
        for (JsonElement upload : call.data().where("uploads", "type", type)) {
            String path = upload.getAsJsonObject().get("file_name").getAsString();
            if (path.substring(path.lastIndexOf('/') + 1).split("\\.")[0].equals(id))
                deleted.add(upload);
        }
        if (deleted.size() == 0) {
            call.fail(Call.NO_RESULTS, "no such file");
            return;
        }
        for (JsonElement upload : deleted)
            call.data().list("uploads").remove(upload);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("type", type);
        call.ok(reply);
    }
}
