/*
 * Launches the app's launcher activity under Robolectric against BackendServer and follows each
 * activity that screen starts, for at most eight launches, printing every screen reached. When a
 * screen starts nothing but has btn_go, the walk pages through its ViewPager and presses the
 * button before waiting again. On the last screen it taps four bottom tabs and prints the fragment
 * each one shows in R.id.content. print writes each line to stdout and to a buffer, which is saved
 * to target/start-app.txt at the end.
 */
package com.dalvivia.cbm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the backend stand-in, launches the manifest's launcher
 * activity under Robolectric and walks a first start as a user would, writing the screens reached
 * to target/start-app.txt. Run: mvn -q test -Dtest=StartApp && cat target/start-app.txt
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Collects every printed line so the whole run can be written to the file in one go after the
     * walk.
     */
    private final StringBuilder out = new StringBuilder();

    /**
     * Runs once before the class, so the server already exists when the application is created for
     * the test.
     */
    @BeforeClass
    public static void startBackend() throws IOException {
        BackendServer.shared();
    }

    @Test
    public void firstStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        print("backend stand-in at " + System.getProperty("cbm.api.base_url"));
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each pass launches the intent the previous screen started. The loop ends when a screen
        // starts nothing within its wait, or after eight launches, so a cycle of redirects cannot
        // loop forever. screen keeps the last activity launched, and the tab walk below uses it.
        for (int step = 0; next != null && step < 8; step++) {
            screen = launch(next);
            print("screen: " + screen.getClass().getSimpleName());
            // Waits 80 steps, which is 8 s of looper clock (80 × 0.1 s) plus 2 s of real sleep,
            // for the screen to start another one.
            next = settle(app, 80);
            if (next == null && screen.findViewById(R.id.btn_go) != null) {
                ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
                // Starts at page 1 because page 0 is already shown. With a three-page adapter this
                // prints guide pages 2 and 3.
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page);
                    print("  guide page " + (page + 1));
                }
                screen.findViewById(R.id.btn_go).performClick();
                next = settle(app, 80);
            }
        }
        // Home comes last, so the walk ends back on the first tab. If the final screen has no tab
        // bar, the break stops at the first missing button.
        int[] tabs = {R.id.rb_bar_wish, R.id.rb_bar_cart, R.id.rb_bar_user, R.id.rb_bar_home};
        for (int tab : tabs) {
            View button = screen.findViewById(tab);
            if (button == null) {
                break;
            }
            button.performClick();
            // One second of clock per tab. Any activity started meanwhile is taken off the list
            // and ignored.
            settle(app, 10);
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // Only the fragment in the content container that is not hidden is printed, which
                // is the one the tab shows.
                if (f.getId() == R.id.content && !f.isHidden()) {
                    print("  tab " + app.getResources().getResourceEntryName(tab) + ": " + f.getClass().getSimpleName());
                }
            }
        }
        try (FileWriter writer = new FileWriter(new File("target/start-app.txt"))) {
            writer.write(out.toString());
        }
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        // Looks up the component's class by reflection. setup() then takes the activity through
        // create, start and resume, so its views exist when the caller inspects them.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets background requests answer and the clock run (steps of 0.1 s) until a screen is started. */
    private Intent settle(Application app, int steps) throws InterruptedException {
        // Each step sleeps 25 ms of real time so background threads can answer, then moves the
        // main looper's clock 100 ms. Intents without a component are skipped, but they are still
        // taken off the started list.
        for (int i = 0; i < steps; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
        }
        return null;
    }

    /**
     * Depth-first search in pre-order, starting with the view itself. Returns the first match, or
     * null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(String line) {
        System.out.println(line);
        out.append(line).append('\n');
    }
}
