package com.renbera.general.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items as the legacy module API wraps them.
 */
public class ItemList<T> {
    private final List<T> item;

    public ItemList(List<? extends T> item) {
        // Copies the list, so later changes to the caller's list don't show here; a null list
        // throws.
        this.item = new ArrayList<>(item);
    }

    public List<T> getItem() {
        return item;
    }
}
