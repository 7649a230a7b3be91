package com.renbera.modules.videofeed;

import com.renbera.general.R;
import com.renbera.helpers.ListItem;

/**
 * The sticky header row shown above each video or container of a video feed; it wraps that item.
 * data is a public final field so Kotlin callers can smart-cast item.data.
 */
public class HeaderListItem implements ListItem {

    public final ListItem data;
    public final VideoFeedActivity.VideoItemType type;

    public HeaderListItem(ListItem data, VideoFeedActivity.VideoItemType type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Every header uses the header layout, whatever it wraps. type is what distinguishes a
        // video from a container.
        return R.layout.video_feed_table_header;
    }

    @Override
    public Object getData() {
        // Returns the wrapped item, unlike VideoFeedItem and VideoFeedContainer, which return
        // themselves.
        return data;
    }
}
