package com.renbera.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the static content hosts that the features read (content.example's JSON files, the feeds, the
 * feed date formats, the web pages), which can't be had here: serves the file at the request's path in its
 * folder under stubs/server/data (a folder's index.html for a folder), or 404.
 */
final class ContentHost implements HttpHandler {
    private final Path folder;

    ContentHost(Path folder) {
        this.folder = folder;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Path file = folder.resolve("." + exchange.getRequestURI().getPath()).normalize();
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
