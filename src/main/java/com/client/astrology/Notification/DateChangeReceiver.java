/*
 * Broadcast receiver that decides which horoscope periods to fetch again. A time-change broadcast
 * goes straight to callapi; any other action goes there only while a network is connected. callapi
 * does nothing unless isflagLogin is true in "data". It compares the current week, year, day of
 * month and month with the last-sync values in "SYNC". For each value that differs it calls the
 * matching FirstFragment sync method. If isSyncFirstTime is not set, it runs horoscopeDataSync
 * instead. The fields are shared between onReceive and callapi.
 */
package com.client.astrology.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.client.astrology.FirstFragment;

import java.util.Calendar;

public class DateChangeReceiver extends BroadcastReceiver {
    SharedPreferences sync;
    SharedPreferences prefs;

    /**
     * Last-synced values read from "SYNC", or 0 when a key is empty or missing.
     */
    int today_date;
    int week_date;
    int month_date;
    int year_date;

    /**
     * Current calendar values, filled at the start of callapi.
     */
    int week;
    int year;
    int today;
    int month;

    SharedPreferences.Editor editor;

    /**
     * Wraps the receiver's context only so it can reach the connectivity service.
     */
    public class ServiceManager extends ContextWrapper {

        public ServiceManager(Context base) {
            super(base);
        }

        /**
         * Check if there is any connectivity
         *
         * @return is Network Available or not
         */
        public boolean isNetworkAvailable() {
            ConnectivityManager manager = (ConnectivityManager)
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo gives null when there is no default network, which counts as
            // unavailable here.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            boolean isAvailable = false;
            if (networkInfo != null && networkInfo.isConnected()) {
                isAvailable = true;
            }
            return isAvailable;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sync = context.getSharedPreferences("SYNC", Context.MODE_PRIVATE);
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // A time change skips the network check; every other action needs a connected network.
        if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED)) {
            callapi(context);
        } else if (checkInternet(context)) {
            callapi(context);
        }
    }

    boolean checkInternet(Context context) {
        ServiceManager serviceManager = new ServiceManager(context);
        if (serviceManager.isNetworkAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Relies on sync and prefs being set by onReceive first; if it runs before that they are still
     * null.
     */
    public void callapi(Context context) {

        Calendar calendar = Calendar.getInstance();
        // WEEK_OF_YEAR follows the default locale's week rules.
        week = calendar.get(Calendar.WEEK_OF_YEAR);
        year = calendar.get(Calendar.YEAR);
        today = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so January gives 1.
        month = calendar.get(Calendar.MONTH) + 1;

        if (prefs.getBoolean("isflagLogin", false)) {
            // Week, year, day and month are all at least 1, so the default of 0 always differs and
            // forces that period's sync.
            if (sync.getString("last_sync_date_today", "").equalsIgnoreCase("")) {
                today_date = 0;
            } else {
                // Throws NumberFormatException if the stored text is not an integer.
                today_date = Integer.parseInt(sync.getString("last_sync_date_today", ""));
            }

            if (sync.getString("last_sync_date_week", "").equalsIgnoreCase("")) {
                week_date = 0;
            } else {
                week_date = Integer.parseInt(sync.getString("last_sync_date_week", ""));
            }

            if (sync.getString("last_sync_date_month", "").equalsIgnoreCase("")) {
                month_date = 0;
            } else {
                month_date = Integer.parseInt(sync.getString("last_sync_date_month", ""));
            }

            if (sync.getString("last_sync_date_year", "").equalsIgnoreCase("")) {
                year_date = 0;
            } else {
                year_date = Integer.parseInt(sync.getString("last_sync_date_year", ""));
            }
            String current_time = week + ":" + week_date + "\n" + year + ":" + year_date + "\n" + month + ":" + month_date + "\n" + today + ":" + today_date;
            Log.d("current_time", current_time);

            FirstFragment firstFragment = new FirstFragment();
            // Example: on 3 March, with stored day 2 and the other stored values unchanged, only
            // horoscopeDailySync runs.
            if (sync.getBoolean("isSyncFirstTime", false)) {
                if (week != week_date) {
                    firstFragment.horoscopeWeekSync(context);
                }
                if (year != year_date) {
                    firstFragment.horoscopeYearSync(context);
                }
                if (today != today_date) {
                    firstFragment.horoscopeDailySync(context);
                }
                if (month != month_date) {
                    firstFragment.horoscopeMonthSync(context);
                }
            } else {
                // No first sync has been recorded, so everything is fetched at once.
                firstFragment.horoscopeDataSync(context);
            }
        }
    }
}
