package com.renbera.general.api.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An interest tag of the app and whether the end user has it; private tags can't be changed by
 * the user, and chat-enabled tags open a chat channel.
 */
public class Tag {

    private String tagId;
    private String tagTitle;
    private boolean isPublic;
    private boolean assigned;
    private boolean chatEnabled;

    public Tag() {
    }

    /**
     * Reads one item of the tags response; throws when it has no id.
     */
    public void populateFromJSON(JSONObject json) throws JSONException {
        // getString throws when "id" is missing, so a tag is only built with its id present.
        tagId = json.getString("id");
        // The other keys are optional: a missing title becomes empty, not null.
        tagTitle = json.optString("title", "");
        // Missing flags read false, so a tag without is_public counts as private and can't be
        // changed by the user.
        isPublic = json.optBoolean("is_public", false);
        assigned = json.optBoolean("is_assigned", false);
        chatEnabled = json.optBoolean("chat_enabled", false);
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public boolean getPublic() {
        return isPublic;
    }

    public boolean getAssigned() {
        return assigned;
    }

    /**
     * Assignment is the only value with a setter after reading.
     */
    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public boolean getChatEnabled() {
        return chatEnabled;
    }
}
