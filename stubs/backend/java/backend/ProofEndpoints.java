// Part of the stand-in backend for local runs and tests (stubs/backend): sending proofs (images and data).
package backend;

import backend.Router.Auth;
import backend.Router.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A proof is one of the signed-in user's (own, order or trip; see State.proofsOf). Both calls
 * answer with UpdatedProofResponse {"orders": [...], "proofs": [...], "user": UserResponse}: all of
 * the user's orders and proofs after the change. Images make a proof "submitted" (waiting for a
 * check), data makes it "complete"; the app shows both as done.
 */
final class ProofEndpoints {
    static final List<String> TRAVEL_TYPES = List.of("flight", "car", "train", "boat");

    private ProofEndpoints() {
    }

    static void register(Router router, State state) {
        // ApiService.addProofImages: ProofImagesRequest {"images": [{"image_key", "latlon"}]}. Each key
        // must be one of the user's uploads that was PUT; proofs with requires_geo_location need latlon.
        router.post("api/proofs/{id}/add_images", Auth.REQUIRED, req -> {
            Models.Proof proof = proofOf(state, req);
            JsonElement images = req.jsonBody().get("images");
            if (images == null || !images.isJsonArray() || images.getAsJsonArray().isEmpty()) {
                throw ApiException.validation(Map.of("images", List.of("can't be blank")));
            }
            List<String> keys = new ArrayList<>();
            for (JsonElement image : images.getAsJsonArray()) {
                JsonObject item = image.isJsonObject() ? image.getAsJsonObject() : null;
                State.Upload upload = state.upload(Request.string(item, "image_key"));
                if (upload == null || upload.bytes == null || !upload.userId.equals(req.user.id)) {
                    throw ApiException.validation(Map.of("image_key", List.of("is not an uploaded image")));
                }
                String latlon = Request.string(item, "latlon");
                if (proof.requiresGeoLocation && (latlon == null || latlon.isBlank())) {
                    throw ApiException.validation(Map.of("latlon", List.of("can't be blank")));
                }
                keys.add(upload.key);
            }
            synchronized (state) {
                Models.ProofData data = proof.data();
                if (data.images == null) data.images = new ArrayList<>();
                for (String key : keys) data.images.add(new Models.ProofImage(ImageEndpoints.urlOf(key)));
                if (!"complete".equals(proof.status)) proof.status = "submitted";
                if ("selfie".equals(proof.name)) req.user.selfieUrl = ImageEndpoints.urlOf(keys.get(keys.size() - 1));
            }
            return Reply.ok(updated(state, req.user));
        });

        // ApiService.updateProof: ProofRequest {"proof": {...}}. jp_document_type takes document_type
        // (one of its select_options values) and given_names, surname, landing_permit_number,
        // date_of_birth (yyyy-MM-dd), country_of_citizenship; expected_exit takes expected_exit_date
        // (yyyy-MM-dd), expected_exit_type (flight/car/train/boat), departure_country_alpha2, airport_iata.
        router.put("api/proofs/{id}", Auth.REQUIRED, req -> {
            Models.Proof proof = proofOf(state, req);
            JsonElement wrapped = req.jsonBody().get("proof");
            if (wrapped == null || !wrapped.isJsonObject()) throw ApiException.of(400, "proof is missing.");
            JsonObject body = wrapped.getAsJsonObject();
            Map<String, List<String>> errors = new LinkedHashMap<>();
            switch (proof.name) {
                case "jp_document_type" -> {
                    String type = Request.string(body, "document_type");
                    if (type == null || type.isBlank()) {
                        errors.put("document_type", List.of("can't be blank"));
                    } else if (proof.selectOptions != null && !proof.selectOptions.isEmpty()
                            && proof.selectOptions.stream().noneMatch(o -> type.equals(o.value))) {
                        errors.put("document_type", List.of("is not included in the list"));
                    }
                    String birth = Request.string(body, "date_of_birth");
                    if (birth != null && !isDate(birth)) errors.put("date_of_birth", List.of("is not a date"));
                    if (!errors.isEmpty()) throw ApiException.validation(errors);
                    synchronized (state) {
                        Models.ProofData data = proof.data();
                        data.documentType = type;
                        data.givenNames = Request.string(body, "given_names");
                        data.surname = Request.string(body, "surname");
                        data.fullName = fullName(data.givenNames, data.surname);
                        data.landingPermitNumber = Request.string(body, "landing_permit_number");
                        data.dateOfBirth = birth;
                        data.countryOfCitizenship = Request.string(body, "country_of_citizenship");
                        proof.status = "complete";
                    }
                }
                case "expected_exit" -> {
                    String date = Request.string(body, "expected_exit_date");
                    String type = Request.string(body, "expected_exit_type");
                    String country = Request.string(body, "departure_country_alpha2");
                    String airport = Request.string(body, "airport_iata");
                    if (date == null || date.isBlank()) {
                        errors.put("expected_exit_date", List.of("can't be blank"));
                    } else if (!isDate(date)) {
                        errors.put("expected_exit_date", List.of("is not a date"));
                    }
                    if (type == null || !TRAVEL_TYPES.contains(type)) {
                        errors.put("expected_exit_type", List.of("is not included in the list"));
                    }
                    if (country != null && state.countryByCode(country) == null) {
                        errors.put("departure_country_alpha2", List.of("is not included in the list"));
                    }
                    if (airport != null && state.airports().stream().noneMatch(a -> a.iata.equalsIgnoreCase(airport))) {
                        errors.put("airport_iata", List.of("is not included in the list"));
                    }
                    if (!errors.isEmpty()) throw ApiException.validation(errors);
                    synchronized (state) {
                        Models.ProofData data = proof.data();
                        data.expectedExitDate = date;
                        data.expectedExitType = type;
                        data.departureCountryAlpha2 = country;
                        data.airportIata = airport;
                        proof.status = "complete";
                    }
                }
                default -> throw ApiException.validation(Map.of("proof", List.of("takes images, not data")));
            }
            return Reply.ok(updated(state, req.user));
        });
    }

    /** The signed-in user's proof named by the {id} path parameter; 404 otherwise. */
    static Models.Proof proofOf(State state, Request req) {
        Models.Proof proof = state.proof(req.user, req.pathParam("id"));
        if (proof == null) throw ApiException.of(404, "Proof not found.");
        return proof;
    }

    /** UpdatedProofResponse for the user. */
    static Map<String, Object> updated(State state, State.User user) {
        synchronized (state) {
            return Json.obj("orders", new ArrayList<>(user.orders), "proofs", state.proofsOf(user),
                    "user", state.userResponse(user));
        }
    }

    static String fullName(String givenNames, String surname) {
        String full = ((givenNames == null ? "" : givenNames) + " " + (surname == null ? "" : surname)).trim();
        return full.isEmpty() ? null : full;
    }

    static boolean isDate(String yyyyMmDd) {
        try {
            LocalDate.parse(yyyyMmDd);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }
}
