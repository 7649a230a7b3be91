package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database, which no Maven
 * registry serves): a copy of the value at a path when an event was sent. Nodes are maps, with
 * lists stored as maps keyed by index, and leaves are strings, booleans, longs and doubles.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The value, or null when nothing is stored here. */
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The snapshot of a child path; it does not exist when nothing is stored there. */
    @SuppressWarnings("unchecked")
    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String segment : FirebaseDatabase.segments(new ArrayList<>(), path)) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(segment) : null;
            last = segment;
        }
        return new DataSnapshot(last, node);
    }

    /** The direct children in key order. */
    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            // Keys sort as strings here ("10" before "2"); Firebase orders integer keys
            // numerically.
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }
}
