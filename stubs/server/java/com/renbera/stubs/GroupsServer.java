/*
 * Routes each call by method and by the path after /api/v1/groups, once the token header has been
 * mapped to an end user through the platform's tokens map. A list call filters byId, and status
 * returns the user's memberships with those groups included. Posting a join request records it and
 * makes the user a member at once.
 */
package com.renbera.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the platform's groups API (JSON:API documents under /api/v1/groups), part of the replacement platform
 * server. Every call needs an auth token that the server handed out (X-A3-Web-Product-Token). The groups come from
 * stubs/server/data/groups.json with the seed's memberships; join requests and memberships are kept as they change.
 * The search filters match case-insensitively: filter[title] the group's name, filter[name] its leader's name and
 * filter[snippet] its snippet; a group that matches any of them is found.
 */
public final class GroupsServer {
    private final PlatformServer platform;
    /** The groups' attributes by id, in the data file's order. */
    public final Map<String, JsonObject> byId = new LinkedHashMap<>();
    /** The join requests made for each group. */
    final Map<String, JsonArray> requests = new ConcurrentHashMap<>();
    /** The ids of the groups that each end user belongs to. */
    public final Map<String, Set<String>> members = new ConcurrentHashMap<>();

    GroupsServer(PlatformServer platform) {
        this.platform = platform;
    }

    void seed(Path data) throws IOException {
        byId.clear();
        requests.clear();
        members.clear();
        JsonObject seed = PlatformServer.read(data.resolve("groups.json")).getAsJsonObject();
        for (JsonElement group : seed.getAsJsonArray("groups")) {
            JsonObject attributes = group.getAsJsonObject().deepCopy();
            byId.put(attributes.remove("id").getAsString(), attributes);
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("members").entrySet()) {
            Set<String> ids = ConcurrentHashMap.newKeySet();
            entry.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
            members.put(entry.getKey(), ids);
        }
    }

    void handle(HttpExchange exchange) throws IOException {
        String user = platform.tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("X-A3-Web-Product-Token")));
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring("/api/v1/groups".length()).split("/");
        String group = path.length > 1 ? path[1] : null;
        if (user == null) {
            error(exchange, 401, "unauthorized");
        } else if (method.equals("GET") && group == null) {
            Map<String, String> query = PlatformServer.query(exchange.getRequestURI().getRawQuery());
            JsonArray data = new JsonArray();
            byId.forEach((id, attributes) -> {
                if (matches(query, attributes)) data.add(resource(id, attributes));
            });
            document(exchange, 200, data, null);
        } else if (method.equals("GET") && "status".equals(group)) {
            JsonArray joined = new JsonArray();
            JsonArray included = new JsonArray();
            for (String id : members.getOrDefault(user, Set.of())) {
                JsonObject reference = new JsonObject();
                reference.addProperty("type", "groups");
                reference.addProperty("id", id);
                joined.add(reference);
                included.add(resource(id, byId.get(id)));
            }
            JsonObject relationship = new JsonObject();
            relationship.add("data", joined);
            JsonObject relationships = new JsonObject();
            relationships.add("joined-groups", relationship);
            JsonObject status = new JsonObject();
            status.addProperty("type", "groups-status");
            status.addProperty("id", user);
            status.add("relationships", relationships);
            document(exchange, 200, status, included);
        } else if (!byId.containsKey(group)) {
            error(exchange, 404, "no such group");
        } else if (path.length == 3 && path[2].equals("requests") && method.equals("POST")) {
            JsonObject attributes = JsonParser.parseString(PlatformServer.body(exchange)).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("attributes");
            if (!user.equals(attributes.get("endUserId").getAsString())) {
                error(exchange, 403, "a user asks to join for themselves");
                return;
            }
            JsonObject request = new JsonObject();
            request.addProperty("endUserId", user);
            requests.computeIfAbsent(group, g -> new JsonArray()).add(resource(UUID.randomUUID().toString(), request, "group-requests"));
            members.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet()).add(group);
            // Under JSON:API a 201 answer carries the created resource as its primary data, but
            // this one sends the group's whole request list.
            document(exchange, 201, requests.get(group), null);
        } else if (path.length == 3 && path[2].equals("requests") && method.equals("GET")) {
            document(exchange, 200, requests.getOrDefault(group, new JsonArray()), null);
        } else if (path.length == 4 && path[2].equals("members") && method.equals("DELETE")) {
            if (!user.equals(path[3])) {
                error(exchange, 403, "a user leaves for themselves");
            } else if (members.containsKey(user) && members.get(user).remove(group)) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            } else {
                error(exchange, 404, "not a member");
            }
        } else {
            error(exchange, 404, "no such endpoint");
        }
    }

    private static boolean matches(Map<String, String> query, JsonObject group) {
        JsonObject leader = group.has("leader") ? group.getAsJsonObject("leader") : new JsonObject();
        String[][] filters = {
            {"filter[title]", text(group, "groupName")},
            {"filter[name]", text(leader, "firstName") + " " + text(leader, "lastName")},
            {"filter[snippet]", text(group, "snippet")}};
        boolean filtered = false;
        for (String[] filter : filters) {
            String value = query.get(filter[0]);
            if (value == null) continue;
            filtered = true;
            if (filter[1].toLowerCase().contains(value.toLowerCase())) return true;
        }
        return !filtered;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static JsonObject resource(String id, JsonObject attributes) {
        return resource(id, attributes, "groups");
    }

    private static JsonObject resource(String id, JsonObject attributes, String type) {
        JsonObject resource = new JsonObject();
        resource.addProperty("type", type);
        resource.addProperty("id", id);
        resource.add("attributes", attributes);
        return resource;
    }

    private static void document(HttpExchange exchange, int status, JsonElement data, JsonArray included) throws IOException {
        JsonObject document = new JsonObject();
        document.add("data", data);
        if (included != null) document.add("included", included);
        PlatformServer.respond(exchange, status, "application/vnd.api+json", document.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange exchange, int status, String title) throws IOException {
        PlatformServer.respond(exchange, status, "application/vnd.api+json",
                ("{\"errors\":[{\"title\":\"" + title + "\"}]}").getBytes(StandardCharsets.UTF_8));
    }
}
