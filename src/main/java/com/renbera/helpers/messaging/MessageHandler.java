package com.renbera.helpers.messaging;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.renbera.general.LogUtils;
import com.renbera.modules.chat.ChatManager;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Turns one push payload into either an on-screen notification or a registered geofence, and
 * updates the chat badge counts on the way.
 */
public class MessageHandler {
    private final String TAG = MessageHandler.class.getSimpleName();
    private List<Geofence> geofenceList = new ArrayList<>();
    private Message message;
    private Context context;
    private GeofencingClient geofencingClient;
    private PendingIntent geofencePendingIntent;
    @Inject ChatManager chatManager;

    /**
     * Leaves context, message and geofencingClient null, so process or execute on an instance
     * built this way throws.
     */
    public MessageHandler(){}

    MessageHandler(Context context) {
        this.context = context;
        this.message = new Message();
        this.geofencingClient = LocationServices.getGeofencingClient(context);
    }

    /**
     * Parses the payload into the Message made by the context constructor and returns this so
     * execute can be chained.
     */
    public MessageHandler process(RemoteMessage message) {
        this.message.parse(message.getData());
        return this;

    }

    /**
     * The badge is updated before the id and text check, so a payload with no id or text still
     * changes the counts.
     */
    public void execute() {
        // Clears any geofence left from an earlier execute so only this message's geofence is in
        // the request.
        geofenceList.clear();
        if (!message.isIgnoredIfActive()) {
            chatManager.incrementNotificationCount();
            Integer count = chatManager.getBadgeTotalCount();
            chatManager.setBadge(count, context);
        } else if (message.getUnreadChatMessages() > 0) {
            chatManager.setUnreadChatCount(message.getUnreadChatMessages());
            Integer count = chatManager.getBadgeTotalCount(message.getUnreadChatMessages());
            chatManager.setBadge(count, context);
            chatManager.calculateAndSetFirebaseUserUnreadCount();
        }

        LogUtils.logPushNotification(this.message, TAG, "MessageHandler -> Execute");

        // Without both an id and text there is nothing to notify or fence, so handling stops after
        // the badge work.
        if (this.message.getId() == null || this.message.getMessage() == null)
        {
            return;
        }

        if (message.isGeoTargeted()) {
            handleGeotargetedMessage(message);
        } else {
            handleStandardMessage(message);
        }
    }

    /**
     * Skips messages whose end has already passed, since the expiration duration would then be
     * zero or negative.
     */
    private void handleGeotargetedMessage(Message message) {
        if(message.getEnd().getMillis() < DateTime.now().getMillis()) {
            return;
        }

        // place in geofence list and register the geofences
        createGeofenceForMessage();
    }

    /**
     * Shows the message when the app is in the background, and in the foreground only when it is
     * not ignored while active.
     */
    private void handleStandardMessage(Message message) {
        if (isAppInForeground() && !message.isIgnoredIfActive()) {
            displayMessage(message);
        } else if (!isAppInForeground()) {
            displayMessage(message);
        }
    }

    private void displayMessage(Message message) {
        if (message.getModuleId() != null) {
            // do notification with module id
            new Notification(context, message.getMessage(), message.getId(), message.getModuleId());
        } else {
            // do notification without module
            new Notification(context, message.getMessage(), message.getId());
        }
    }

    /**
     * STARTED or RESUMED counts as foreground for the whole process, not for one activity.
     */
    private boolean isAppInForeground() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private void createGeofenceForMessage() {
        // Runs again with the field, not the parameter, so a non-geotargeted message never
        // registers anything.
        if (message == null || !message.isGeoTargeted()) return;

        geofenceList.add(new Geofence.Builder()
                // Set the request ID, string to identify the geofence.
                .setRequestId(message.getId())

                // Set the circular region of this geofence.
                .setCircularRegion(
                        message.getLat(),
                        message.getLng(),
                        (float) message.getRadius()
                )
                // Set the expiration duration of the geofence. This geofence gets automatically
                // removed after this period of time.
                .setExpirationDuration(message.getEnd().getMillis() - DateTime.now().getMillis())
                // Set the transition types of interest. Alerts are only generated for these
                // transitions. Only entry transitions are tracked.
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                .build());

        // If not enough permissions then don't add geofence
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The geofence stays in the list but is never registered; only a debug log records the
            // skip.
            Log.d(TAG, "Skipped Adding geofences due to no permission");
            return;
        }

        // Registration runs asynchronously and the listeners only log, so a failure does not reach
        // the caller.
        geofencingClient.addGeofences(getGeofencingRequest(), getGeofencePendingIntent())
            .addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Geofences added
                    Log.d(TAG, "Added geofence successfully");
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failed to add geofences
                    Log.w(TAG, "ERROR Could not add geofence: " + e.getMessage());
                }
        });
    }

    /**
     * Builds and returns a GeofencingRequest. Specifies the list of geofences to be monitored.
     * Also specifies how the geofence notifications are initially triggered.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
        // GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
        // is already inside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(geofenceList);

        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * Gets a PendingIntent to send with the request to add Geofences. Location Services
     * issues the Intent inside this PendingIntent whenever a geofence transition occurs for the
     * current list of geofences.
     */
    private PendingIntent getGeofencePendingIntent() {
        // The pending intent's request code comes from the message id, so each message keeps its
        // own extras; later messages still overwrite the prefs.
        saveMessageToSharedPrefs();
        Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
        intent.putExtra(Notification.NOTIFICATION_ID, message.getId());
        intent.putExtra(Notification.NOTIFICATION_MESSAGE, message.getMessage());
        intent.putExtra(Notification.NOTIFICATION_START, message.getStart().toString());
        intent.putExtra(Notification.NOTIFICATION_END, message.getEnd().toString());

        if (message.getModuleId() != null) {
            intent.putExtra(Notification.NOTIFICATION_MODULE_ID, message.getModuleId());
        }
        // Mutable, because Location Services adds the transition details to the intent.
        geofencePendingIntent = PendingIntent.getBroadcast(context, message.getId().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        return geofencePendingIntent;
    }

    /**
     * commit writes synchronously so the values are on disk before the geofence is registered.
     */
    private void saveMessageToSharedPrefs() {
        SharedPreferences preferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(Notification.NOTIFICATION_ID, message.getId());
        editor.putString(Notification.NOTIFICATION_MESSAGE, message.getMessage());
        editor.putString(Notification.NOTIFICATION_START, message.getStart().toString());
        editor.putString(Notification.NOTIFICATION_END, message.getEnd().toString());
        editor.commit();
    }

}
