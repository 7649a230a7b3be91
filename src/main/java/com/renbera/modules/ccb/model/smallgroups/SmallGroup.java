package com.renbera.modules.ccb.model.smallgroups;

import java.io.Serializable;

/**
 * A CCB group from a group search, or an entry of a criterion list (area, meeting day, meeting
 * time, group type), where only id and name are set.
 */
public class SmallGroup implements Serializable {
    /**
     * The first non-empty of the id child, the item_id child and the item's own id attribute.
     */
    public String id;
    public String name;
    public String group_type_name;
    public String area_name;
    public String meet_day_name;
    public String meet_time_name;
    public String owner_name;
    public String owner_email_primary;
    /** HTML */
    public String description;
    public String date;
    public String start_time;
    public String end_time;
}
