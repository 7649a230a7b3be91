package com.renbera.modules.ccb.model.events;

import java.io.Serializable;

/**
 * An event's name as CCB sends it: {@code <event_name ccb_id="12">Youth night</event_name>}.
 */
public class EventName implements Serializable {
    /** The CCB event id (the element's ccb_id attribute). */
    public String ccb_id;
    /** The event's title (the element's text). */
    public String value;
}
