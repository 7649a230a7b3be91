package com.renbera.general.appsetup.models;

/**
 * The app versions the platform supports.
 */
public class Versions {
    private AndroidVersionConfig androidVersionConfig;

    public AndroidVersionConfig getAndroidVersionConfig() {
        return androidVersionConfig;
    }

    public void setAndroidVersionConfig(AndroidVersionConfig androidVersionConfig) {
        this.androidVersionConfig = androidVersionConfig;
    }

}
