/*
 * Fetches the horoscopes of the twelve signs for one or more periods from the horoscope server,
 * writes them into the horoscope tables and records in the SYNC preferences when each period was
 * synced. Each public method starts a HoroscopeSync task with period names. The task's background
 * half calls the MainActivity request synchronously once per sign. Its main-thread half then
 * stores each period that arrived complete and writes that period's marker. If any reply for a
 * period is missing or is not valid JSON, the whole period is dropped, so no partial list is
 * stored. isSyncFirstTime is set only when one call asked for all four periods and all four
 * succeeded.
 */
package com.client.astrology;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.client.astrology.DataModel.GetHoroscopeData;
import com.client.astrology.Database.AstrologyDB;
import com.client.astrology.Database.HoroscopeTable;
import com.client.astrology.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches the horoscopes of all 12 signs from the horoscope server and stores them in AstrologyDB.
 * It is never attached, so each sync uses the context it is given.
 */
public class FirstFragment extends Fragment {

    /** Spelled as MainActivity.sunsign, the keys that the screen reads back. */
    private static final String[] sunsign = {"Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer", "leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn"};

    /**
     * Fetches all four periods; SYNC isSyncFirstTime is set only once all four are stored.
     */
    public void horoscopeDataSync(Context context) {
        // The four names must go into one task so that onPostExecute sees periods == 4; four
        // separate single-period calls would each have periods 1 and never set the flag.
        new HoroscopeSync(context).execute("Today", "Week", "Month", "Year");
    }

    /**
     * Each single-period sync refreshes one table and its last_sync_date key, and never touches
     * isSyncFirstTime.
     */
    public void horoscopeDailySync(Context context) {
        new HoroscopeSync(context).execute("Today");
    }

    public void horoscopeWeekSync(Context context) {
        new HoroscopeSync(context).execute("Week");
    }

    public void horoscopeMonthSync(Context context) {
        new HoroscopeSync(context).execute("Month");
    }

    public void horoscopeYearSync(Context context) {
        new HoroscopeSync(context).execute("Year");
    }

    /**
     * Fetches each given period for the 12 signs off the main thread, then stores each period
     * whose 12 replies all arrived as JSON and records its sync. A failed period stores nothing.
     */
    private static class HoroscopeSync extends AsyncTask<String, Integer, Map<String, ArrayList<GetHoroscopeData>>> {

        /**
         * Used only in onPostExecute, on the main thread, to reach the database and the
         * preferences.
         */
        private final Context context;
        // Only its doInBackground runs, in this task's thread; its fragment is never shown.
        private final MainActivity.HttpGetRequest request = new MainActivity().new HttpGetRequest();
        /**
         * Set in doInBackground and compared in onPostExecute.
         */
        private int periods;

        HoroscopeSync(Context context) {
            this.context = context;
        }

        @Override
        protected Map<String, ArrayList<GetHoroscopeData>> doInBackground(String... params) {
            // Stored before any fetch so that onPostExecute can tell a failed period in a full
            // sync from a shorter request: with four names and one failure, periods is 4 and
            // fetched has 3 entries, so the flag stays unset.
            periods = params.length;
            // Insertion order keeps the periods in the order they were given, so the stores run in
            // that order.
            Map<String, ArrayList<GetHoroscopeData>> fetched = new LinkedHashMap<>();
            for (String period : params) {
                ArrayList<GetHoroscopeData> list = fetch(period);
                // A failed period is left out rather than stored as an empty list, so its table
                // keeps its old rows.
                if (list != null) {
                    fetched.put(period, list);
                }
            }
            return fetched;
        }

        /**
         * Requests the signs in sunsign order, so list indexes follow that array; for example,
         * index 5 is Cancer. It returns null at the first null reply or JSON error and discards
         * the replies it has already parsed.
         */
        private ArrayList<GetHoroscopeData> fetch(String period) {
            ArrayList<GetHoroscopeData> list = new ArrayList<>();
            for (String sign : sunsign) {
                // Calling the request's doInBackground directly runs the HTTP call on this task's
                // background thread. The address is the period's base plus the sign exactly as
                // spelled in sunsign, for example the today address followed by leo.
                String result = request.doInBackground(url(period) + sign);
                if (result == null) {
                    return null;
                }
                try {
                    // getString throws if date or horoscope is missing, which lands in the catch
                    // and fails the whole period.
                    JSONObject jsonResult = new JSONObject(result);
                    GetHoroscopeData data = new GetHoroscopeData();
                    data.setSign(sign);
                    data.setDate(jsonResult.getString("date"));
                    data.setDescription(jsonResult.getString("horoscope"));
                    list.add(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return list;
        }

        /**
         * Any name other than the first three maps to the year address.
         */
        private static String url(String period) {
            switch (period) {
                case "Today":
                    return Constants.HOROSCOPE_TODAY_URL;
                case "Week":
                    return Constants.HOROSCOPE_WEEK_URL;
                case "Month":
                    return Constants.HOROSCOPE_MONTH_URL;
                default:
                    return Constants.HOROSCOPE_YEAR_URL;
            }
        }

        @Override
        protected void onPostExecute(Map<String, ArrayList<GetHoroscopeData>> fetched) {
            HoroscopeTable horoTable = AstrologyDB.getGathaDB(context).horoTable;
            SharedPreferences.Editor editor = context.getSharedPreferences("SYNC", Context.MODE_PRIVATE).edit();
            // The same calendar values that DateChangeReceiver.callapi compares with.
            Calendar calendar = Calendar.getInstance();
            // Only periods that arrived are stored, and each store is followed by its own marker,
            // so a failed period keeps both its old rows and its old marker.
            for (Map.Entry<String, ArrayList<GetHoroscopeData>> entry : fetched.entrySet()) {
                switch (entry.getKey()) {
                    case "Today":
                        horoTable.syncTodayDatabase(entry.getValue());
                        // Stores only the day of the month, for example 14 on the fourteenth, not
                        // a full date.
                        editor.putString("last_sync_date_today", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                        break;
                    case "Week":
                        horoTable.syncWeekDatabase(entry.getValue());
                        editor.putString("last_sync_date_week", String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)));
                        break;
                    case "Month":
                        horoTable.syncMonthDatabase(entry.getValue());
                        // Calendar months count from 0, so the +1 stores January as 1.
                        editor.putString("last_sync_date_month", String.valueOf(calendar.get(Calendar.MONTH) + 1));
                        break;
                    case "Year":
                        horoTable.syncYearDatabase(entry.getValue());
                        editor.putString("last_sync_date_year", String.valueOf(calendar.get(Calendar.YEAR)));
                        break;
                }
            }
            // Set only when four periods were asked for and all four were fetched.
            if (periods == 4 && fetched.size() == 4) {
                editor.putBoolean("isSyncFirstTime", true);
            }
            // apply commits the whole batch at once and writes it to disk asynchronously; when
            // nothing was fetched and the flag stays unset, the batch is empty.
            editor.apply();
        }
    }
}
