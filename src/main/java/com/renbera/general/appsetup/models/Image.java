package com.renbera.general.appsetup.models;

/**
 * An image of the setup: its id on the image host and its URL.
 */
public class Image {
    /**
     * Null until filled from the setup data.
     */
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

}
