package com.dalvivia.cbm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app from the manifest (TestCbmApplication) against the backend stand-in, reseeded for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchTestBase {
    protected static BackendServer backend;

    @Before
    public void freshBackend() throws Exception {
        backend = BackendServer.shared();
        backend.reset();
    }

    /** Runs the main looper, letting the clock go in 0.1 s steps, until the condition holds (at most 10 s). */
    protected static void settle(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The next activity started from anywhere in the app, waiting for it if needed. */
    protected static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
