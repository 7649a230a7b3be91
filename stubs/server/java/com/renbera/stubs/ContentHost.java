package com.renbera.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for content.example, the host of the features' content files (feeds, pages, audio): it
 * serves the file at the request's path from stubs/server/data/content, or 404.
 */
final class ContentHost implements HttpHandler {
    private final Path root;

    ContentHost(Path data) {
        root = data.resolve("content").normalize();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            PlatformServer.respond(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        String type = Files.probeContentType(file);
        PlatformServer.respond(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }
}
