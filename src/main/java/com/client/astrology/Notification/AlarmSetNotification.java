/*
 * Broadcast receiver that, on its broadcast, reads the saved sign from the "data" preferences and
 * posts a high-priority notification naming it. Tapping the notification opens SignSlider. It then
 * blanks the stored reminder hour and minute, so the reminder reads as unset afterwards. On API 26
 * and later it first creates the Personal_Notification channel, which it shares with
 * DailyAlarmNotification.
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
import androidx.core.app.NotificationManagerCompat;

import com.client.astrology.R;
import com.client.astrology.SignSlider;

public class AlarmSetNotification extends BroadcastReceiver {
    SharedPreferences prefs;
    /**
     * Stays empty when no sign is stored, so the text becomes "Check your  Horoscope details" with
     * two spaces.
     */
    String sign = "";

    /**
     * Creating a channel whose id already exists adds no second channel, so creating it on each
     * broadcast is harmless.
     */
    private static final String channelId = "Personal_Notification";
    private static final String channelName = "Astrology";
    private static final String channel_desc = "Astrology Notification";
    /**
     * Used as both the notification id and the PendingIntent request code; a later broadcast
     * replaces the notification already shown with id 1.
     */
    private final int Notification_Id = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key and a stored empty string both leave sign empty.
        if (!prefs.getString("sign", "").equalsIgnoreCase("")) {
            sign = prefs.getString("sign", "");
        } else {
            sign = "";
        }

        Intent notificationIntent = new Intent(context, SignSlider.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification id as request code keeps this one-shot PendingIntent apart from
        // DailyAlarmNotification's, which has the same intent; FLAG_ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Notification_Id, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channel_desc);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // This is the ringtone, not the notification tone; on API 26 and later the channel's own
        // sound and importance apply instead of setSound and setPriority.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("Astrology")
                .setContentText("Check your " + sign + " Horoscope details")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        notificationManagerCompat.notify(Notification_Id, mBuilder.build());

        // Writes empty strings instead of removing the keys, so a reader using an "" default sees
        // the same value either way.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("reminder_hour", "");
        editor.putString("reminder_minute", "");
        editor.commit();
        editor.apply();

    }
}
