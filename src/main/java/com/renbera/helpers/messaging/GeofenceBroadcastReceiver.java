package com.renbera.helpers.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import org.joda.time.DateTime;

/**
 * Receives the geofence transitions that MessageHandler registers for geotargeted messages. On
 * entering a fence it posts the message's notification, as long as the message's start has come;
 * the fence itself expires at the message's end. The message travels in the intent extras, with the
 * copy MessageHandler saves in the "default" preferences as the fallback.
 */
public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = GeofenceBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // A missing event or an error code is logged and the broadcast is dropped.
        if (event == null || event.hasError()) {
            Log.w(TAG, "Geofence event error: " + (event == null ? "none" : event.getErrorCode()));
            return;
        }
        // Only entering a fence posts the message; other transitions are ignored.
        if (event.getGeofenceTransition() != Geofence.GEOFENCE_TRANSITION_ENTER) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        // Each field is taken from the extras first and from the saved copy otherwise, so the two
        // sources can mix field by field.
        String id = value(intent, preferences, Notification.NOTIFICATION_ID);
        String message = value(intent, preferences, Notification.NOTIFICATION_MESSAGE);
        String start = value(intent, preferences, Notification.NOTIFICATION_START);
        String end = value(intent, preferences, Notification.NOTIFICATION_END);
        // The module id comes only from the extras, with no fallback to the preferences.
        String moduleId = intent.getStringExtra(Notification.NOTIFICATION_MODULE_ID);

        // Without an id or text there is nothing to show.
        if (id == null || message == null) {
            return;
        }
        DateTime now = DateTime.now();
        // A missing start or end leaves that side of the window open. Both sides are read as
        // ISO-8601 by DateTime.parse.
        if ((start != null && now.isBefore(DateTime.parse(start)))
                || (end != null && now.isAfter(DateTime.parse(end)))) {
            Log.d(TAG, "Geofence entered outside the message's time window: " + id);
            return;
        }

        // The module id is passed on only when the intent carries one.
        if (moduleId != null) {
            new Notification(context, message, id, moduleId);
        } else {
            new Notification(context, message, id);
        }
    }

    private static String value(Intent intent, SharedPreferences preferences, String key) {
        String value = intent.getStringExtra(key);
        // An extra present in the intent wins over the preferences, even when it is empty.
        return value != null ? value : preferences.getString(key, null);
    }
}
