// Part of the stand-in backend for local runs and tests (stubs/backend): presigned image uploads, the stored images and the seed's pictures.
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app asks for one upload URL per file, PUTs the bytes there (PresignedUploadApi, no token),
 * then attaches the keys to a proof (ProofEndpoints). The URL is on this server and is also where
 * the stored image is served from.
 */
final class ImageEndpoints {
    /** Path of an uploaded image; "{backend}/" + this + key is its URL. */
    static final String UPLOADS = "images/uploads/";

    private ImageEndpoints() {
    }

    /** The image URL for a key, as written into JSON (the router fills in "{backend}/"). */
    static String urlOf(String key) {
        return "{backend}/" + UPLOADS + key;
    }

    static void register(Router router, State state) {
        // ApiService.createPresignedUploadUrls: ProofImageKeysRequest {"file_names": [...]}
        // -> bare List<PresignedUploadUrlResponse> [{"url", "key"}], one per file name, same order.
        router.post("api/v1/images/presigned_upload_url", Auth.REQUIRED, req -> {
            JsonElement names = req.jsonBody().get("file_names");
            if (names == null || !names.isJsonArray() || names.getAsJsonArray().isEmpty()) {
                throw ApiException.validation(Map.of("file_names", List.of("can't be blank")));
            }
            List<Models.PresignedUpload> result = new ArrayList<>();
            for (JsonElement name : (JsonArray) names) {
                if (!name.isJsonPrimitive() || name.getAsString().isBlank()) {
                    throw ApiException.validation(Map.of("file_names", List.of("must be a list of file names")));
                }
                State.Upload upload = state.newUpload(req.user, name.getAsString());
                result.add(new Models.PresignedUpload(urlOf(upload.key), upload.key));
            }
            return Reply.ok(result);
        });

        // PresignedUploadApi.uploadToPresignedUrl: PUT the raw bytes -> 200 {}. The key is the secret.
        router.put(UPLOADS + "{key}", Auth.NONE, req -> {
            String type = req.header("Content-Type");
            if (!state.storeUpload(req.pathParam("key"), req.body, type == null ? "application/octet-stream" : type)) {
                throw ApiException.of(404, "Unknown upload key.");
            }
            return Reply.ok(Json.obj());
        });

        // The proofs' signed_url: the stored bytes with the Content-Type they were uploaded with.
        router.get(UPLOADS + "{key}", Auth.NONE, req -> {
            State.Upload upload = state.upload(req.pathParam("key"));
            if (upload == null || upload.bytes == null) throw ApiException.of(404, "Image not found.");
            return new Reply(200, upload.bytes, Map.of("Content-Type", upload.contentType));
        });

        // The seed's store, offer and counter pictures: plain placeholders beside seed.json.
        router.get("images/{folder}/{name}", Auth.NONE, req -> seedImage(req.pathParam("folder") + "/" + req.pathParam("name")));
        router.get("images/{folder}/{owner}/{name}", Auth.NONE,
                req -> seedImage(req.pathParam("folder") + "/" + req.pathParam("owner") + "/" + req.pathParam("name")));
    }

    private static Reply seedImage(String path) throws IOException {
        try (InputStream in = ImageEndpoints.class.getResourceAsStream("/backend/images/" + path)) {
            if (in == null) throw ApiException.of(404, "Image not found.");
            return new Reply(200, in.readAllBytes(), Map.of("Content-Type", "image/jpeg"));
        }
    }
}
