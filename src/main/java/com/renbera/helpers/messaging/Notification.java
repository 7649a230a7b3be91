/*
 * Posts a status-bar notification for a push message as soon as it is constructed. Both
 * constructors call init, which stores the text and id, registers the default channel on Android
 * 8.0 and later, and fixes the title and timestamp. Each constructor then builds a PendingIntent
 * that opens LaunchActivity with the message extras, and the four-argument form also carries the
 * module id for a deep link. The NOTIFICATION_* keys serve as both intent extra keys and
 * shared-preference keys for the messaging classes.
 */
package com.renbera.helpers.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.renbera.general.R;
import com.renbera.general.appsetup.LaunchActivity;

public class Notification {

    public static final String NOTIFICATION_MODULE_ID = "notification_module_id";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION_MESSAGE = "notification_message";
    public static final String NOTIFICATION_START = "notification_start";
    public static final String NOTIFICATION_END = "notification_end";

    private static int ICON = R.drawable.app_icon;

    private String title;
    private String message;
    private String message_id;
    private String module_id;
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Captured once in init, so the shown time is when the object was built.
     */
    private long when;

    private static final String DEFAULT_CHANNEL_ID = "notification-channel";
    private static final String DEFAULT_CHANNEL_NAME = "Notifications";

    public Notification (Context context, String message, String message_id) {
        init(context, message, message_id);
        messageOnly();
    }

    public Notification (Context context, String message, String message_id, String module_id) {
        init(context, message, message_id);
        this.module_id =  module_id;
        messageAndModule();
    }

    private void init(Context context, String message, String message_id)
    {
        this.context = context;
        this.message = message;
        this.message_id = message_id;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels are required from Android 8.0 on. Calling this on every construction does not
        // add a second channel, because the id stays the same.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, importance);
            notificationChannel.setShowBadge(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }


        // The title is always the app name, and only the body text varies per message.
        this.title = context.getString(R.string.app_name);
        this.when = System.currentTimeMillis();
    }

    private void messageOnly() {

        Intent i = new Intent().setClass(context, LaunchActivity.class);

        // The action is set to the current time, which makes each intent distinct under intent
        // matching. With request code 0 every time, this yields a new PendingIntent instead of an
        // earlier one with old extras.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setAction(Long.toString(System.currentTimeMillis()))
                .putExtra(NOTIFICATION_ID, message_id)
                .putExtra(NOTIFICATION_MESSAGE, message);

        // Immutable, since nothing needs to fill in this intent after it is posted.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, DEFAULT_CHANNEL_ID);
        builder.setWhen(when).setAutoCancel(true)
                .setTicker(message)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(ICON).setContentIntent(contentIntent)
                .setOngoing(false);

        // Every notification uses id 0, so a newer message replaces the one already shown.
        // Auto-cancel removes it once tapped.
        notificationManager.notify(0, builder.build());
    }

    private void messageAndModule() {
        // creates a notification that deeplinks the user to the module
        Intent notificationIntent = new Intent().setClass(this.context, LaunchActivity.class);
        // Same flags and unique action as messageOnly, plus the module id extra for the launch
        // screen to route on.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(NOTIFICATION_ID, message_id)
                .putExtra(NOTIFICATION_MESSAGE, message)
                .putExtra(NOTIFICATION_MODULE_ID, module_id)
                .setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, DEFAULT_CHANNEL_ID);
        builder.setWhen(when).setAutoCancel(true).setTicker(message)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(ICON).setContentIntent(contentIntent)
            .setOngoing(false);
        // Shares id 0 with messageOnly, so the two kinds also replace each other.
        notificationManager.notify(0, builder.build());
    }
}
