package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's DatabaseError (firebase-database, which no Maven
 * registry serves): why a listener was cancelled. The in-memory database never cancels one.
 */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
