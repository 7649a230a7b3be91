package com.renbera.modules.ccb.model.events;

import java.io.Serializable;
import java.util.Objects;

/**
 * A registration for one event occurrence with the Aireal check-in service: sent by the check-in
 * form and returned (with its aireal_id) in the list of a person's registrations.
 */
public class CheckIn implements Serializable {
    /** The event's CCB id. */
    public String ccb_id;
    /** The event's date (yyyy-MM-dd), as in {@link Event#date}. */
    public String event_timestamp;
    public String event_name;
    public String name;
    public String email;
    public String count_adult;
    public String count_child;
    public String comments;
    /** Set by the Aireal service; needed to cancel the registration. */
    public String aireal_id;

    /**
     * Matches an {@link Event} with the same CCB id and date, or a CheckIn for the same
     * occurrence.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Lets a registration be found among events, e.g. with contains or indexOf on an event
        // list.
        if (o instanceof Event) {
            Event event = (Event) o;
            // A null ccb_id never matches an event, even one that has no id either.
            return ccb_id != null && ccb_id.equals(event.ccbId()) && Objects.equals(event_timestamp, event.date);
        }
        if (!(o instanceof CheckIn)) return false;
        CheckIn other = (CheckIn) o;
        return Objects.equals(ccb_id, other.ccb_id) && Objects.equals(event_timestamp, other.event_timestamp);
    }

    @Override
    public int hashCode() {
        // Uses the same inputs as Event.hashCode, so a CheckIn and the Event it matches hash
        // alike.
        return Objects.hash(ccb_id, event_timestamp);
    }
}
