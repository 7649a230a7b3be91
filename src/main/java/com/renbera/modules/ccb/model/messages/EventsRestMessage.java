package com.renbera.modules.ccb.model.messages;

import com.renbera.modules.ccb.model.messages.response.EventsResponse;

/**
 * Result of an event listing (calendar month or today's events).
 */
public class EventsRestMessage extends RestMessage {
    /**
     * Always set by CCBLoader, with a non-null items list.
     */
    public EventsResponse response;
}
