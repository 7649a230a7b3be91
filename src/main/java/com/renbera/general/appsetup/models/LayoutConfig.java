/*
 * Holds the home layout values as boxed types, so each is null when the setup omits it, and
 * callers supply their own defaults. tagConfig holds the interest settings and is also null when
 * absent.
 */
package com.renbera.general.appsetup.models;

/**
 * The home screen's layout: style tile, tile-full or horizontal.
 */
public class LayoutConfig {
    private String style;
    private Integer gridColumns;
    private Float gridHeight;
    private Boolean hideLabels;
    private TagConfig tagConfig;

    public String getStyle() {
        return style;
    }

    public Integer getGridColumns() {
        return gridColumns;
    }

    public Float getGridHeight() {
        return gridHeight;
    }

    public Boolean getHideLabels() {
        return hideLabels;
    }

    public TagConfig getTagConfig() {
        return tagConfig;
    }

}
