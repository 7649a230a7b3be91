/*
 * Receives Firebase push messages and hands each one to a MessageHandler built on this service's
 * context, after the app component has filled the handler's injected fields.
 */
package com.renbera.helpers.messaging;

import com.renbera.di.components.AppComponent;
import com.renbera.general.Aware3Application;
import com.renbera.general.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessageReceiver extends FirebaseMessagingService  {

    private final String TAG = MessageReceiver.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        LogUtils.logFirebaseRemoteMessage(message, TAG, "MessageReceiver -> onMessageReceived");

        // When the application context is unavailable, the message is only logged and then
        // dropped.
        if (Aware3Application.getAppContext() != null) {
            AppComponent appComponent = Aware3Application.getAppContext().getAppComponent();
            MessageHandler handler = new MessageHandler(this);
            // Injection has to come before execute, because execute reads the injected chat
            // manager.
            appComponent.inject(handler);
            handler.process(message).execute();
        }
    }
}
