package com.renbera.modules.calendarfeed.model;

import com.renbera.general.R;
import com.renbera.helpers.ListItem;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * An event of a calendar feed. The feed (GET of the feature's url) answers
 * {"result":{"items":[event...],"nextUrl":"..."}}, each event with the keys id, title, startDate and
 * endDate (ISO-8601), allDay, location, email, website, registerUrl, description (HTML), imageUrl,
 * shareUrl, calendar (the name of the calendar it belongs to) and color ("#RRGGBB" of that
 * calendar). Its row uses the calendar_event_item layout.
 */
public class CalendarEvent implements ListItem, Serializable {

    private String id;
    private String title;
    private DateTime startDate;
    private DateTime endDate;
    private boolean allDay;
    private String location;
    private String email;
    private String website;
    private String registerUrl;
    private String description;
    private String imageUrl;
    private String shareUrl;
    private String calendar;
    private String color;

    /**
     * Reads one object of the feed's items. A missing or JSON-null key leaves that field null, and
     * allDay false. A date that can't be read is null too, so every getter but isAllDay may return
     * null.
     */
    public void populateFromRaw(JSONObject raw) {
        id = optString(raw, "id");
        title = optString(raw, "title");
        startDate = parseDate(optString(raw, "startDate"));
        endDate = parseDate(optString(raw, "endDate"));
        allDay = raw.optBoolean("allDay", false);
        location = optString(raw, "location");
        email = optString(raw, "email");
        website = optString(raw, "website");
        registerUrl = optString(raw, "registerUrl");
        description = optString(raw, "description");
        imageUrl = optString(raw, "imageUrl");
        shareUrl = optString(raw, "shareUrl");
        calendar = optString(raw, "calendar");
        color = optString(raw, "color");
    }

    private static String optString(JSONObject json, String key) {
        // isNull is checked first because optString would turn a JSON null into the text "null". A
        // missing key also counts as null.
        return json.isNull(key) ? null : json.optString(key, null);
    }

    /** Parses an ISO-8601 date, keeping its offset; a missing or unreadable date gives null. */
    private static DateTime parseDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            // withOffsetParsed keeps the feed's own offset rather than moving to the device zone,
            // so "2024-03-01T19:00:00-05:00" still reads 19:00.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(date);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public int getItemType() {
        // The row layout id serves as the item type.
        return R.layout.calendar_event_item;
    }

    @Override
    public Object getData() {
        return this;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public String getLocation() {
        return location;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCalendar() {
        return calendar;
    }

    public String getColor() {
        return color;
    }
}
