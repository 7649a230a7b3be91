package com.renbera.modules.videofeed;

import com.renbera.helpers.ListItem;

import java.util.List;

/**
 * Receives the parsed video feed on the main thread; a null list means nothing could be read.
 */
public interface VideoRetrieverCallback {
    /**
     * Implementations must treat a null feedResults as the failure case.
     */
    void feedReceived(List<ListItem> feedResults, VideoFeedConfig feedConfig);
}
