/*
 * Builds a series from one JSON object: three string fields read through VideoItem.optString, and
 * a list of VideoItem objects, each filled by its own populateFromJson. The getters return the
 * fields as stored, and getVideoList hands out the list itself rather than a copy.
 */
package com.renbera.modules.expandedvideo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A series of the expanded-video feature: an entry of "seriesList" with the keys seriesTitle,
 * seriesThumbnail and seriesBanner (image ids) and videoList (an array of VideoItem objects).
 */
public class VideoSeries {

    private String seriesTitle;
    private String seriesThumbnail;
    private String seriesBanner;
    private List<VideoItem> videoList = new ArrayList<>();

    public void populateFromJson(JSONObject json) {
        seriesTitle = VideoItem.optString(json, "seriesTitle");
        seriesThumbnail = VideoItem.optString(json, "seriesThumbnail");
        seriesBanner = VideoItem.optString(json, "seriesBanner");

        // Replaced on every call, so populating twice keeps only the second object's videos.
        videoList = new ArrayList<>();
        // A missing or non-array videoList leaves the list empty, and entries that are not objects
        // are skipped, so [{…}, 5, {…}] yields two videos.
        JSONArray videos = json.optJSONArray("videoList");
        if (videos != null) {
            for (int i = 0; i < videos.length(); i++) {
                JSONObject videoJson = videos.optJSONObject(i);
                if (videoJson != null) {
                    VideoItem video = new VideoItem();
                    video.populateFromJson(videoJson);
                    videoList.add(video);
                }
            }
        }
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public String getSeriesThumbnail() {
        return seriesThumbnail;
    }

    public String getSeriesBanner() {
        return seriesBanner;
    }

    public List<VideoItem> getVideoList() {
        return videoList;
    }
}
