/*
 * Answers from JSON held in memory, seeded from data/ccb.json with each event's date set relative
 * to today, so accounts made and check-ins posted last only until the next seed, and the
 * password-reset page sends no email.
 */
package com.renbera.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the church's Church Community Builder server (ccb.example) and its Aireal check-in
 * registration service, which can't be had here, speaking what CCBLoader sends: the XML API
 * ({@code ?srv=NAME}), the sign-up and password-reset pages, and /aireal/checkins. Every request must
 * carry the feature's API username and password (HTTP Basic). Events, criteria, groups, accounts and
 * registrations live in memory, seeded from data/ccb.json, where an event's day is today or a day of
 * this month or the next.
 */
final class CcbServer implements HttpHandler {
    /** Each search parameter, the criterion list that it names an entry of, and the group's element for that entry's name. */
    private static final String[][] CRITERIA = {{"area_id", "area_list", "area_name"}, {"meet_day_id", "meet_day_list", "meet_day_name"},
            {"meet_time_id", "meet_time_list", "meet_time_name"}, {"type_id", "group_type_list", "group_type_name"}};
    private static final String[] EVENT_FIELDS = {"event_description", "start_time", "end_time", "location", "event_type",
            "group_name", "leader_name", "leader_email"};

    private JsonObject state;
    final List<JsonObject> individuals = new CopyOnWriteArrayList<>();
    final List<JsonObject> checkins = new CopyOnWriteArrayList<>();
    private int nextId;

