package com.renbera.general.appsetup.models;

import com.renbera.general.api.Url;

/**
 * A link of a url_listview feature, with its icon; an in-app deep link stands in when it has no url.
 */
public class ConfigUrl extends Url {
    private Image icon;
    /**
     * Used when the link has no url.
     */
    private String deepLink;

    public Image getIcon() {
        return icon;
    }

    public String getDeepLink() {
        return deepLink;
    }

}
