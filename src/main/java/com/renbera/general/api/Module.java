/*
 * Plain data holder for a feature in its legacy module shape. Its fields are protected so a
 * subclass can fill them, and its public getters read them. Details and links are wrapped in
 * ItemList and UrlList rather than bare lists.
 */
package com.renbera.general.api;

/**
 * A feature in the platform's legacy module form, which MyModule extends.
 */
public class Module {
    /**
     * created and modified keep the raw strings as received; nothing here parses them into dates.
     */
    protected String created;
    protected String modified;
    protected String moduleId;
    protected String parentModuleId;
    protected String moduleBannerId;
    protected ItemList<Detail> moduleDetails;
    protected String moduleName;
    /**
     * moduleOrder is a primitive int, so it reads 0 when never set.
     */
    protected int moduleOrder;
    protected String moduleTile;
    protected String moduleTitle;
    protected String moduleType;
    /**
     * moduleUrls is null when never set, so callers must check it before reading its items.
     */
    protected UrlList moduleUrls;
    protected String moduleTileWide;
    protected String useTileWide;
    protected boolean wideTile;

    public String getCreated() {
        return created;
    }

    public String getModified() {
        return modified;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getParentModuleId() {
        return parentModuleId;
    }

    public String getModuleBannerId() {
        return moduleBannerId;
    }

    public ItemList<Detail> getModuleDetails() {
        return moduleDetails;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getModuleOrder() {
        return moduleOrder;
    }

    public String getModuleTile() {
        return moduleTile;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleType() {
        return moduleType;
    }

    public UrlList getModuleUrls() {
        return moduleUrls;
    }

    public String getModuleTileWide() {
        return moduleTileWide;
    }

    public String getUseTileWide() {
        return useTileWide;
    }
}
