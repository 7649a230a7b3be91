/*
 * Packs notification fields into a JSON string and reads them back with Gson. toDisplayName
 * serializes the whole object, and fromDisplayName parses such a string, falling back to an empty
 * object for anything Gson rejects. setNotificationId writes into the nested Extras, which neither
 * path leaves null, so getExtras can be used without a check.
 */
package com.renbera.general.appsetup.models;

import com.google.gson.Gson;

/**
 * The notification data that the chat user's display name carries, as JSON.
 */
public class CustomViewProperties {
    private String title;
    private String text;
    private String initialModuleId;
    private Extras extras = new Extras();

    public static CustomViewProperties fromDisplayName(String displayName) {
        try {
            // A null input makes Gson return null, which falls through to a fresh object below.
            CustomViewProperties properties = new Gson().fromJson(displayName, CustomViewProperties.class);
            if (properties != null) {
                // JSON such as "extras": null would leave the field null despite its initializer,
                // so a new Extras is put back here.
                if (properties.extras == null) properties.extras = new Extras();
                return properties;
            }
        } catch (RuntimeException e) {
            // A display name that isn't notification data starts empty.
        }
        return new CustomViewProperties();
    }

    public String toDisplayName() {
        // Extras is nested in the output, e.g. {"title":"Hi","extras":{"notificationId":"7"}}; by
        // default Gson leaves null fields out.
        return new Gson().toJson(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInitialModuleId() {
        return initialModuleId;
    }

    public void setInitialModuleId(String initialModuleId) {
        this.initialModuleId = initialModuleId;
    }

    public void setNotificationId(String notificationId) {
        extras.notificationId = notificationId;
    }

    public Extras getExtras() {
        return extras;
    }

    /** The push message that the data belongs to. */
    public static class Extras {
        private String notificationId;

        public String getNotificationId() {
            return notificationId;
        }
    }
}
