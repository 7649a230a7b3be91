package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database, which no Maven
 * registry serves): hears the value at a path, first as it is and then after each change.
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
