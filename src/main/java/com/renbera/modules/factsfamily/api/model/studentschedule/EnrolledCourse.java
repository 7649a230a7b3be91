package com.renbera.modules.factsfamily.api.model.studentschedule;

import com.google.gson.annotations.SerializedName;
import com.renbera.helpers.ListItem;

/**
 * A course the student is enrolled in during one schedule period; as a list row it is an
 * EnrolledClass item whose data is itself.
 */
public class EnrolledCourse implements ListItem {

    /**
     * Set only by Gson. Each field stays null when its key is absent.
     */
    @SerializedName("courseName")
    private String courseName;

    @SerializedName("section")
    private String section;

    @SerializedName("room")
    private String room;

    @SerializedName("instructor")
    private String instructor;

    public String getCourseName() {
        return courseName;
    }

    public String getSection() {
        return section;
    }

    public String getRoom() {
        return room;
    }

    public String getInstructor() {
        return instructor;
    }

    @Override
    public int getItemType() {
        // Depends on the declaration order of ScheduleItemType, so reordering that enum changes
        // this value.
        return ScheduleItemType.EnrolledClass.ordinal();
    }

    @Override
    public Object getData() {
        return this;
    }
}
