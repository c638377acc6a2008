package com.client.astrology;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.client.astrology.Database.AstrologyDB;
import com.client.astrology.utils.Constants;

import horoscope.HoroscopeServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.net.URI;

/**
 * Runs the horoscope server stand-in where horoscope.api points, and holds the app's AsyncTasks
 * until finishTasks() runs them.
 */
public abstract class WithHoroscopeServer {

    protected final Context context = RuntimeEnvironment.getApplication();
    protected final PausedExecutorService background = new PausedExecutorService();
    protected HoroscopeServer server;

    @Before
    public void startServer() throws IOException {
        // The shared database outlives each test's application and files.
        AstrologyDB.astroDB = null;
        // AsyncTasks queue here and run only when finishTasks() calls runAll().
        ShadowPausedAsyncTask.overrideExecutor(background);
        server = HoroscopeServer.start(URI.create(Constants.HOROSCOPE_API).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // Drops any tasks a test left queued.
        background.shutdownNow();
    }

    /** Runs the queued tasks' background work, then their results on the main thread. */
    protected void finishTasks() {
        // Background work runs first because it posts onPostExecute to the main looper, which
        // idle() then runs.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
