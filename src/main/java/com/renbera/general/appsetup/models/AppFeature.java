/*
 * Data for one feature of the setup; features form a tree through childFeatures. parentFeatureId
 * and childLevel are the only fields with setters, so outside code can record where a feature sits
 * after the tree is loaded. The boolean flags are primitive fields, so they read false when the
 * setup omits them. Their getters return a boxed Boolean that is never null. toMyModule hands the
 * whole feature to MyModule's constructor.
 */
package com.renbera.general.appsetup.models;

import com.renbera.general.MyModule;

import java.util.List;

/**
 * A feature of the app setup: one tile and drawer row, with its children.
 */
public class AppFeature {
    private String id;
    private String featureType;
    private String title;
    private String url;
    private String refreshUrl;
    private boolean externalLink;
    private boolean openLinksExternally;
    private boolean useVisualFeed;
    private boolean useEventFeed;
    private boolean useWideTile;
    private String welcome;
    private String createdCopy;
    private String barcodeFormat;
    private String created;
    private String modified;
    /**
     * tileDisplayOrder is an int, so a feature without an order reads 0.
     */
    private int tileDisplayOrder;
    private Image tileImage;
    private Image tileImageWide;
    private Image headerImage;
    private Image headerImageWide;
    /**
     * urlList is null when the setup has no links; ParcelableUrlList.fromConfigUrlList turns a
     * null list into empty lists.
     */
    private List<ConfigUrl> urlList;
    /**
     * childFeatures is null when never set, so callers that iterate it need a null check.
     */
    private List<AppFeature> childFeatures;
    private String parentFeatureId;
    /**
     * childLevel starts at 0 and holds whatever depth setChildLevel last stored.
     */
    private int childLevel;
    private CcbConfig ccbConfig;

    public String getId() {
        return id;
    }

    public String getFeatureType() {
        return featureType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public Boolean getExternalLink() {
        // Autoboxes the primitive field, so the result is true or false and never null; the other
        // flag getters behave the same way.
        return externalLink;
    }

    public Boolean getOpenLinksExternally() {
        return openLinksExternally;
    }

    public Boolean getUseVisualFeed() {
        return useVisualFeed;
    }

    public Boolean getUseEventFeed() {
        return useEventFeed;
    }

    public Boolean getUseWideTile() {
        return useWideTile;
    }

    public String getWelcome() {
        return welcome;
    }

    public String getCreatedCopy() {
        return createdCopy;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    public int getTileDisplayOrder() {
        return tileDisplayOrder;
    }

    public Image getTileImage() {
        return tileImage;
    }

    public Image getTileImageWide() {
        return tileImageWide;
    }

    public Image getHeaderImage() {
        return headerImage;
    }

    public Image getHeaderImageWide() {
        return headerImageWide;
    }

    public List<ConfigUrl> getUrlList() {
        return urlList;
    }

    public List<AppFeature> getChildFeatures() {
        return childFeatures;
    }

    public String getParentFeatureId() {
        return parentFeatureId;
    }

    public void setParentFeatureId(String parentFeatureId) {
        this.parentFeatureId = parentFeatureId;
    }

    public int getChildLevel() {
        return childLevel;
    }

    public void setChildLevel(int childLevel) {
        this.childLevel = childLevel;
    }

    public CcbConfig getCcbConfig() {
        return ccbConfig;
    }

    public MyModule toMyModule() {
        // Each call builds a new MyModule; nothing is cached here.
        return new MyModule(this);
    }
}
