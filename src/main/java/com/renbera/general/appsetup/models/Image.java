package com.renbera.general.appsetup.models;

/**
 * An image of the setup: its id on the image host and its URL.
 */
public class Image {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
