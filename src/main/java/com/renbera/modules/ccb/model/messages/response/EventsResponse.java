package com.renbera.modules.ccb.model.messages.response;

import com.renbera.modules.ccb.model.events.Event;

import java.util.List;

/**
 * The {@code <item>} elements of an event listing.
 */
public class EventsResponse extends CCBResponse {
    /**
     * In document order; empty, not null, when nothing matched.
     */
    public List<Event> items;
}
