package com.renbera.modules.ccb.model.events;

import java.io.Serializable;
import java.util.Objects;

/**
 * One calendar item of a CCB event listing. Field names follow the XML element names; the two
 * last fields are set on the device from the Aireal check-in registrations.
 */
public class Event implements Serializable {
    public EventName event_name;
    /** yyyy-MM-dd */
    public String date;
    public String start_time;
    public String end_time;
    public String location;
    public String event_type;
    public String group_name;
    public String leader_name;
    public String leader_email;
    /** HTML */
    public String event_description;

    public boolean isRegistered = false;
    public String aireal_id;

    public String ccbId() {
        return event_name == null ? null : event_name.ccb_id;
    }

    /**
     * Two events are the same occurrence when id, name, date and start time match; a CheckIn
     * matches the event it was made for (see {@link CheckIn#equals(Object)}).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Defers to CheckIn, so event.equals(checkIn) and checkIn.equals(event) agree.
        if (o instanceof CheckIn) return o.equals(this);
        if (!(o instanceof Event)) return false;
        Event other = (Event) o;
        String name = event_name == null ? null : event_name.value;
        String otherName = other.event_name == null ? null : other.event_name.value;
        return Objects.equals(ccbId(), other.ccbId()) && Objects.equals(name, otherName)
                && Objects.equals(date, other.date) && Objects.equals(start_time, other.start_time);
    }

    @Override
    public int hashCode() {
        // Only id and date, a subset of equals' fields, so equal events hash alike and match
        // CheckIn.hashCode.
        return Objects.hash(ccbId(), date);
    }
}
