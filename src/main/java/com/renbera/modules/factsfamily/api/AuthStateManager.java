package com.renbera.modules.factsfamily.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.renbera.general.Constants;

import net.openid.appauth.AuthState;

import org.json.JSONException;

/**
 * Keeps the FACTS AppAuth {@link AuthState} in the default SharedPreferences under
 * {@link Constants#AUTH_STATE}. Instances are cheap and share one in-memory copy, so a token
 * refresh done on the state from {@link #getCurrent()} is seen by every instance.
 */
public class AuthStateManager {

    private static final String TAG = AuthStateManager.class.getSimpleName();

    /**
     * One lock for all instances, since the cache it guards is static.
     */
    private static final Object LOCK = new Object();
    private static AuthState cachedState;
    private static String cachedJson;

    private final SharedPreferences prefs;

    public AuthStateManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Returns the stored state, or a new empty one when none is stored or it cannot be read.
     * The shared copy is reloaded whenever the stored value no longer matches it.
     */
    public AuthState getCurrent() {
        synchronized (LOCK) {
            String json = prefs.getString(Constants.AUTH_STATE, null);
            // The cache is reused only while the stored JSON equals the string it was built from.
            // A value written to the preferences by other code forces a reload. Two nulls also
            // count as equal.
            if (cachedState != null && (json == null ? cachedJson == null : json.equals(cachedJson))) {
                return cachedState;
            }

            // Unreadable JSON yields a fresh empty state. The stored value stays untouched until
            // replace.
            AuthState state = new AuthState();
            if (json != null) {
                try {
                    state = AuthState.jsonDeserialize(json);
                } catch (JSONException e) {
                    Log.w(TAG, "Stored auth state could not be read, starting a new one", e);
                }
            }
            cachedState = state;
            cachedJson = json;
            return state;
        }
    }

    /**
     * Stores the given state (synchronously) and makes it the current one.
     */
    public AuthState replace(AuthState state) {
        synchronized (LOCK) {
            String json = state.jsonSerializeString();
            // commit blocks until the value is on disk, so the state survives the process dying
            // right after.
            prefs.edit().putString(Constants.AUTH_STATE, json).commit();
            cachedState = state;
            cachedJson = json;
            return state;
        }
    }
}
