package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase Realtime Database's ServerValue (firebase-database, which no Maven
 * registry serves): placeholders that the database replaces when it stores a value.
 */
public class ServerValue {
    /** Replaced by the time of the write, in milliseconds since the epoch. */
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
