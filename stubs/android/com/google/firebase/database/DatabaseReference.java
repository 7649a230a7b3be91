package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database, which no Maven
 * registry serves): a path in the in-memory tree of {@link FirebaseDatabase}.
 */
public class DatabaseReference {
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandomChars = new int[12];

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The last segment of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference child(String pathString) {
        // No key check here; Firebase rejects paths containing '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, FirebaseDatabase.segments(path, pathString));
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    /**
     * Stores strings, booleans, numbers, maps and lists (stored as maps keyed by index), replacing
     * whatever was at this path; {@link ServerValue#TIMESTAMP} becomes the current time.
     */
    public Task<Void> setValue(Object value) {
        // The write happens before returning, so the task is already complete; Firebase completes
        // it later.
        database.write(path, convert(value, System.currentTimeMillis()));
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        database.write(path, null);
        return Tasks.forResult(null);
    }

    /** Sends the listener the value at this path now and after every change to it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    static Object convert(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (ServerValue.TIMESTAMP.equals(value)) {
            return now;
        }
        Map<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = convert(e.getValue(), now);
                if (child != null) {
                    node.put(String.valueOf(e.getKey()), child);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = convert(list.get(i), now);
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
            }
        } else {
            // Plain Java objects are rejected here; Firebase stores their public fields and
            // getters.
            throw new IllegalArgumentException("Cannot store a " + value.getClass().getName());
        }
        return node.isEmpty() ? null : node;
    }

    /** 8 characters of time in milliseconds then 12 random ones, incremented within one millisecond. */
    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandomChars[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            for (; i >= 0 && lastRandomChars[i] == 63; i--) {
                lastRandomChars[i] = 0;
            }
            if (i >= 0) {
                lastRandomChars[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastRandomChars[i]);
        }
        return new String(id);
    }
}