    void seed(Path data) throws IOException {
        state = PlatformServer.read(data.resolve("ccb.json")).getAsJsonObject();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        for (JsonElement element : state.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            LocalDate date = event.has("today") ? LocalDate.now()
                    : first.plusMonths(event.get("month").getAsInt()).withDayOfMonth(event.get("day").getAsInt());
            event.addProperty("date", date.toString());
        }
        individuals.clear();
        checkins.clear();
        nextId = 1;
        state.getAsJsonArray("individuals").forEach(i -> individuals.add(i.getAsJsonObject()));
        for (JsonElement element : state.getAsJsonArray("checkins")) {
            JsonObject checkIn = element.getAsJsonObject();
            checkIn.addProperty("aireal_id", String.valueOf(nextId++));
            checkIn.addProperty("event_timestamp", find(state.getAsJsonArray("events"), "id", checkIn.get("ccb_id").getAsString()).get("date").getAsString());
            checkins.add(checkIn);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> params = PlatformServer.query(exchange.getRequestURI().getRawQuery());
        params.putAll(PlatformServer.query(PlatformServer.body(exchange)));
        String auth = state.get("apiUsername").getAsString() + ":" + state.get("apiPassword").getAsString();
        if (!("Basic " + Base64.getEncoder().encodeToString(auth.getBytes(StandardCharsets.UTF_8)))
                .equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            xml(exchange, 401, api("<errors><error>Invalid API username or password</error></errors>"));
        } else if (params.containsKey("srv")) {
            xml(exchange, 200, api(service(params.get("srv"), params)));
        } else if (method.equals("POST") && path.equals("/signup")) {
            page(exchange, signUp(params));
        } else if (method.equals("POST") && path.equals("/password_reset")) {
            boolean known = find(individuals, "email", params.get("email")) != null;
            page(exchange, known ? "A password reset email has been sent to " + params.get("email") + "."
                    : "We could not find a matching email address or login.");
        } else if (method.equals("POST") && path.equals("/aireal/checkins")) {
            JsonObject checkIn = new JsonObject();
            for (String field : new String[]{"ccb_id", "event_timestamp", "event_name", "name", "email", "count_adult", "count_child", "comments"}) {
                checkIn.addProperty(field, params.getOrDefault(field, ""));
            }
            checkIn.addProperty("aireal_id", String.valueOf(nextId++));
            checkins.add(checkIn);
            xml(exchange, 201, checkInXml(checkIn));
        } else if (method.equals("GET") && path.equals("/aireal/checkins")) {
            StringBuilder list = new StringBuilder("<checkins>");
            checkins.stream().filter(c -> c.get("email").getAsString().equalsIgnoreCase(params.getOrDefault("email", "")))
                    .forEach(c -> list.append(checkInXml(c)));
            xml(exchange, 200, list.append("</checkins>").toString());
        } else if (method.equals("DELETE") && path.startsWith("/aireal/checkins/")) {
            boolean removed = checkins.remove(find(checkins, "aireal_id", path.substring("/aireal/checkins/".length())));
            xml(exchange, removed ? 200 : 404, "<checkins/>");
        } else {
            xml(exchange, 404, api("<errors><error>No such page</error></errors>"));
        }
    }

    /** The items (or individuals) that one API service answers with, or its error. */
    private String service(String srv, Map<String, String> params) {
        StringBuilder items = new StringBuilder("<items>");
        switch (srv) {
            case "public_calendar_listing":
                for (JsonElement element : state.getAsJsonArray("events")) {
                    JsonObject event = element.getAsJsonObject();
                    String date = event.get("date").getAsString();
                    if (date.compareTo(params.getOrDefault("date_start", "")) >= 0 && date.compareTo(params.getOrDefault("date_end", "")) <= 0) {
                        items.append("<item>").append(element("date", date)).append("<event_name ccb_id=\"").append(escape(text(event, "id")))
                                .append("\">").append(escape(text(event, "name"))).append("</event_name>");
                        for (String field : EVENT_FIELDS) {
                            items.append(element(field, field.endsWith("_time") ? date + " " + text(event, field) : text(event, field)));
                        }
                        items.append("</item>");
                    }
                }
                break;
            case "group_search":
                groups:
                for (JsonElement element : state.getAsJsonArray("groups")) {
                    JsonObject group = element.getAsJsonObject();
                    for (String[] criterion : CRITERIA) {
                        String wanted = params.getOrDefault(criterion[0], "");
                        if (!wanted.isEmpty() && !wanted.equals(text(group, criterion[0]))) continue groups;
                    }
                    items.append("<item>").append(element("id", text(group, "id"))).append(element("name", text(group, "name")));
                    for (String[] criterion : CRITERIA) {
                        JsonObject entry = find(state.getAsJsonArray(criterion[1]), "id", text(group, criterion[0]));
                        items.append(element(criterion[2], entry == null ? "" : text(entry, "name")));
                    }
                    for (String field : new String[]{"owner_name", "owner_email_primary", "description"}) {
                        items.append(element(field, text(group, field)));
                    }
                    items.append("</item>");
                }
                break;
            case "area_list":
            case "meet_day_list":
            case "meet_time_list":
            case "group_type_list":
                for (JsonElement entry : state.getAsJsonArray(srv)) {
                    items.append("<item>").append(element("id", text(entry.getAsJsonObject(), "id")))
                            .append(element("name", text(entry.getAsJsonObject(), "name"))).append("</item>");
                }
                break;
            case "individual_search":
                JsonObject found = find(individuals, "email", params.get("email"));
                return "<individuals>" + (found == null ? "" : individualXml(found)) + "</individuals>";
            case "individual_profile_from_login_password":
                JsonObject individual = find(individuals, "login", params.get("login"));
                if (individual == null || !text(individual, "password").equals(params.get("password"))) {
                    return "<errors><error>The username or password is incorrect.</error></errors>";
                }
                return "<individuals>" + individualXml(individual) + "</individuals>";
            default:
                return "<errors><error>Unknown service " + escape(srv) + "</error></errors>";
        }
        return items.append("</items>").toString();
    }

    /** Makes an account unless one has the email (its password is mailed, so unknown here); the page welcomes the new individual. */
    private String signUp(Map<String, String> form) {
        if (find(individuals, "email", form.get("email")) != null) {
            return "An account with this email address already exists.";
        }
        JsonObject individual = new JsonObject();
        for (String field : new String[]{"first_name", "last_name", "email", "contact_phone"}) {
            individual.addProperty(field, form.getOrDefault(field, ""));
        }
        individual.addProperty("id", "new-" + nextId++);
        individual.addProperty("login", form.get("email"));
        // The password is a random UUID that is never shown or sent, so a new account can't pass
        // individual_profile_from_login_password, whereas the page claims the login details were
        // mailed.
        individual.addProperty("password", java.util.UUID.randomUUID().toString());
        individuals.add(individual);
        return "Welcome to Church Community Builder, " + form.get("first_name") + "! Your login details have been sent to " + form.get("email") + ".";
    }

    private static String individualXml(JsonObject individual) {
        return "<individual id=\"" + escape(text(individual, "id")) + "\">"
                + element("full_name", text(individual, "first_name") + " " + text(individual, "last_name"))
                + element("first_name", text(individual, "first_name")) + element("last_name", text(individual, "last_name"))
                + element("email", text(individual, "email")) + "</individual>";
    }

    private static String checkInXml(JsonObject checkIn) {
        StringBuilder xml = new StringBuilder("<checkin>");
        checkIn.keySet().forEach(field -> xml.append(element(field, text(checkIn, field))));
        return xml.append("</checkin>").toString();
    }

    /** The first object whose field equals value (emails ignoring case), or null. */
    private static JsonObject find(Iterable<? extends JsonElement> objects, String field, String value) {
        for (JsonElement element : objects) {
            String text = text(element.getAsJsonObject(), field);
            if (field.equals("email") ? text.equalsIgnoreCase(value) : text.equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "";
    }

    private static String element(String name, String text) {
        return "<" + name + ">" + escape(text) + "</" + name + ">";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String api(String response) {
        // Wraps only the result, whereas CCB's own responses also carry a request element echoing
        // the parameters, service elements and list counts, which this stub leaves out.
        return "<ccb_api><response>" + response + "</response></ccb_api>";
    }

    private static void xml(HttpExchange exchange, int status, String body) throws IOException {
        PlatformServer.respond(exchange, status, "application/xml",
                ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
    }

    private static void page(HttpExchange exchange, String message) throws IOException {
        PlatformServer.respond(exchange, 200, "text/html", ("<html><body><p>" + escape(message) + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }
}
