package com.renbera.modules.videofeed;

import com.renbera.general.R;
import com.renbera.helpers.ListItem;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONObject;

/**
 * A playable video of a video feed: an item with "type":"video" whose other keys are the property
 * names (title, createdDate as ISO-8601, thumbnailLarge, embedHtml, provider, videoDescription,
 * shareUrl). Its row uses the video_feed_list_item layout.
 */
public class VideoFeedItem implements ListItem {

    private String title;
    private DateTime createdDate;
    private String thumbnailLarge;
    private String embedHtml;
    private String provider;
    private String videoDescription;
    private String shareUrl;

    public void populateFromRaw(JSONObject raw) {
        title = optString(raw, "title");
        createdDate = parseDate(optString(raw, "createdDate"));
        thumbnailLarge = optString(raw, "thumbnailLarge");
        embedHtml = optString(raw, "embedHtml");
        provider = optString(raw, "provider");
        videoDescription = optString(raw, "videoDescription");
        shareUrl = optString(raw, "shareUrl");
    }

    static String optString(JSONObject json, String key) {
        // Missing keys and explicit JSON nulls both give null, so callers test only for null.
        return json.isNull(key) ? null : json.optString(key, null);
    }

    /**
     * Parses an ISO-8601 date, keeping its offset; a missing or unreadable date gives null.
     */
    static DateTime parseDate(String date) {
        // Null and empty are answered before parsing, which would throw on them.
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            // Accepts date-only and full date-time forms. withOffsetParsed keeps the offset
            // written in the text, so an input ending +02:00 keeps +02:00 instead of being moved
            // to the default zone.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(date);
        } catch (IllegalArgumentException e) {
            // Joda throws IllegalArgumentException for malformed text. That reads as no date.
            return null;
        }
    }

    @Override
    public int getItemType() {
        return R.layout.video_feed_list_item;
    }

    @Override
    public Object getData() {
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DateTime getCreatedDate() {
        return createdDate;
    }

    public String getThumbnailLarge() {
        return thumbnailLarge;
    }

    public String getEmbedHtml() {
        return embedHtml;
    }

    public String getProvider() {
        return provider;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
