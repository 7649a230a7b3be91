package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's AuthResult (firebase-auth, which no Maven registry
 * serves): the result type of a sign-in Task.
 */
public interface AuthResult {
}
