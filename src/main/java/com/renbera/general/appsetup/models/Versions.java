package com.renbera.general.appsetup.models;

/**
 * The app versions the platform supports.
 */
public class Versions {
    /**
     * Null when the setup has no Android entry.
     */
    private AndroidVersionConfig androidVersionConfig;

    public AndroidVersionConfig getAndroidVersionConfig() {
        return androidVersionConfig;
    }

}
