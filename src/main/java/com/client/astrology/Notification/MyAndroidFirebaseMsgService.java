package com.client.astrology.Notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

// Extending FirebaseMessagingService class in order to receive message in our app
public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    private static final String TAG = "MyAndroidFCMService";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on every service start; createNotification does nothing.
        createNotification("Hi");
    }

    // receive messages in onMessageReceived(...) method.
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

        // A notification without a body is logged but not passed on.
        if (remoteMessage.getNotification().getBody() != null) {
            createNotification(remoteMessage.getNotification().getBody());
        }
    }

    // Intentionally shows nothing
    private void createNotification(String body) {
    }
}
