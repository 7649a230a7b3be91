/*
 * Mutable holder for an endpoint, a username and a password as plain strings; its getters and
 * setters keep the capitalised field names.
 */
package com.renbera.general.appsetup.models;

/**
 * The CCB endpoint and credentials of a ccb-* feature.
 */
public class CcbConfig {
    /**
     * The endpoint is an unparsed string, and nothing here checks its form.
     */
    private String CCBEndpoint;
    private String CCBUsername;
    private String CCBPassword;

    public String getCCBEndpoint() {
        return CCBEndpoint;
    }

    public void setCCBEndpoint(String CCBEndpoint) {
        this.CCBEndpoint = CCBEndpoint;
    }

    public String getCCBUsername() {
        return CCBUsername;
    }

    public void setCCBUsername(String CCBUsername) {
        this.CCBUsername = CCBUsername;
    }

    public String getCCBPassword() {
        return CCBPassword;
    }

    public void setCCBPassword(String CCBPassword) {
        this.CCBPassword = CCBPassword;
    }

}
