package com.renbera.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the platform's chat channel list, GET /api/v1/chat/{appId}/channels?encrypted_payload=...:
 * the payload, encrypted with the setup's public key, names the app, the device (identifier) and the end
 * user; the answer lists that user's channels in that app. Its state, {appId: {endUserId: [{channel_id,
 * channel_name}]}}, is seeded from stubs/server/data/chat/channels.json.
 */
final class ChatServer {
    private final PlatformServer server;
    /** The channels of each app, by end user id. */
    final Map<String, JsonObject> channelsByApp = new ConcurrentHashMap<>();

    ChatServer(PlatformServer server) {
        this.server = server;
    }

    void seed(Path data) throws IOException {
        channelsByApp.clear();
        for (Map.Entry<String, JsonElement> app : PlatformServer.read(data.resolve("chat/channels.json")).getAsJsonObject().entrySet()) {
            channelsByApp.put(app.getKey(), app.getValue().getAsJsonObject());
        }
    }

    void channels(HttpExchange exchange, String appId, String payload) throws Exception {
        JsonObject request = JsonParser.parseString(server.decrypt(payload)).getAsJsonObject();
        JsonObject user = request.has("identifier") ? server.usersByDevice.get(request.get("identifier").getAsString()) : null;
        JsonObject answer = new JsonObject();
        if (user == null || !user.get("app_id").getAsString().equals(appId) || !user.get("id").equals(request.get("end_user_id"))
                || !appId.equals(request.has("app_id") ? request.get("app_id").getAsString() : null)) {
            answer.addProperty("status", "error");
            JsonArray errors = new JsonArray();
            errors.add("Unknown end user");
            answer.add("errors", errors);
        } else {
            JsonObject users = channelsByApp.getOrDefault(appId, new JsonObject());
            answer.addProperty("status", "success");
            answer.add("channels", users.has(user.get("id").getAsString()) ? users.get(user.get("id").getAsString()) : new JsonArray());
        }
        PlatformServer.respond(exchange, 200, answer.toString());
    }
}
