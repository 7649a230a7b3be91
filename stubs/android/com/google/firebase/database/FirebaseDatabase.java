package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database, which no Maven
 * registry serves): one JSON-like tree kept in memory, with nested maps for nodes and strings,
 * booleans, longs and doubles for leaves.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A reference to the node at the slash-separated path. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, segments(new ArrayList<>(), path));
    }

    static List<String> segments(List<String> parent, String path) {
        List<String> result = new ArrayList<>(parent);
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                result.add(s);
            }
        }
        return result;
    }

    /** Writes a value (already converted by DatabaseReference) at path; null deletes the node. */
    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) {
                root.putAll((Map<String, Object>) value);
            }
            return;
        }
        List<Map<String, Object>> nodes = new ArrayList<>(Arrays.asList(root));
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object next = node.get(key);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new TreeMap<String, Object>();
                node.put(key, next);
            }
            node = (Map<String, Object>) next;
            nodes.add(node);
        }
        String last = path.get(path.size() - 1);
        if (value != null) {
            node.put(last, value);
            return;
        }
        node.remove(last);
        // A node left without children no longer exists.
        for (int i = nodes.size() - 1; i > 0 && nodes.get(i).isEmpty(); i--) {
            nodes.get(i - 1).remove(path.get(i - 1));
        }
    }
}
