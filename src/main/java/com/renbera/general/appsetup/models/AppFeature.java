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
    private int tileDisplayOrder;
    private Image tileImage;
    private Image tileImageWide;
    private Image headerImage;
    private Image headerImageWide;
    private List<ConfigUrl> urlList;
    private List<AppFeature> childFeatures;
    private String parentFeatureId;
    private int childLevel;
    private CcbConfig ccbConfig;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public void setRefreshUrl(String refreshUrl) {
        this.refreshUrl = refreshUrl;
    }

    public Boolean getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(boolean externalLink) {
        this.externalLink = externalLink;
    }

    public Boolean getOpenLinksExternally() {
        return openLinksExternally;
    }

    public void setOpenLinksExternally(boolean openLinksExternally) {
        this.openLinksExternally = openLinksExternally;
    }

    public Boolean getUseVisualFeed() {
        return useVisualFeed;
    }

    public void setUseVisualFeed(boolean useVisualFeed) {
        this.useVisualFeed = useVisualFeed;
    }

    public Boolean getUseEventFeed() {
        return useEventFeed;
    }

    public void setUseEventFeed(boolean useEventFeed) {
        this.useEventFeed = useEventFeed;
    }

    public Boolean getUseWideTile() {
        return useWideTile;
    }

    public void setUseWideTile(boolean useWideTile) {
        this.useWideTile = useWideTile;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getCreatedCopy() {
        return createdCopy;
    }

    public void setCreatedCopy(String createdCopy) {
        this.createdCopy = createdCopy;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }

    public void setBarcodeFormat(String barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public int getTileDisplayOrder() {
        return tileDisplayOrder;
    }

    public void setTileDisplayOrder(int tileDisplayOrder) {
        this.tileDisplayOrder = tileDisplayOrder;
    }

    public Image getTileImage() {
        return tileImage;
    }

    public void setTileImage(Image tileImage) {
        this.tileImage = tileImage;
    }

    public Image getTileImageWide() {
        return tileImageWide;
    }

    public void setTileImageWide(Image tileImageWide) {
        this.tileImageWide = tileImageWide;
    }

    public Image getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(Image headerImage) {
        this.headerImage = headerImage;
    }

    public Image getHeaderImageWide() {
        return headerImageWide;
    }

    public void setHeaderImageWide(Image headerImageWide) {
        this.headerImageWide = headerImageWide;
    }

    public List<ConfigUrl> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<ConfigUrl> urlList) {
        this.urlList = urlList;
    }

    public List<AppFeature> getChildFeatures() {
        return childFeatures;
    }

    public void setChildFeatures(List<AppFeature> childFeatures) {
        this.childFeatures = childFeatures;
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

    public void setCcbConfig(CcbConfig ccbConfig) {
        this.ccbConfig = ccbConfig;
    }

    public MyModule toMyModule() {
        return new MyModule(this);
    }
}
