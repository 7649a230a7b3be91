/*
 * Carries a sign-in's parsed UserResponse from CCBLoader to the login screen.
 */
package com.renbera.modules.ccb.model.messages;

import com.renbera.modules.ccb.model.messages.response.UserResponse;

/**
 * Result of a sign-in.
 */
public class UserRestMessage extends RestMessage {
    public UserResponse response;
}
