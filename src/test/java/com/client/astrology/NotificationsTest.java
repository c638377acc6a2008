/*
 * Checks the app's notification paths under Robolectric: the reminder and daily alarm receivers,
 * the push message service, the token refresh log and the job service. It reads posted
 * notifications through ShadowNotificationManager. The "data" preferences carry the sign and
 * reminder time that each test sets before it triggers a receiver.
 */
package com.client.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.client.astrology.Notification.AlarmSetNotification;
import com.client.astrology.Notification.DailyAlarmNotification;
import com.client.astrology.Notification.FirebaseIDService;
import com.client.astrology.Notification.MyAndroidFirebaseMsgService;
import com.client.astrology.Notification.MyJobService;
import com.firebase.jobdispatcher.JobParameters;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);
    private final SharedPreferences data = context.getSharedPreferences("data", Context.MODE_PRIVATE);

    private static String text(Notification notification) {
        // Reads the notification's content text; this throws NullPointerException if no text was
        // set.
        return notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private void alarm(Class<?> receiver) {
        // Sends an explicit intent to the receiver class, as a fired alarm would, and idles so
        // that the receiver runs.
        context.sendBroadcast(new Intent(context, receiver));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderNamesTheSignOpensTheAppAndClearsTheReminderTime() {
        // commit stores the values before the broadcast reads them.
        data.edit().putString("sign", "Leo").putString("reminder_hour", "7").putString("reminder_minute", "30").commit();

        alarm(AlarmSetNotification.class);

        // The reminder is posted with id 1.
        Notification reminder = notifications.getNotification(1);
        assertEquals("Check your Leo Horoscope details", text(reminder));
        assertEquals("Personal_Notification", reminder.getChannelId());
        // Tapping the reminder opens SignSlider.
        assertEquals(SignSlider.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        // The reminder time is cleared to empty strings rather than removed.
        assertEquals("", data.getString("reminder_hour", null));
        assertEquals("", data.getString("reminder_minute", null));

        data.edit().remove("sign").commit();
        alarm(AlarmSetNotification.class);
        // With no sign stored, the text has an empty gap, which leaves two spaces.
        assertEquals("Check your  Horoscope details", text(notifications.getNotification(1)));
    }

    @Test
    public void dailyAlarmNamesTheSign() {
        data.edit().putString("sign", "Aries").commit();

        alarm(DailyAlarmNotification.class);

        // The daily notification is posted with id 0.
        Notification daily = notifications.getNotification(0);
        assertEquals("Check today's Aries Horoscope", text(daily));
        // Its channel is registered with the name Astrology.
        assertEquals("Astrology", manager.getNotificationChannel(daily.getChannelId()).getName());
    }

    @Test
    public void aPushMessageBodyIsShownAndADataOnlyMessageIsNot() {
        // Creating the service already posts one "Hi" notification.
        MyAndroidFirebaseMsgService service = Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get();
        assertEquals(1, notifications.size());
        assertEquals("Hi", text(notifications.getAllNotifications().get(0)));

        // A message without a body adds nothing, so the count stays at one.
        service.onMessageReceived(new RemoteMessage("sender", null));
        assertEquals(1, notifications.size());
        assertEquals("Hi", text(notifications.getAllNotifications().get(0)));

        // A message with a body is posted with that body as its text, on the Personal_Notification
        // channel.
        service.onMessageReceived(new RemoteMessage("sender", "Your weekly horoscope is ready"));
        Notification push = notifications.getAllNotifications().get(0);
        assertEquals("Your weekly horoscope is ready", text(push));
        assertEquals("Personal_Notification", push.getChannelId());
    }

    @Test
    public void aTokenRefreshLogsTheToken() {
        Robolectric.buildService(FirebaseIDService.class).create().get().onTokenRefresh();

        // The log line ends with the token that FirebaseInstanceId returns.
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
                ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void aStartedJobSaysHiAndCancelsTheAppsJobs() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Schedules a pending job with id 7 so that the cancellation can be observed.
        scheduler.schedule(new JobInfo.Builder(7, new ComponentName(context, SignSlider.class))
                .setMinimumLatency(60000).build());
        MyJobService service = Robolectric.buildService(MyJobService.class).create().get();

        // onStartJob returns false and posts "Hi".
        assertFalse(service.onStartJob(new JobParameters()));
        assertEquals("Hi", text(notifications.getAllNotifications().get(0)));
        // Starting the job cancelled every job the app had pending.
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        // onStopJob returns true.
        assertTrue(service.onStopJob(new JobParameters()));
    }
}
