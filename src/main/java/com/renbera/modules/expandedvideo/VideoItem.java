/*
 * Holds one video's texts and links read from a JSON object. populateFromJson fills each field
 * through optString, and the getters return the fields unchanged.
 */
package com.renbera.modules.expandedvideo;

import org.json.JSONObject;

/**
 * One video of an expanded-video series. Its JSON keys are the property names: videoTitle,
 * videoSubtitle, videoDescription, videoThumbnail (an image id), embedHtml, videoProvider and
 * shareUrl.
 */
public class VideoItem {

    private String videoTitle;
    private String videoSubtitle;
    private String videoDescription;
    private String videoThumbnail;
    private String embedHtml;
    private String videoProvider;
    private String shareUrl;

    /**
     * Every field is overwritten, so a key that is absent or JSON null clears a value left by an
     * earlier call.
     */
    public void populateFromJson(JSONObject json) {
        videoTitle = optString(json, "videoTitle");
        videoSubtitle = optString(json, "videoSubtitle");
        videoDescription = optString(json, "videoDescription");
        videoThumbnail = optString(json, "videoThumbnail");
        embedHtml = optString(json, "embedHtml");
        videoProvider = optString(json, "videoProvider");
        shareUrl = optString(json, "shareUrl");
    }

    /**
     * isNull is true for a missing key and for JSON null. Checking it first keeps a JSON null from
     * coming back as the text "null". Other values are turned into text, so 12 gives "12".
     */
    static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoSubtitle() {
        return videoSubtitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public String getEmbedHtml() {
        return embedHtml;
    }

    public String getVideoProvider() {
        return videoProvider;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
