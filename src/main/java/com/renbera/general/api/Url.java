/*
 * Mutable pair of a link and its title; ConfigUrl extends it and UrlList holds it.
 */
package com.renbera.general.api;

/**
 * A titled link.
 */
public class Url {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
