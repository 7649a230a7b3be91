package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging, which no
 * Maven registry serves): a service that hands each message intent it is started with to
 * {@link #onMessageReceived} as a {@link RemoteMessage}, less topic messages for topics that
 * {@link FirebaseMessaging} is not subscribed to.
 */
public class FirebaseMessagingService extends Service {
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /** Called for each message received; does nothing unless overridden. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String from = intent == null ? null : intent.getStringExtra("from");
        boolean unsubscribedTopic = from != null && from.startsWith("/topics/")
                && !FirebaseMessaging.getInstance().isSubscribed(from.substring("/topics/".length()));
        // Other actions are ignored here; FCM also delivers new tokens and deleted-message
        // notices.
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction()) && !unsubscribedTopic) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
