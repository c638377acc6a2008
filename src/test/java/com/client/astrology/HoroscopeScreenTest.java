/*
 * Checks the horoscope screen under Robolectric. After a sync through FirstFragment, it opens
 * SignSlider and asserts the sign label, the date and description switchers, the spinner's period,
 * a card tap, a swipe and the wait message shown when data is missing. WithHoroscopeServer holds
 * the app's tasks until finishTasks. server.requests is cleared after the sync, so each test sees
 * only the requests the screen itself makes.
 */
package com.client.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.astrology.Database.AstrologyDB;
import com.client.astrology.Database.HoroscopeTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeScreenTest extends WithHoroscopeServer {

    /** Opens the app after a full sync, as a user reopening it after the first start. */
    private SignSlider openSynced() {
        // The sync must come first; opening the screen first would make it read empty tables.
        sync();
        return open();
    }

    private void sync() {
        // The fragment is used unattached and is handed the application context.
        new FirstFragment().horoscopeDataSync(context);
        finishTasks();
        // Drops the 48 sync requests so that later assertions count only the screen's own
        // requests.
        server.requests.clear();
    }

    private SignSlider open() {
        SignSlider app = Robolectric.buildActivity(SignSlider.class).setup().get();
        // Runs the work the activity posted during setup, so the first horoscope is already shown.
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }

    private static String shown(SignSlider app, int switcherId) {
        TextSwitcher switcher = app.findViewById(switcherId);
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }

    private static void pick(SignSlider app, int period) {
        ((Spinner) app.findViewById(R.id.spinner)).setSelection(period);
        // The selection listener fires through the main looper, so idle() delivers it before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HoroscopeTable horoTable() {
        return AstrologyDB.astroDB.horoTable;
    }

    @Test
    public void opensWithTwelveCardsAndAquariusHoroscopeOfToday() {
        SignSlider app = openSynced();

        RecyclerView cards = app.findViewById(R.id.recycler_view);
        assertEquals(12, cards.getAdapter().getItemCount());
        assertEquals("Aquarius", ((TextView) app.findViewById(R.id.tv_country_1)).getText().toString());
        // The expected date is read from the table, so the test does not depend on the server's
        // date text.
        assertEquals("Date : " + horoTable().getTodayDate("Aquarius"), shown(app, R.id.ts_place));
        assertEquals("Description : A fresh idea wins friends today; share it early.", shown(app, R.id.ts_description));
        assertEquals("Today", ((Spinner) app.findViewById(R.id.spinner)).getSelectedItem());
    }

    @Test
    public void tappingALaterCardShowsThatSignAndRequestsItsHoroscope() {
        sync();
        // Overwrites Pisces's stored date after the sync. The date is asserted before the fresh
        // request finishes, so it must come from the table.
        AstrologyDB.astroDB.getWritableDatabase().execSQL("UPDATE today_table SET date_today = ? WHERE sign_today = ?",
                new Object[]{"14 December 2026", "Pisces"});
        SignSlider app = open();
        RecyclerView cards = app.findViewById(R.id.recycler_view);

        // Position 1 is Pisces, the second sign; findViewByPosition returns null for a card that
        // is not laid out.
        cards.getLayoutManager().findViewByPosition(1).performClick();
        // One second of looper time lets the label fade and the switcher animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TextView label = app.findViewById(R.id.tv_country_2);
        assertEquals("Pisces", label.getText().toString());
        // An alpha of exactly 1 shows that the fade-in of the label has completed.
        assertEquals(1f, label.getAlpha(), 0f);
        assertEquals("Trust a quiet hunch about money and keep plans simple.", shown(app, R.id.ts_description));
        assertEquals("Date : 14 December 2026", shown(app, R.id.ts_place));
        // Robolectric's ViewAnimator shadow counts the shown child apart from the switcher, whose
        // images both go to the view that getNextView() names.
        ImageView background = (ImageView) ((ImageSwitcher) app.findViewById(R.id.ts_map)).getNextView();
        assertEquals(R.drawable.pisces_background, shadowOf(background.getDrawable()).getCreatedFromResId());
        View progress = app.findViewById(R.id.pbdesc);
        // The progress bar stays visible while the Pisces request is held in the paused executor.
        assertEquals(View.VISIBLE, progress.getVisibility());

        // Runs the held request and its result, after which the progress bar hides.
        finishTasks();
        assertEquals(Collections.singletonList("/horoscope/today/Pisces"), server.requests);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void aSwipeShowsTheSignThatStopsInTheActivePlace() {
        SignSlider app = openSynced();
        RecyclerView cards = app.findViewById(R.id.recycler_view);

        // Scrolls two card widths from Aquarius at position 0, so the cards stop with Aries,
        // position 2, in the active place.
        cards.smoothScrollBy(2 * app.getResources().getDimensionPixelSize(R.dimen.card_width), 0);
        // Two seconds covers the smooth scroll and the animations that follow it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Aries", ((TextView) app.findViewById(R.id.tv_country_2)).getText().toString());
        assertEquals("Energy runs high: finish the task you keep putting off.", shown(app, R.id.ts_description));
        finishTasks();
        assertEquals(Collections.singletonList("/horoscope/today/Aries"), server.requests);
    }

    @Test
    public void pickingWeekShowsTheActiveSignsWeek() {
        SignSlider app = openSynced();

        // Index 1 is Week, since index 0 is Today, as the first test shows.
        pick(app, 1);

        assertEquals("Date : " + horoTable().getWeekDate("Aquarius"), shown(app, R.id.ts_place));
        // The week's date is a range, so it contains a dash between two dates.
        assertTrue(shown(app, R.id.ts_place).contains(" - "));
        assertEquals("Description : Teamwork carries the week; midweek brings good news.", shown(app, R.id.ts_description));
    }

    @Test
    public void anEmptyDescriptionAsksToWait() {
        // Opened without a sync, so every table is empty.
        SignSlider app = open();
        View progress = app.findViewById(R.id.pbdesc);

        pick(app, 1);
        // With no week description stored, the screen shows this toast and keeps the progress bar
        // hidden.
        assertEquals("Wait while fetching data make sure you are connected to the internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());

        // Back on Today, the empty description shows the progress bar instead.
        pick(app, 0);
        assertEquals(View.VISIBLE, progress.getVisibility());
    }
}
