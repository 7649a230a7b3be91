package com.renbera.general.api;

import java.util.List;

/**
 * The links of a legacy module.
 */
public class UrlList extends ItemList<Url> {
    /**
     * Copies the given list, as every ItemList does.
     */
    public UrlList(List<? extends Url> urls) {
        super(urls);
    }
}
