/*
 * Serves two hosts from one handler, told apart by the Host header. The accounts side issues a
 * code for a login named in the query and exchanges that code (after a PKCE check) or a refresh
 * token for a new random access and refresh token pair. The API side looks up the bearer token in
 * accessTokens to find the parent, and checks any student id in the path against that parent's
 * list. All state lives in in-memory maps that seed empties. Announcement dates are recomputed
 * from daysAgo against today on each call.
 */
package com.renbera.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.renbera.stubs.PlatformServer.body;
import static com.renbera.stubs.PlatformServer.query;
import static com.renbera.stubs.PlatformServer.read;
import static com.renbera.stubs.PlatformServer.respond;

/**
 * Stand-in for the school's accounts service (accounts.example: the OpenID discovery document, an
 * authorization endpoint that hands out a code for a known parent's login, and a token endpoint that
 * exchanges that code, with its PKCE verifier, and refresh tokens for bearer tokens) and for the school
 * data API (mobileapi.example: students, gradebook, schedules and announcements of the signed-in parent,
 * filtered by the request's student, year, term and dates), seeded from stubs/server/data/facts/school.json.
 */
final class FactsServer implements HttpHandler {
    private static final String ISSUER = "https://accounts.example";

    private JsonObject data;
    /** Each code handed out: the login, the redirect URI and the PKCE challenge it was asked with. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** The login of each live access token. */
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** The access token that each refresh token replaces. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    void seed(Path dir) throws IOException {
        data = read(dir.resolve("facts/school.json")).getAsJsonObject();
        codes.clear();
        accessTokens.clear();
        refreshTokens.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (exchange.getRequestHeaders().getFirst("Host").startsWith("accounts.example")) {
            accounts(exchange, path, query);
            return;
        }
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String login = accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        JsonObject parent = login == null ? null : find(data.getAsJsonArray("parents"), "login", login);
        if (parent == null) {
            respond(exchange, 401, "{\"error\":\"invalid_token\"}");
            return;
        }
        JsonArray mine = parent.getAsJsonArray("students");
        String[] parts = path.split("/");
        if (path.equals("/api/students")) {
            JsonArray students = new JsonArray();
            for (JsonElement s : data.getAsJsonArray("students")) if (mine.contains(s.getAsJsonObject().get("id"))) students.add(s);
            respond(exchange, 200, students.toString());
        } else if (path.startsWith("/api/gradebook/") && parts.length == 5 && mine.contains(new JsonPrimitive(Long.parseLong(parts[3])))) {
            boolean detail = parts[4].equals("course");
            JsonArray courses = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("courses")) {
                JsonObject course = c.getAsJsonObject().deepCopy();
                int cg = Integer.parseInt(query.getOrDefault("cgIndex", "0"));
                if (course.get("studentId").getAsString().equals(parts[3]) && course.get("yearId").getAsString().equals(query.get("year"))
                        && course.get("termId").getAsString().equals(query.get("runNumber")) && (cg == 0 || course.get("cgIndex").getAsInt() == cg)) {
                    JsonElement assignments = course.remove("assignments");
                    if (detail) {
                        JsonObject answer = new JsonObject();
                        answer.add("assignments", assignments);
                        respond(exchange, 200, answer.toString());
                        return;
                    }
                    courses.add(course);
                }
            }
            respond(exchange, detail ? 404 : 200, courses.toString());
        } else if (path.startsWith("/api/schedules/") && mine.contains(new JsonPrimitive(Long.parseLong(parts[3])))) {
            JsonObject answer = new JsonObject();
            answer.add("schedules", new JsonArray());
            for (JsonElement s : data.getAsJsonArray("schedules")) {
                JsonObject entry = s.getAsJsonObject();
                if (entry.get("studentId").getAsString().equals(parts[3])
                        && entry.get("schoolYearId").getAsString().equals(query.getOrDefault("schoolYearId", entry.get("schoolYearId").getAsString()))
                        && entry.get("legacyTermId").getAsString().equals(query.getOrDefault("legacyTermId", entry.get("legacyTermId").getAsString()))) {
                    answer.add("schedules", entry.get("schedules"));
                }
            }
            respond(exchange, 200, answer.toString());
        } else if (path.equals("/api/announcements/school") || path.equals("/api/announcements/class")) {
            LocalDate start = LocalDate.parse(query.get("startDate")), end = LocalDate.parse(query.get("endDate"));
            JsonArray found = new JsonArray();
            for (JsonElement a : data.getAsJsonArray(parts[3] + "Announcements")) {
                JsonObject announcement = a.getAsJsonObject().deepCopy();
                LocalDate begin = LocalDate.now().minusDays(announcement.remove("daysAgo").getAsLong());
                announcement.addProperty("beginDate", begin.toString());
                if (!begin.isBefore(start) && !begin.isAfter(end)) found.add(announcement);
            }
            JsonObject school = new JsonObject();
            school.add("announcements", found);
            respond(exchange, 200, parts[3].equals("school") ? school.toString() : found.toString());
        } else {
            respond(exchange, 404, "{\"error\":\"no such endpoint\"}");
        }
    }

    private void accounts(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.equals("/.well-known/openid-configuration")) {
            JsonObject doc = new JsonObject();
            doc.addProperty("issuer", ISSUER);
            doc.addProperty("authorization_endpoint", ISSUER + "/connect/authorize");
            doc.addProperty("token_endpoint", ISSUER + "/connect/token");
            doc.addProperty("jwks_uri", ISSUER + "/.well-known/jwks");
            doc.addProperty("end_session_endpoint", ISSUER + "/Account/Logout");
            for (String[] list : new String[][]{{"response_types_supported", "code"}, {"subject_types_supported", "public"},
                    {"id_token_signing_alg_values_supported", "RS256"}, {"code_challenge_methods_supported", "S256"}}) {
                JsonArray values = new JsonArray();
                values.add(list[1]);
                doc.add(list[0], values);
            }
            respond(exchange, 200, doc.toString());
        } else if (path.equals("/connect/authorize")) {
            // The browser step: the host signs in as query "login"; an unknown login is refused.
            String redirect = query.get("redirect_uri");
            if (!data.get("clientId").getAsString().equals(query.get("client_id")) || !data.get("redirectUri").getAsString().equals(redirect)) {
                respond(exchange, 400, "{\"error\":\"invalid_client\"}");
                return;
            }
            String answer;
            if (find(data.getAsJsonArray("parents"), "login", query.getOrDefault("login", "")) != null) {
                String code = UUID.randomUUID().toString();
                codes.put(code, new String[]{query.get("login"), redirect, query.get("code_challenge")});
                answer = "code=" + code;
            } else {
                answer = "error=access_denied";
            }
            exchange.getResponseHeaders().set("Location", redirect + "?" + answer + "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8));
            respond(exchange, 302, "{}");
        } else if (path.equals("/connect/token") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = query(body(exchange));
            String login = null;
            if ("authorization_code".equals(form.get("grant_type"))) {
                String[] code = codes.remove(String.valueOf(form.get("code")));
                // Only the S256 form of the challenge is compared here, and code_challenge_method
                // is never read; under PKCE, an omitted method means plain.
                if (code != null && code[1].equals(form.get("redirect_uri")) && code[2].equals(challenge(form.get("code_verifier")))) login = code[0];
            } else if ("refresh_token".equals(form.get("grant_type"))) {
                String old = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                if (old != null) login = accessTokens.remove(old);
            }
            if (login == null || !data.get("clientId").getAsString().equals(form.get("client_id"))) {
                respond(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            // The answer carries no id_token, whatever scope was asked, although the discovery
            // document lists an ID token signing algorithm.
            String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
            accessTokens.put(access, login);
            refreshTokens.put(refresh, access);
            JsonObject token = new JsonObject();
            token.addProperty("access_token", access);
            token.addProperty("token_type", "Bearer");
            // The 3600 seconds are only reported. Nothing here expires a token, so an access token
            // stays valid until seed clears it or a refresh removes it.
            token.addProperty("expires_in", 3600);
            token.addProperty("refresh_token", refresh);
            respond(exchange, 200, token.toString());
        } else {
            respond(exchange, 404, "{\"error\":\"no such endpoint\"}");
        }
    }

    /** The S256 PKCE challenge of a verifier. */
    private static String challenge(String verifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(verifier).getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(hash);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }
}
