package com.renbera.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the platform's end-user profile API (create, update, delete, the phone's text verification,
 * photo upload, giving passcode reset), the interests backend (app-backend.example) and the profile photo host
 * (images-host.example). Profiles live in PlatformServer.usersByDevice; tags, photos, texts and emails live
 * here, seeded from data/profile.json.
 */
public final class ProfileServer implements HttpHandler {
    private final PlatformServer server;
    private final Random random = new Random();
    /** The tags of each app id: id, title, is_public, chat_enabled. */
    final Map<String, JsonArray> tagsByApp = new ConcurrentHashMap<>();
    /** The tag ids assigned to each end user id. */
    public final Map<String, Set<String>> assigned = new ConcurrentHashMap<>();
    /** Uploaded photos by image id, served on the image hosts. */
    final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /** The code that each end user id was texted; the texts themselves, by phone, stand in for the phone. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, String> texts = new ConcurrentHashMap<>();
    /** The end user ids that were emailed a giving passcode reset link. */
    public final List<String> passcodeEmails = new CopyOnWriteArrayList<>();

    ProfileServer(PlatformServer server) {
        this.server = server;
    }

    void seed(Path data) throws IOException {
        tagsByApp.clear();
        assigned.clear();
        photos.clear();
        codes.clear();
        texts.clear();
        passcodeEmails.clear();
        JsonObject seed = PlatformServer.read(data.resolve("profile.json")).getAsJsonObject();
        seed.getAsJsonObject("tags").entrySet().forEach(e -> tagsByApp.put(e.getKey(), e.getValue().getAsJsonArray()));
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("assigned").entrySet()) {
            Set<String> ids = ConcurrentHashMap.newKeySet();
            entry.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            assigned.put(entry.getKey(), ids);
        }
    }

    /** An uploaded photo, or the host's plain image for any other id. */
    byte[] image(String id) throws IOException {
        return photos.containsKey(id) ? photos.get(id) : PlatformServer.image(id);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        try {
            if (host.equals("images-host.example") && path.length == 3 && path[1].equals("image")) {
                PlatformServer.respond(exchange, 200, "image/png", image(path[2]));
            } else if (host.equals("app-backend.example") && path.length == 5 && path[4].equals("all")) {
                listTags(exchange, path[2], path[3]);
            } else if (host.equals("app-backend.example") && path.length == 6 && path[5].equals("edit")) {
                editTag(exchange, path[2], path[3]);
            } else if (host.equals("platform.example")) {
                user(exchange, path);
            } else {
                PlatformServer.respond(exchange, 404, "{\"error\":\"no such endpoint\"}");
            }
        } catch (Exception e) {
            PlatformServer.respond(exchange, 500, "{\"error\":\"" + e + "\"}");
        }
    }

    private void listTags(HttpExchange exchange, String appId, String endUserId) throws IOException {
        JsonObject user = byId(endUserId);
        if (user == null || !user.get("app_id").getAsString().equals(appId)) {
            PlatformServer.respond(exchange, 404, "{\"error\":\"no such end user\"}");
            return;
        }
        JsonArray items = new JsonArray();
        for (JsonElement tag : tagsByApp.getOrDefault(appId, new JsonArray())) {
            JsonObject item = tag.getAsJsonObject().deepCopy();
            item.addProperty("is_assigned", assigned.getOrDefault(endUserId, Set.of()).contains(item.get("id").getAsString()));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        PlatformServer.respond(exchange, 200, answer.toString());
    }

    /** Changes one tag of a user from the form's encrypted_payload: {app_id, tag_id, is_assigned, end_user_id}. */
    private void editTag(HttpExchange exchange, String appId, String tagId) throws Exception {
        String payload = PlatformServer.query(PlatformServer.body(exchange)).get("encrypted_payload");
        JsonObject edit = JsonParser.parseString(server.decrypt(payload)).getAsJsonObject();
        String endUserId = edit.get("end_user_id").getAsString();
        JsonObject user = byId(endUserId);
        JsonObject tag = null;
        for (JsonElement t : tagsByApp.getOrDefault(appId, new JsonArray())) {
            if (t.getAsJsonObject().get("id").getAsString().equals(tagId)) tag = t.getAsJsonObject();
        }
        if (user == null || tag == null || !edit.get("app_id").getAsString().equals(appId)
                || !edit.get("tag_id").getAsString().equals(tagId) || !user.get("app_id").getAsString().equals(appId)) {
            PlatformServer.respond(exchange, 404, "{\"error\":\"no such tag or end user\"}");
        } else if (!tag.get("is_public").getAsBoolean()) {
            PlatformServer.respond(exchange, 403, "{\"error\":\"this tag is private\"}");
        } else {
            Set<String> tags = assigned.computeIfAbsent(endUserId, k -> ConcurrentHashMap.newKeySet());
            if (edit.get("is_assigned").getAsBoolean()) tags.add(tagId); else tags.remove(tagId);
            PlatformServer.respond(exchange, 200, "{\"success\":true}");
        }
    }

    /** api/user[/{id}[/photo|/verify-phone|/passcode/reset]] */
    private void user(HttpExchange exchange, String[] path) throws Exception {
        String method = exchange.getRequestMethod();
        Map<String, String> query = PlatformServer.query(exchange.getRequestURI().getRawQuery());
        JsonObject user = path.length > 2 ? byId(path[2]) : null;
        String action = path.length > 3 ? String.join("/", List.of(path).subList(3, path.length)) : "";
        if (action.equals("verify-phone") && method.equals("GET")) {
            // The link in the text, opened on the phone: the code must be the one texted.
            boolean right = user != null && query.get("code") != null && query.get("code").equals(codes.get(path[2]));
            if (right) {
                user.addProperty("phone_verified", true);
                codes.remove(path[2]);
            }
            PlatformServer.respond(exchange, right ? 200 : 403, right ? "{\"message\":\"Your phone number is verified.\"}"
                    : "{\"message\":\"This verification code is wrong or has expired.\"}");
            return;
        }
        if (action.equals("passcode/reset")) {
            JsonObject body = JsonParser.parseString(PlatformServer.body(exchange)).getAsJsonObject();
            if (user == null || !user.get("app_id").getAsString().equals(body.get("app_id").getAsString())) {
                PlatformServer.respond(exchange, 404, "{\"message\":\"We couldn't find your profile.\"}");
            } else if (!user.has("has_passcode") || !user.get("has_passcode").getAsBoolean()) {
                PlatformServer.respond(exchange, 422, "{\"message\":\"Your profile has no giving passcode.\"}");
            } else {
                passcodeEmails.add(path[2]);
                PlatformServer.respond(exchange, 200, "{}");
            }
            return;
        }
        JsonObject app = server.apps.stream().filter(a -> a.get("appId").getAsString().equals(query.get("app_id"))).findFirst().orElse(null);
        if (app == null || (path.length > 2 && (user == null || !user.get("app_id").getAsString().equals(query.get("app_id"))))) {
            PlatformServer.respond(exchange, app == null ? 401 : 404, "{\"message\":\"" + (app == null ? "Unknown app" : "No such profile") + "\"}");
        } else if (path.length == 2 && method.equals("POST")) {
            JsonObject created = JsonParser.parseString(PlatformServer.body(exchange)).getAsJsonObject();
            created.addProperty("id", "u" + (100000 + random.nextInt(900000)));
            created.addProperty("app_id", query.get("app_id"));
            created.addProperty("phone_verified", false);
            created.addProperty("has_passcode", false);
            created.addProperty("profile_photo", false);
            server.usersByDevice.put(created.get("identifier").getAsString(), created);
            PlatformServer.respond(exchange, 201, created.toString());
        } else if (action.isEmpty() && method.equals("PUT")) {
            JsonObject edits = JsonParser.parseString(PlatformServer.body(exchange)).getAsJsonObject();
            if (!digits(edits.get("phone")).equals(digits(user.get("phone")))) user.addProperty("phone_verified", false);
            for (String key : new String[]{"first_name", "last_name", "phone", "email", "postal_code", "street_one", "birthdate", "headline"}) {
                user.add(key, edits.get(key));
            }
            if (edits.has("profile_photo") && !edits.get("profile_photo").getAsBoolean()) {
                user.addProperty("profile_photo", false);
                user.remove("profile_photo_url");
            }
            PlatformServer.respond(exchange, 200, user.toString());
        } else if (action.isEmpty() && method.equals("DELETE")) {
            if (user.has("recurring_gifts") && user.get("recurring_gifts").getAsInt() > 0 && !"true".equals(query.get("confirm"))) {
                PlatformServer.respond(exchange, 409, "{\"message\":\"Recurring gifts still associated with profile\"}");
                return;
            }
            server.usersByDevice.values().remove(user);
            assigned.remove(path[2]);
            PlatformServer.respond(exchange, 200, "{}");
        } else if (action.equals("photo") && method.equals("POST")) {
            String imageId = "photo-" + path[2] + "-" + random.nextInt(1000000);
            photos.put(imageId, exchange.getRequestBody().readAllBytes());
            user.addProperty("profile_photo", true);
            user.addProperty("profile_photo_url", imageId);
            PlatformServer.respond(exchange, 200, "{}");
        } else if (action.equals("verify-phone") && method.equals("POST") && user.has("phone")) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(path[2], code);
            texts.put(user.get("phone").getAsString(), "Touch the link to verify your phone number: https://platform.example/api/user/"
                    + path[2] + "/verify-phone?code=" + code);
            PlatformServer.respond(exchange, 200, "{}");
        } else {
            PlatformServer.respond(exchange, 404, "{\"message\":\"no such endpoint\"}");
        }
    }

    private static String digits(JsonElement phone) {
        return phone == null || phone.isJsonNull() ? "" : phone.getAsString().replaceAll("\\D", "");
    }

    private JsonObject byId(String endUserId) {
        return server.usersByDevice.values().stream().filter(u -> u.get("id").getAsString().equals(endUserId)).findFirst().orElse(null);
    }
}
