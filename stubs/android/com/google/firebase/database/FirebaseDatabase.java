package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database's FirebaseDatabase (firebase-database, which no Maven
 * registry serves): one JSON-like tree kept in memory, with nested maps for nodes and strings,
 * booleans, longs and doubles for leaves. Value listeners hear of every change at, above or below
 * their path, on the main thread after the write, as the real database delivers its events. It
 * starts from the seed in the replacement server's data (chat/database.json).
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Registration> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        // No FirebaseApp is needed here; Firebase throws when the default app is not initialised.
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.seed();
        }
        return instance;
    }

    /** Drops the tree and its listeners; the next instance starts from the seed again. */
    public static synchronized void reset() {
        instance = null;
    }

    /** Seeds the tree from chat/database.json in the replacement server's data folder (-Dstub.server.data), if any. */
    @SuppressWarnings("unchecked")
    private void seed() {
        String data = System.getProperty("stub.server.data");
        File file = new File(data == null ? "" : data, "chat/database.json");
        if (data == null || !file.exists()) {
            return;
        }
        try (Reader reader = new FileReader(file)) {
            store(new ArrayList<>(), DatabaseReference.convert(new Gson().fromJson(reader, Map.class), System.currentTimeMillis()));
        } catch (IOException e) {
            throw new IllegalStateException("The realtime database seed could not be read", e);
        }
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
    void write(List<String> path, Object value) {
        store(path, value);
        List<Registration> affected = new ArrayList<>();
        synchronized (this) {
            for (Registration r : listeners) {
                if (isPrefix(r.path, path) || isPrefix(path, r.path)) {
                    affected.add(r);
                }
            }
        }
        for (Registration r : affected) {
            mainHandler.post(() -> notify(r));
        }
    }

    /** Registers the listener at path and sends it the current value, both on the main thread. */
    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        listeners.add(registration);
        mainHandler.post(() -> notify(registration));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            Registration r = listeners.get(i);
            if (r.listener == listener && r.path.equals(path)) {
                listeners.remove(i);
            }
        }
    }

    private void notify(Registration registration) {
        synchronized (this) {
            // A listener removed after the event was posted hears nothing more.
            if (!listeners.contains(registration)) {
                return;
            }
        }
        List<String> path = registration.path;
        registration.listener.onDataChange(new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), read(path)));
    }

    /** A copy of the value at path, or null when there is none. */
    @SuppressWarnings("unchecked")
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> result = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
            result.put(e.getKey(), copy(e.getValue()));
        }
        return result.isEmpty() ? null : result;
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    @SuppressWarnings("unchecked")
    private synchronized void store(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            // A leaf at the root is dropped here, leaving it empty; Firebase can store a leaf at
            // the root.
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
