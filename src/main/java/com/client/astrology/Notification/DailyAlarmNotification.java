/*
 * Broadcast receiver that posts "Check today's <sign> Horoscope" with the sign read from the
 * "data" preferences. Tapping it opens SignSlider. It uses notification id 0 on the
 * Personal_Notification channel with the default notification sound. Unlike AlarmSetNotification,
 * it leaves the stored reminder time untouched.
 */
package com.client.astrology.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.client.astrology.R;
import com.client.astrology.SignSlider;

/**
 * Daily reminder receiver; posts its notification on the Personal_Notification channel.
 */
public class DailyAlarmNotification extends BroadcastReceiver {

    SharedPreferences prefs;
    /**
     * Empty when no sign is stored, which leaves a double space in the text.
     */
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
        // Request code 0 differs from AlarmSetNotification's 1, so each notification has its own
        // one-shot PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        // The notification tone, where AlarmSetNotification uses the ringtone.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The builder may name a channel that does not exist yet; the channel only has to exist by
        // the time notify is called.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Personal_Notification")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("Astrology")
                .setContentText("Check today's " + sign + " Horoscope")
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification shows only on an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("Personal_Notification", "Astrology", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Id 0 differs from the ids 1 and 2 used elsewhere, so these notifications can show side
        // by side while a repeat replaces its own.
        notificationManager.notify(0, mBuilder.build());

    }
}
