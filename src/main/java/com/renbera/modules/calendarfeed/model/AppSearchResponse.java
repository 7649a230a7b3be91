package com.renbera.modules.calendarfeed.model;

import com.renbera.modules.appsearch.AppObject;

import java.util.List;

/**
 * The apps that an app search found.
 */
public class AppSearchResponse {
    /**
     * Nothing in this class assigns apps, so getApps may return null.
     */
    private List<AppObject> apps;

    public List<AppObject> getApps() {
        return apps;
    }
}
