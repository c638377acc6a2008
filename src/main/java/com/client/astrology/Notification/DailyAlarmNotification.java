package com.client.astrology.Notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.client.astrology.R;
import com.client.astrology.SignSlider;

/**
 * Daily reminder receiver; builds its notification without a channel id.
 */
public class DailyAlarmNotification extends BroadcastReceiver {

    SharedPreferences prefs;
    String sign = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        if (!prefs.getString("sign", "").equalsIgnoreCase("")) {
            sign = prefs.getString("sign", "");
        } else {
            sign = "";
        }

        Intent notificationIntent = new Intent(context, SignSlider.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Shares request code 0 with AlarmSetNotification, so the two notifications open the same
        // one-shot PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // No channel id is given, so on API 26 and above the notification is posted without a
        // channel.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("Astrology")
                .setContentText("Check today's " + sign + " Horoscope")
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 differs from AlarmSetNotification's id 1, so both can be shown at once.
        notificationManager.notify(0, mBuilder.build());

    }
}
