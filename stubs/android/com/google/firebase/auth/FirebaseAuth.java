package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Authentication's FirebaseAuth (firebase-auth, which no Maven registry
 * serves). Signing in with a custom token reads the uid from the token's claims (a JWT whose
 * payload holds "uid") and keeps users in memory by uid, so a profile survives a later sign-in.
 * Signatures are not checked.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Succeeds with the token's user signed in; fails when the token carries no uid. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid;
        try {
            String[] parts = token.split("\\.");
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            uid = new JSONObject(new String(payload, StandardCharsets.UTF_8)).getString("uid");
        } catch (Exception e) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect.", e));
        }
        synchronized (this) {
            FirebaseUser user = users.get(uid);
            if (user == null) {
                user = new FirebaseUser(uid);
                users.put(uid, user);
            }
            currentUser = user;
        }
        // The task is already complete; Firebase completes it after a server round trip.
        return Tasks.forResult(new AuthResult() { });
    }
}
