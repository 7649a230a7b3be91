package com.renbera.modules.factsfamily.api.model;

/**
 * A class announcement as list_item_class_announcement shows it.
 */
public class ClassAnnouncement {
    public String className;
    public String title;
    public String text;
    public String beginDate;

    /**
     * The row header is the class name. It is null when the JSON omits it.
     */
    public String getHeader() {
        return className;
    }
}
