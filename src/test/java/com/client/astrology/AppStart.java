/*
 * Runs the app end to end under Robolectric against a local horoscope server: a first launch
 * triggers the full sync, and the test waits for it to finish. A second launch then reads the
 * stored data. The test prints the sign, date, description and period the screen shows, and saves
 * a PNG of the window.
 */
package com.client.astrology;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.client.astrology.utils.Constants;

import horoscope.HoroscopeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.net.URI;

/**
 * The app's start (README): does the host's part only. It starts the horoscope server stand-in,
 * launches SignSlider as the phone would, lets the first start's sync finish, launches SignSlider
 * again as a user reopening the app, prints what the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Takes the port from the same base address the app requests, so the server and the app
        // agree on it.
        HoroscopeServer server = HoroscopeServer.start(URI.create(Constants.HOROSCOPE_API).getPort());
        try {
            SignSlider first = Robolectric.buildActivity(SignSlider.class).setup().get();
            // Polls for up to 30 seconds. The real sleep gives the sync's background thread time
            // to run, and idle() runs the main-thread half that writes isSyncFirstTime. If time
            // runs out, the test goes on without the flag.
            long end = System.currentTimeMillis() + 30000;
            while (!first.getSharedPreferences("SYNC", Context.MODE_PRIVATE).getBoolean("isSyncFirstTime", false)
                    && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // This launch finds isSyncFirstTime already set, as an app reopened after its first
            // start would.
            SignSlider app = Robolectric.buildActivity(SignSlider.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Sign:        " + ((TextView) app.findViewById(R.id.tv_country_1)).getText());
            System.out.println(text(app, R.id.ts_place));
            System.out.println(text(app, R.id.ts_description));
            System.out.println("Period:      " + ((Spinner) app.findViewById(R.id.spinner)).getSelectedItem());

            View screen = app.getWindow().getDecorView();
            // createBitmap throws on a zero width or height, so this relies on setup() having
            // already laid out the decor view.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target folder must already
            // exist or the stream throws.
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot:  target/screenshot.png");
        } finally {
            // Stopping the server in finally frees the port even if a step throws, so a later run
            // can start it again.
            server.stop();
        }
    }

    private static CharSequence text(SignSlider app, int id) {
        // The switcher's current child is the TextView that is shown now.
        return ((TextView) ((TextSwitcher) app.findViewById(id)).getCurrentView()).getText();
    }
}
