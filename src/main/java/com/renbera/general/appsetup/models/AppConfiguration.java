package com.renbera.general.appsetup.models;

import java.util.Map;

/**
 * The configuration part of the app setup.
 */
public class AppConfiguration {
    private String appStatus;
    private String applicationType;
    private Map<String, Boolean> products;
    private Map<String, String> encryption;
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

    public void setAppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public Map<String, Boolean> getProducts() {
        return products;
    }

    public void setProducts(Map<String, Boolean> products) {
        this.products = products;
    }

    public Map<String, String> getEncryption() {
        return encryption;
    }

    public void setEncryption(Map<String, String> encryption) {
        this.encryption = encryption;
    }

    public Boolean getInAppProfileDisabled() {
        return inAppProfileDisabled;
    }

    public void setInAppProfileDisabled(Boolean inAppProfileDisabled) {
        this.inAppProfileDisabled = inAppProfileDisabled;
    }

    public Identifiers getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(Identifiers identifiers) {
        this.identifiers = identifiers;
    }

    public Versions getVersions() {
        return versions;
    }

    public void setVersions(Versions versions) {
        this.versions = versions;
    }

    public ColorConfig getColorConfig() {
        return colorConfig;
    }

    public void setColorConfig(ColorConfig colorConfig) {
        this.colorConfig = colorConfig;
    }

    public LayoutConfig getLayout() {
        return layout;
    }

    public void setLayout(LayoutConfig layout) {
        this.layout = layout;
    }

    public Image getHomeBackgroundImage() {
        return homeBackgroundImage;
    }

    public void setHomeBackgroundImage(Image homeBackgroundImage) {
        this.homeBackgroundImage = homeBackgroundImage;
    }

    public Image getHeaderBannerImage() {
        return headerBannerImage;
    }

    public void setHeaderBannerImage(Image headerBannerImage) {
        this.headerBannerImage = headerBannerImage;
    }

}
