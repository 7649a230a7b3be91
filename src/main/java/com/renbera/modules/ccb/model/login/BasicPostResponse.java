package com.renbera.modules.ccb.model.login;

import com.renbera.modules.ccb.model.messages.RestMessage;

/**
 * Result of a signup or password-reset form post: the returned HTML page, which the screens
 * search for fixed phrases, and whether the signup email already belongs to an individual.
 */
public class BasicPostResponse extends RestMessage {
    /**
     * Starts empty, not null, so a phrase search needs no null check.
     */
    public String rawHtml = "";
    public boolean individualAlreadyExists = false;
}
