package com.renbera.helpers.messaging;

import java.util.Map;

import org.joda.time.DateTime;

/**
 * One push message, read from the data payload of a Firebase message. Keys: "id", "message",
 * "module_id", "ignore_if_active" ("true"/"1": a chat message that is shown only while the app is
 * in the background), "unread_chat_messages", and for a geotargeted message "lat", "lng",
 * "radius" (metres), "start" and "end" (ISO-8601). A message is geotargeted when it carries a
 * location and an end; start defaults to the moment it was parsed.
 */
public class Message {
    private String id;
    private String message;
    private String moduleId;
    private boolean ignoredIfActive;
    private int unreadChatMessages;
    private boolean geoTargeted;
    private double lat;
    private double lng;
    private double radius;
    private DateTime start;
    private DateTime end;

    /**
     * Reads the fields from the payload; a missing or unreadable value leaves its default (null,
     * false or 0).
     */
    public void parse(Map<String, String> data) {
        id = data.get("id");
        message = data.get("message");
        moduleId = data.get("module_id");
        String ignored = data.get("ignore_if_active");
        // Only "true" in any case, or "1", counts; anything else, including a missing key, is
        // false.
        ignoredIfActive = "true".equalsIgnoreCase(ignored) || "1".equals(ignored);
        // Read as a double and then cast, so "3.9" gives 3, and values beyond the int range are
        // held at Integer.MAX_VALUE or MIN_VALUE.
        unreadChatMessages = (int) parseNumber(data.get("unread_chat_messages"), 0);

        Double latitude = parseNumber(data.get("lat"));
        Double longitude = parseNumber(data.get("lng"));
        Double meters = parseNumber(data.get("radius"));
        start = parseDate(data.get("start"));
        end = parseDate(data.get("end"));
        // A missing or unreadable start opens the window at the moment of parsing.
        if (start == null) {
            start = DateTime.now();
        }
        // A location needs lat, lng and radius; an end is also required. If any of them is missing
        // or unreadable, the message is not geotargeted and lat, lng and radius keep their values.
        geoTargeted = latitude != null && longitude != null && meters != null && end != null;
        if (geoTargeted) {
            lat = latitude;
            lng = longitude;
            radius = meters;
        }
    }

    /**
     * The parsed number, or fallback when the value is null or unreadable.
     */
    private static double parseNumber(String value, double fallback) {
        Double number = parseNumber(value);
        return number != null ? number : fallback;
    }

    /**
     * null, rather than an exception, for missing or unreadable text.
     */
    private static Double parseNumber(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static DateTime parseDate(String value) {
        // Blank text counts as missing, and unreadable text gives null instead of throwing.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            return DateTime.parse(value.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getModuleId() {
        return moduleId;
    }

    public boolean isIgnoredIfActive() {
        return ignoredIfActive;
    }

    public int getUnreadChatMessages() {
        return unreadChatMessages;
    }

    public boolean isGeoTargeted() {
        return geoTargeted;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public double getRadius() {
        return radius;
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", message=" + message + ", moduleId=" + moduleId
                + ", ignoredIfActive=" + ignoredIfActive + ", unreadChatMessages=" + unreadChatMessages
                + (geoTargeted ? ", lat=" + lat + ", lng=" + lng + ", radius=" + radius
                        + ", start=" + start + ", end=" + end : "") + "}";
    }
}
