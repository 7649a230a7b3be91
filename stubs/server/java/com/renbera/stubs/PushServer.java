package com.renbera.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * Stand-in for the push host (push.example), which can't be had here: answers the inbox's
 * GET /api/push/retrieve/{appId}[/{endUserId}] with {"items": [...]}, the app's messages (kept in
 * the platform's state under "app:{appId}") followed by the user's.
 */
final class PushServer implements HttpHandler {
    private final PlatformServer server;

    PushServer(PlatformServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (!exchange.getRequestMethod().equals("GET") || parts.length < 5 || parts.length > 6
                || !"/api/push/retrieve".equals("/" + parts[1] + "/" + parts[2] + "/" + parts[3])) {
            PlatformServer.respond(exchange, 404, "{\"error\":\"no such endpoint\"}");
            return;
        }
        JsonArray items = new JsonArray();
        items.addAll(server.notificationsByUser.getOrDefault("app:" + parts[4], new JsonArray()));
        if (parts.length == 6) items.addAll(server.notificationsByUser.getOrDefault(parts[5], new JsonArray()));
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        PlatformServer.respond(exchange, 200, answer.toString());
    }
}
