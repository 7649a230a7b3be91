package com.renbera.modules.videofeed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Display settings of a video feed, read from the feed's "config" object: "hideDates" (boolean)
 * and "externalURIs" (an array of URI strings).
 */
public class VideoFeedConfig {

    private boolean hideDates = false;
    /**
     * Replaced, never appended, on each read. It starts empty so an unread config has no URIs.
     */
    private ArrayList<String> externalURIArray = new ArrayList<>();

    public void populateFromJson(JSONObject config) {
        // A missing hideDates gives false.
        hideDates = config.optBoolean("hideDates", false);
        setExternalURIArrayWithJson(config);
    }

    /**
     * Reads only the external URIs of a config object; a config without them leaves the list empty.
     */
    public void setExternalURIArrayWithJson(JSONObject config) {
        // A fresh list, so reading a second config does not keep the first one's URIs.
        externalURIArray = new ArrayList<>();
        JSONArray uris = config.optJSONArray("externalURIs");
        if (uris != null) {
            for (int i = 0; i < uris.length(); i++) {
                // Null entries are skipped. Other values are kept as text, so a number 5 becomes
                // "5".
                if (!uris.isNull(i)) {
                    externalURIArray.add(uris.optString(i));
                }
            }
        }
    }

    public boolean isHideDates() {
        return hideDates;
    }
}
