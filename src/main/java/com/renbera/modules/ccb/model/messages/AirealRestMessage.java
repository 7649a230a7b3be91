package com.renbera.modules.ccb.model.messages;

import com.renbera.modules.ccb.model.events.CheckIn;
import com.renbera.modules.ccb.model.messages.response.AirealResponse;

import java.util.List;

/**
 * Result of an Aireal check-in request: the HTTP outcome, and for a registrations query the
 * person's check-ins.
 */
public class AirealRestMessage extends RestMessage {
    public AirealResponse response;
    /**
     * Set only for a registrations query, and empty there unless the status was 200.
     */
    public List<CheckIn> list;
}
