/*
 * Holds one string from the setup: the error text for locked interests.
 */
package com.renbera.general.appsetup.models;

/**
 * How interests (tags) behave.
 */
public class TagConfig {
    private String lockedErrorMessage;

    public String getLockedErrorMessage() {
        return lockedErrorMessage;
    }

}
