package com.renbera.modules.calendarfeed.model;

/**
 * The platform's answer to an auth token request.
 */
public class AuthTokenResponse {
    /**
     * Null until set; nothing here checks the token's format.
     */
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

}
