package com.renbera.general.api;

/**
 * A typed detail of a legacy module, with its values.
 */
public class Detail {
    private String detailType;
    /**
     * Values sit inside an ItemList, as the legacy API wraps its lists.
     */
    private ItemList<String> detailValues;

    public String getDetailType() {
        return detailType;
    }

    public ItemList<String> getDetailValues() {
        return detailValues;
    }
}
