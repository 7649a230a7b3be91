package com.renbera.modules.ccb.model.messages.response;

import com.renbera.modules.ccb.model.events.User;

/**
 * The {@code <individual>} whose login and password were given, or null (with the errors) when they
 * don't match.
 */
public class UserResponse extends CCBResponse {
    /**
     * With several individuals in the answer, the last one read is kept.
     */
    public User user;
}
