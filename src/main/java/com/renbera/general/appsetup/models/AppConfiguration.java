/*
 * Holds the configuration block of the setup. The class has only getters, so no code here sets any
 * field, and an omitted value stays null.
 */
package com.renbera.general.appsetup.models;

import java.util.Map;

/**
 * The configuration part of the app setup.
 */
public class AppConfiguration {
    private String appStatus;
    private String applicationType;
    /**
     * products maps a product key to whether it is on; a key absent from the map gives null from
     * get, not false.
     */
    private Map<String, Boolean> products;
    private Map<String, String> encryption;
    /**
     * This is a boxed Boolean, so it stays null when the setup omits it, and unboxing it in a
     * condition then throws NullPointerException.
     */
    private Boolean inAppProfileDisabled;
    private Identifiers identifiers;
    private Versions versions;
    private ColorConfig colorConfig;
    private LayoutConfig layout;
    private Image homeBackgroundImage;
    private Image headerBannerImage;

    public String getAppStatus() {
        return appStatus;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public Map<String, Boolean> getProducts() {
        return products;
    }

    public Map<String, String> getEncryption() {
        return encryption;
    }

    public Boolean getInAppProfileDisabled() {
        return inAppProfileDisabled;
    }

    public Identifiers getIdentifiers() {
        return identifiers;
    }

    public Versions getVersions() {
        return versions;
    }

    public ColorConfig getColorConfig() {
        return colorConfig;
    }

    public LayoutConfig getLayout() {
        return layout;
    }

    public Image getHomeBackgroundImage() {
        return homeBackgroundImage;
    }

    public Image getHeaderBannerImage() {
        return headerBannerImage;
    }

}
