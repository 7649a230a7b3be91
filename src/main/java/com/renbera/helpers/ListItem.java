package com.renbera.helpers;

/**
 * A row of a mixed list: its type picks the row's view, its data fills it.
 */
public interface ListItem {
    /**
     * The type the list switches on to choose the row's view.
     */
    int getItemType();

    Object getData();
}
