/*
 * Collects a detail's strings in insertion order; getValues hands out this same list, not a copy.
 */
package com.renbera.json;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of a module detail.
 */
public class ModuleDetailValues {
    private final List<String> values = new ArrayList<>();

    public void addItem(String value) {
        values.add(value);
    }

    public List<String> getValues() {
        return values;
    }
}
