/*
 * populateFromRaw reads the title, date and thumbnail with VideoFeedItem's helpers. It then builds
 * the child list, recursing into nested containers, so the whole folder tree parses in one call.
 * getData returns the container itself, giving rows access to its fields and children.
 */
package com.renbera.modules.videofeed;

import com.renbera.general.R;
import com.renbera.helpers.ListItem;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of a video feed: an item with "type":"container" that has a title, createdDate,
 * thumbnailLarge and its own "items" array, parsed like the feed's (videos and nested containers;
 * other types are skipped). Its row uses the video_feed_list_item layout.
 */
public class VideoFeedContainer implements ListItem {

    private String title;
    private DateTime createdDate;
    private String thumbnailLarge;
    private List<ListItem> videoFeedItems = new ArrayList<>();

    public void populateFromRaw(JSONObject raw) {
        title = VideoFeedItem.optString(raw, "title");
        // An absent or unparsable date leaves createdDate null instead of failing.
        createdDate = VideoFeedItem.parseDate(VideoFeedItem.optString(raw, "createdDate"));
        thumbnailLarge = VideoFeedItem.optString(raw, "thumbnailLarge");

        // A fresh list on each call, so repopulating replaces the old children instead of
        // appending to them.
        videoFeedItems = new ArrayList<>();
        JSONArray items = raw.optJSONArray("items");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject itemObj = items.optJSONObject(i);
                // Array entries that are not objects, such as strings or nulls, are skipped.
                if (itemObj == null) {
                    continue;
                }
                // A missing type defaults to "", which matches neither branch, so that item is
                // dropped. Kept items stay in array order.
                String type = itemObj.optString("type", "");
                if (type.equals("container")) {
                    VideoFeedContainer container = new VideoFeedContainer();
                    // Recursion goes as deep as the JSON nests containers.
                    container.populateFromRaw(itemObj);
                    videoFeedItems.add(container);
                } else if (type.equals("video")) {
                    VideoFeedItem videoItem = new VideoFeedItem();
                    videoItem.populateFromRaw(itemObj);
                    videoFeedItems.add(videoItem);
                }
            }
        }
    }

    @Override
    public int getItemType() {
        return R.layout.video_feed_list_item;
    }

    @Override
    public Object getData() {
        // Returns the container itself, so binding code gets its title, thumbnail and children.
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

    public List<ListItem> getVideoFeedItems() {
        return videoFeedItems;
    }
}
