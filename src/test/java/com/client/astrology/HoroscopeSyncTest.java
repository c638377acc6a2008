/*
 * Checks the sync path: the first launch fetching all four periods, the time-changed broadcast
 * choosing what to refetch from the login flag and the period markers, the behaviour with the
 * server stopped, and the table's update-or-insert by sign. Tasks run only at finishTasks, and
 * server.requests records each path the server received.
 */
package com.client.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.client.astrology.DataModel.GetHoroscopeData;
import com.client.astrology.Database.AstrologyDB;
import com.client.astrology.Database.HoroscopeTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeSyncTest extends WithHoroscopeServer {

    private SharedPreferences sync() {
        return context.getSharedPreferences("SYNC", Context.MODE_PRIVATE);
    }

    private HoroscopeTable horoTable() {
        return AstrologyDB.getGathaDB(context).horoTable;
    }

    /**
     * commit writes the login flag synchronously, before the broadcast is sent. idle() delivers
     * ACTION_TIME_CHANGED, and finishTasks then runs any sync it queued.
     */
    private void timeSet(boolean loggedIn) {
        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("isflagLogin", loggedIn).commit();
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        finishTasks();
    }

    private void assertAllFourStoredFor12Signs() {
        assertEquals(12, horoTable().getAllTodayData().size());
        assertEquals(12, horoTable().getAllWeekData().size());
        assertEquals(12, horoTable().getAllMonthData().size());
        assertEquals(12, horoTable().getAllYearData().size());
        // 48 is 4 periods times 12 signs, one request each.
        assertEquals(48, server.requests.size());
        assertTrue(sync().getBoolean("isSyncFirstTime", false));
    }

    @Test
    public void firstStartFetchesAllFourPeriodsAndRecordsTheSync() {
        Robolectric.buildActivity(SignSlider.class).setup();
        finishTasks();

        assertAllFourStoredFor12Signs();
        // The sign is lower-case, as spelled in FirstFragment's sunsign list.
        assertTrue(server.requests.contains("/horoscope/year/leo"));
        // Index 5 in sunsign order is Cancer.
        assertEquals("Cancer", horoTable().getAllMonthData().get(5).getSign());
        Calendar calendar = Calendar.getInstance();
        // Each marker must equal the current calendar value that onPostExecute stored.
        assertEquals(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)), sync().getString("last_sync_date_today", ""));
        assertEquals(String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)), sync().getString("last_sync_date_week", ""));
        assertEquals(String.valueOf(calendar.get(Calendar.MONTH) + 1), sync().getString("last_sync_date_month", ""));
        assertEquals(String.valueOf(calendar.get(Calendar.YEAR)), sync().getString("last_sync_date_year", ""));
    }

    @Test
    public void timeSetSendsNothingWhenNotLoggedIn() {
        timeSet(false);

        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void timeSetBeforeTheFirstSyncFetchesEverything() {
        // With no isSyncFirstTime flag, a logged-in time change fetches every period.
        timeSet(true);

        assertAllFourStoredFor12Signs();
    }

    @Test
    public void timeSetFetchesOnlyAStalePeriod() {
        Calendar calendar = Calendar.getInstance();
        // Only the week marker is off by one, so the week alone counts as stale.
        sync().edit().putBoolean("isSyncFirstTime", true)
                .putString("last_sync_date_today", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)))
                .putString("last_sync_date_week", String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR) + 1))
                .putString("last_sync_date_month", String.valueOf(calendar.get(Calendar.MONTH) + 1))
                .putString("last_sync_date_year", String.valueOf(calendar.get(Calendar.YEAR))).commit();

        timeSet(true);

        // Twelve requests is exactly one period for every sign.
        assertEquals(12, server.requests.size());
        for (String request : server.requests) {
            assertTrue(request, request.startsWith("/horoscope/week/"));
        }
        assertEquals(12, horoTable().getAllWeekData().size());
        // The sync rewrites the stale marker to the current week.
        assertEquals(String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)), sync().getString("last_sync_date_week", ""));
    }

    @Test
    public void withTheServerDownNothingIsStoredAndThePrefsStay() {
        // Stopped before the broadcast, so every request fails.
        server.stop();

        timeSet(true);

        assertTrue(horoTable().getAllTodayData().isEmpty());
        assertTrue(horoTable().getAllYearData().isEmpty());
        assertFalse(sync().getBoolean("isSyncFirstTime", false));
        // Every period failed, so no marker was written.
        assertFalse(sync().contains("last_sync_date_today"));
    }

    private static GetHoroscopeData horoscope(String sign, String description) {
        GetHoroscopeData data = new GetHoroscopeData();
        data.setSign(sign);
        data.setDate("12 December 2026");
        data.setDescription(description);
        return data;
    }

    @Test
    public void storeUpdatesAStoredSignInPlaceAndInsertsANewOne() {
        horoTable().syncTodayDatabase(Arrays.asList(horoscope("Aries", "old")));

        // Aries is stored a second time and leo for the first time.
        horoTable().syncTodayDatabase(Arrays.asList(horoscope("Aries", "new"), horoscope("leo", "bright")));

        // Two rows remain: Aries was updated in place and leo was added.
        assertEquals(2, horoTable().getAllTodayData().size());
        assertEquals("new", horoTable().getTodayDescription("Aries"));
        assertEquals("bright", horoTable().getTodayDescription("leo"));
        // The lookup is case-sensitive: Leo finds nothing, and a sign with no row gives an empty
        // string.
        assertEquals("", horoTable().getTodayDescription("Leo"));
        assertEquals("", horoTable().getTodayDate("Virgo"));
    }
}
