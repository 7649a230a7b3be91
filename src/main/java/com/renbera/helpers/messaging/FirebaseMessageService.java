package com.renbera.helpers.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renbera.general.Constants;
import com.renbera.general.appsetup.AppSetupManager;
import com.renbera.modules.appsearch.AppObject;

import javax.inject.Inject;

/**
 * Turns push delivery for the current app on and off. Registering subscribes the device to the
 * current app's Firebase topic (its app id) while the user's push setting ("IsPushSettingEnabled"
 * in the "default" preferences) is on; unregistering leaves the topic registered last, which may
 * belong to an app used before.
 */
public class FirebaseMessageService {
    private static final String TAG = FirebaseMessageService.class.getSimpleName();
    /**
     * The same file holds the push setting and the registered topic.
     */
    private static final String PREFS_NAME = "default";
    private static final String KEY_PUSH_TOPIC = "PushTopic";

    private final AppSetupManager appSetupManager;

    @Inject
    public FirebaseMessageService(AppSetupManager appSetupManager) {
        this.appSetupManager = appSetupManager;
    }

    /**
     * Does nothing while push is switched off or before an app is current.
     */
    public void register(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Push counts as on until the user turns it off, because a missing setting defaults to
        // true.
        if (!preferences.getBoolean(Constants.USER_SETTING_PUSH_ENABLED, true)) {
            return;
        }
        AppObject app = appSetupManager.getCurrentApp();
        // An app without an id has no topic to subscribe to.
        if (app == null || app.getAppId() == null || app.getAppId().isEmpty()) {
            return;
        }
        String topic = app.getAppId();
        // Subscribing is asynchronous and a failure is only logged. The topic is saved below
        // either way, so unRegister still tries it.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnFailureListener(e -> Log.w(TAG, "Could not subscribe to " + topic + ": " + e.getMessage()));
        // Only one topic is kept; registering for another app overwrites it.
        preferences.edit().putString(KEY_PUSH_TOPIC, topic).apply();
    }

    public void unRegister(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String topic = preferences.getString(KEY_PUSH_TOPIC, null);
        // With no stored topic there is nothing to leave.
        if (topic == null) {
            return;
        }
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnFailureListener(e -> Log.w(TAG, "Could not unsubscribe from " + topic + ": " + e.getMessage()));
        // Removed at once, without waiting for the unsubscribe to finish.
        preferences.edit().remove(KEY_PUSH_TOPIC).apply();
    }
}
