package com.renbera.modules.expandedvideo;

import java.util.ArrayList;

/**
 * The series list of one expanded-video feature; empty until a download replaces it.
 */
public class ExpandedVideoInfo {

    private ArrayList<VideoSeries> seriesList = new ArrayList<>();

    public ArrayList<VideoSeries> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(ArrayList<VideoSeries> seriesList) {
        // Stores the given list itself, so later edits by the caller show here.
        this.seriesList = seriesList;
    }
}
