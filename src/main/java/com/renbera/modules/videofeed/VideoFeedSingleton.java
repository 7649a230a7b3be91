/*
 * Keeps one process-wide holder of video screen state: getInstance creates it on first use, and
 * every later call returns that same object. The fields are plain mutable references. Their
 * getters and setters are not synchronized, and nothing clears them, so a value stays until a
 * screen overwrites it. The config starts as a new VideoFeedConfig rather than null.
 */
package com.renbera.modules.videofeed;

import com.renbera.modules.expandedvideo.VideoItem;
import com.renbera.modules.expandedvideo.VideoSeries;

/**
 * Hands the chosen video, container, series and feed config from one video screen to the next,
 * instead of intent extras. expandedVideo tells the player to read expandedVideoItem rather than
 * selectedVideoFeedItem.
 */
public class VideoFeedSingleton {

    /**
     * Null until the first getInstance call; no code resets it afterwards.
     */
    private static VideoFeedSingleton instance;

    private VideoFeedItem selectedVideoFeedItem;
    private VideoFeedContainer selectedVideoFeedContainer;
    /**
     * Readers get a default config before any screen sets one, though setVideoFeedConfig can still
     * store null.
     */
    private VideoFeedConfig videoFeedConfig = new VideoFeedConfig();
    /**
     * Independent of expandedVideoItem: setting either one leaves the other as it was.
     */
    private boolean expandedVideo = false;
    private VideoItem expandedVideoItem;
    private VideoSeries videoSeries;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private VideoFeedSingleton() {
    }

    /**
     * synchronized makes the null check and the creation one step; without it two first callers
     * could each build and return a different instance.
     */
    public static synchronized VideoFeedSingleton getInstance() {
        if (instance == null) {
            instance = new VideoFeedSingleton();
        }
        return instance;
    }

    public VideoFeedItem getSelectedVideoFeedItem() {
        return selectedVideoFeedItem;
    }

    public void setSelectedVideoFeedItem(VideoFeedItem selectedVideoFeedItem) {
        this.selectedVideoFeedItem = selectedVideoFeedItem;
    }

    public VideoFeedContainer getSelectedVideoFeedContainer() {
        return selectedVideoFeedContainer;
    }

    public void setSelectedVideoFeedContainer(VideoFeedContainer selectedVideoFeedContainer) {
        this.selectedVideoFeedContainer = selectedVideoFeedContainer;
    }

    public VideoFeedConfig getVideoFeedConfig() {
        return videoFeedConfig;
    }

    public void setVideoFeedConfig(VideoFeedConfig videoFeedConfig) {
        this.videoFeedConfig = videoFeedConfig;
    }

    public boolean getExpandedVideo() {
        return expandedVideo;
    }

    public void setExpandedVideo(boolean expandedVideo) {
        this.expandedVideo = expandedVideo;
    }

    public VideoItem getExpandedVideoItem() {
        return expandedVideoItem;
    }

    public void setExpandedVideoItem(VideoItem expandedVideoItem) {
        this.expandedVideoItem = expandedVideoItem;
    }

    public VideoSeries getVideoSeries() {
        return videoSeries;
    }

    public void setVideoSeries(VideoSeries videoSeries) {
        this.videoSeries = videoSeries;
    }
}
