/*
 * Mutable holder of an app's identity and credentials; each field stays null or false until its
 * setter runs, and no setter checks the value it gets.
 */
package com.renbera.modules.appsearch;

/**
 * An app of the platform: the one this build runs, or one picked in the app search.
 */
public class AppObject {
    /**
     * FirebaseMessageService uses this as the push topic, and the app search shows it as the label
     * when appName is null.
     */
    private String appId;
    private String apiKey;
    private String packageId;
    private boolean isListingOnly;
    private String appName;
    private String authToken;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean isListingOnly() {
        return isListingOnly;
    }

    public void setListingOnly(boolean isListingOnly) {
        this.isListingOnly = isListingOnly;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

}
