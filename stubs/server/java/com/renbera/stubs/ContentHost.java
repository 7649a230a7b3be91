package com.renbera.stubs;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the church's content host (content.example), which can't be had here: a GET answers
 * the file at the same path under stubs/server/data/content (404 when there is none); a POST of a
 * check-in to /checkin.json is kept in the server's state (PlatformServer.checkins).
 */
final class ContentHost implements HttpHandler {
    private final PlatformServer server;
    private final Path root;

    ContentHost(PlatformServer server, Path data) {
        this.server = server;
        this.root = data.resolve("content").normalize();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (method.equals("POST") && file.equals(root.resolve("checkin.json"))) {
            server.checkins.add(JsonParser.parseString(PlatformServer.body(exchange)).getAsJsonObject());
            PlatformServer.respond(exchange, 201, "{}");
        } else if (method.equals("GET") && file.startsWith(root) && Files.isRegularFile(file)) {
            String type = Files.probeContentType(file);
            PlatformServer.respond(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        } else {
            PlatformServer.respond(exchange, 404, "{\"error\":\"not found\"}");
        }
    }
}
