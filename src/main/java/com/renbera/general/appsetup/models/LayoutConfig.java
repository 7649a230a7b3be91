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

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getGridColumns() {
        return gridColumns;
    }

    public void setGridColumns(Integer gridColumns) {
        this.gridColumns = gridColumns;
    }

    public Float getGridHeight() {
        return gridHeight;
    }

    public void setGridHeight(Float gridHeight) {
        this.gridHeight = gridHeight;
    }

    public Boolean getHideLabels() {
        return hideLabels;
    }

    public void setHideLabels(Boolean hideLabels) {
        this.hideLabels = hideLabels;
    }

    public TagConfig getTagConfig() {
        return tagConfig;
    }

    public void setTagConfig(TagConfig tagConfig) {
        this.tagConfig = tagConfig;
    }

}
