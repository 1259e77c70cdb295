package com.dalvivia.cbm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.network.ApiClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app from the manifest against the backend stand-in, reseeded for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.shared();
        ApiClient.reset();
    }

    @Before
    public void freshState() throws Exception {
        backend.reset();
        // the application keeps the first instance it sees; each test has a new one
        Field instance = CbmApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, RuntimeEnvironment.getApplication());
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
