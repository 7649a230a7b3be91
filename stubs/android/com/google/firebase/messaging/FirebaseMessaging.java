package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging, which no Maven
 * registry serves): topic subscriptions kept in memory. {@link FirebaseMessagingService} drops a
 * topic message ("from" = "/topics/NAME") unless this device is subscribed to that topic.
 */
public class FirebaseMessaging {
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static FirebaseMessaging instance;

    private final Set<String> topics = new HashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** Throws IllegalArgumentException for a name that FCM does not accept, as the library does. */
    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(checked(topic));
        }
        // Done at once in memory; FCM completes the task after the server registers the
        // subscription.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        synchronized (topics) {
            topics.remove(checked(topic));
        }
        return Tasks.forResult(null);
    }

    boolean isSubscribed(String topic) {
        synchronized (topics) {
            return topics.contains(topic);
        }
    }

    private static String checked(String topic) {
        if (topic != null && topic.startsWith("/topics/")) {
            topic = topic.substring("/topics/".length());
        }
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            throw new IllegalArgumentException("Invalid topic name: " + topic);
        }
        return topic;
    }
}
