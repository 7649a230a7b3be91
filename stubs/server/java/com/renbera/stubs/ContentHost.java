package com.renbera.stubs;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the static content hosts that the features read (content.example's JSON files, the feeds, the
 * feed date formats, the web pages), which can't be had here: a GET answers the file at the request's path in its
 * folder under stubs/server/data (a folder's index.html for a folder), or 404; a check-in POSTed to /checkin.json
 * is kept in the server's state (PlatformServer.checkins).
 */
final class ContentHost implements HttpHandler {
    private final PlatformServer server;
    private final Path folder;

    ContentHost(PlatformServer server, Path folder) {
        this.server = server;
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (exchange.getRequestMethod().equals("POST") && path.equals("/checkin.json")) {
            server.checkins.add(JsonParser.parseString(PlatformServer.body(exchange)).getAsJsonObject());
            PlatformServer.respond(exchange, 201, "{}");
            return;
        }
        Path file = folder.resolve("." + path).normalize();
        if (Files.isDirectory(file)) file = file.resolve("index.html");
        if (!Files.isRegularFile(file)) {
            PlatformServer.respond(exchange, 404, "text/plain", "Not found".getBytes());
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".xml") ? "application/xml" : "text/html";
        PlatformServer.respond(exchange, 200, type, Files.readAllBytes(file));
    }
}
