package com.renbera.modules.notifications.api.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.github.jasminb.jsonapi.annotations.Id;
import com.github.jasminb.jsonapi.annotations.Type;

import org.json.JSONObject;

/**
 * A push notification in the inbox. It comes either as a JSON:API "notifications" resource or as
 * an item of the push server's {"items": [...]} list, read by {@link #buildFromJson(JSONObject)}.
 * The scheduled date is UTC text such as "2021-03-04 7:05:00". The unread flag is local state,
 * worked out from the ids kept in shared preferences.
 */
@Type("notifications")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification {

    /**
     * In the JSON:API form this is the resource id. In the push list form it comes from the "id"
     * key.
     */
    @Id
    private String notificationId;
    private String message;
    private String scheduledDate;
    private String moduleId;

    /**
     * Local only. It is never read from or written to JSON, so a fetch always starts it as false
     * until the stored ids set it.
     */
    @JsonIgnore
    private boolean unreadMessage;

    public Notification() {
    }

    /**
     * Fills this notification from one item of the push server's list: keys "id", "message",
     * "scheduledDate" and "moduleId". A missing or null key leaves the field null; numbers are
     * read as text.
     */
    public void buildFromJson(JSONObject json) {
        notificationId = optString(json, "id");
        message = optString(json, "message");
        scheduledDate = optString(json, "scheduledDate");
        moduleId = optString(json, "moduleId");
    }

    private static String optString(JSONObject json, String key) {
        // isNull is true for a missing key as well as for an explicit JSON null. Both cases give
        // null, not the empty string optString returns for a missing key.
        return json.isNull(key) ? null : json.optString(key);
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getMessage() {
        return message;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public String getModuleId() {
        return moduleId;
    }

    /**
     * Ignored on the accessors as well, so Jackson does not map unreadMessage from either side.
     */
    @JsonIgnore
    public boolean getUnreadMessage() {
        return unreadMessage;
    }

    @JsonIgnore
    public void setUnreadMessage(boolean unreadMessage) {
        this.unreadMessage = unreadMessage;
    }
}
