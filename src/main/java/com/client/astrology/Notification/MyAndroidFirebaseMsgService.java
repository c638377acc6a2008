package com.client.astrology.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.client.astrology.R;
import com.client.astrology.SignSlider;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

// Extending FirebaseMessagingService class in order to receive message in our app
public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    private static final String TAG = "MyAndroidFCMService";

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs on every service start, so each start posts a "Hi" notification.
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

    private void createNotification(String body) {
        showNotification(this, body);
    }

    /**
     * Posts body as notification 2 on the Personal_Notification channel, opening SignSlider; a new
     * message replaces the previous one. MyJobService posts through it too.
     */
    static void showNotification(Context context, String body) {
        Intent notificationIntent = new Intent(context, SignSlider.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel("Personal_Notification", "Astrology", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Personal_Notification")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("Astrology")
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(context).notify(2, mBuilder.build());
    }
}
