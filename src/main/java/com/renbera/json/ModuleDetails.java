/*
 * Accumulates ModuleDetail entries in insertion order; duplicates and nulls are kept.
 */
package com.renbera.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of a module.
 */
public class ModuleDetails {
    private final List<ModuleDetail> items = new ArrayList<>();

    public void addItem(ModuleDetail detail) {
        items.add(detail);
    }
}
