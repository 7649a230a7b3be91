/*
 * Read-only holder for four colour strings from the setup configuration.
 */
package com.renbera.general.appsetup.models;

/**
 * The accent colours of the setup, as hex strings.
 */
public class ColorConfig {
    /**
     * Each value stays an unparsed string and is null when the setup omits it; nothing here checks
     * the hex format.
     */
    private String accentDarkColorHex;
    private String accentLightColorHex;
    private String menuButtonColorHex;
    private String mosaicHeaderColorHex;

    public String getAccentDarkColorHex() {
        return accentDarkColorHex;
    }

    public String getAccentLightColorHex() {
        return accentLightColorHex;
    }

    public String getMenuButtonColorHex() {
        return menuButtonColorHex;
    }

    public String getMosaicHeaderColorHex() {
        return mosaicHeaderColorHex;
    }

}
