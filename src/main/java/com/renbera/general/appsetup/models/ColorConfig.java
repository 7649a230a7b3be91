package com.renbera.general.appsetup.models;

/**
 * The accent colours of the setup, as hex strings.
 */
public class ColorConfig {
    private String accentDarkColorHex;
    private String accentLightColorHex;
    private String menuButtonColorHex;
    private String mosaicHeaderColorHex;

    public String getAccentDarkColorHex() {
        return accentDarkColorHex;
    }

    public void setAccentDarkColorHex(String accentDarkColorHex) {
        this.accentDarkColorHex = accentDarkColorHex;
    }

    public String getAccentLightColorHex() {
        return accentLightColorHex;
    }

    public void setAccentLightColorHex(String accentLightColorHex) {
        this.accentLightColorHex = accentLightColorHex;
    }

    public String getMenuButtonColorHex() {
        return menuButtonColorHex;
    }

    public void setMenuButtonColorHex(String menuButtonColorHex) {
        this.menuButtonColorHex = menuButtonColorHex;
    }

    public String getMosaicHeaderColorHex() {
        return mosaicHeaderColorHex;
    }

    public void setMosaicHeaderColorHex(String mosaicHeaderColorHex) {
        this.mosaicHeaderColorHex = mosaicHeaderColorHex;
    }

}
