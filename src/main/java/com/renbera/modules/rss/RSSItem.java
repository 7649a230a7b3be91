/*
 * Holds one feed entry, with a getter and setter per field and no logic. RSSArrayAdapter reads the
 * title, publishedString, summaryString and imageUrl, treating null or empty as absent.
 */
package com.renbera.modules.rss;

import org.joda.time.DateTime;

/**
 * One entry of an RSS or Atom feed, as filled in by RSSActivity's parser.
 */
public class RSSItem {

    private String title;
    private String content;
    private String link;
    /**
     * Parsed date, kept apart from publishedString, the text rows display; nothing here keeps the
     * two in step.
     */
    private DateTime published;
    private String publishedString;
    /**
     * Rows trim this before showing it, so a whitespace-only summary is hidden.
     */
    private String summaryString;
    /**
     * Rows show this only in visual mode and only when it is non-empty.
     */
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public DateTime getPublished() {
        return published;
    }

    public void setPublished(DateTime published) {
        this.published = published;
    }

    public String getPublishedString() {
        return publishedString;
    }

    public void setPublishedString(String publishedString) {
        this.publishedString = publishedString;
    }

    public String getSummaryString() {
        return summaryString;
    }

    public void setSummaryString(String summaryString) {
        this.summaryString = summaryString;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
