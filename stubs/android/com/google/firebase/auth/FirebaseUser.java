package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication's FirebaseUser (firebase-auth, which no Maven registry
 * serves): a signed-in user, kept in memory by {@link FirebaseAuth}.
 */
public class FirebaseUser {
    final String uid;
    private String displayName;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Applies the request's display name, when it sets one. */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.displayNameSet) {
            displayName = request.getDisplayName();
        }
        // Completes at once; Firebase waits for the server.
        return Tasks.forResult(null);
    }
}
