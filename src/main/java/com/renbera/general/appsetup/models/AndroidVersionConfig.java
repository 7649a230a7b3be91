package com.renbera.general.appsetup.models;

/**
 * The newest Android app version the platform supports.
 */
public class AndroidVersionConfig {
    /**
     * Kept as a string; comparing versions needs parsing, since as strings "1.10" sorts before
     * "1.9".
     */
    private String version;

    public String getVersion() {
        return version;
    }

}
