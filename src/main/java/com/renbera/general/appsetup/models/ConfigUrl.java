package com.renbera.general.appsetup.models;

import com.renbera.general.api.Url;

/**
 * A link of a url_listview feature, with its icon.
 */
public class ConfigUrl extends Url {
    private Image icon;

    public Image getIcon() {
        return icon;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

}
