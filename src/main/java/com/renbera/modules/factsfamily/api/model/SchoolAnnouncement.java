package com.renbera.modules.factsfamily.api.model;

/**
 * A school announcement as list_item_school_announcement shows it.
 */
public class SchoolAnnouncement {
    /**
     * No defaults: each field stays null when the JSON omits it.
     */
    public String schoolName;
    public String title;
    public String text;
    public String beginDate;
}
