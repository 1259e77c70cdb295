/*
 * Checks how EventBus delivers events. A post reaches only callbacks subscribed under the same tag
 * whose declared type the event matches, and it arrives only when the main looper runs. Delivery
 * stops after unsubscribe. A post from another thread is still delivered on the main thread.
 */
package com.dalvivia.common.event;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void aPostUnderATagReachesTheSubscribersOfThatTagAndType() {
        final List<Object> received = new ArrayList<>();
        EventSubscriber<String> subscriber = EventBus.getInstance().subscribe("tag_names", String.class);
        subscriber.setCallback(new EventSubscriber.EventCallback<String>() {
            @Override
            public void call(String event) {
                received.add(event);
            }
        });
        // This raw callback listens on a different tag. If a post ever reached it, "other tag"
        // would show up in received and the check below would fail.
        EventBus.getInstance().subscribe("tag_other", String.class).setCallback(new EventSubscriber.EventCallback() {
            @Override
            public void call(Object o) {
                received.add("other tag");
            }
        });

        EventBus.getInstance().post("tag_names", "a");
        // The Integer goes out under the same tag but is skipped, because the subscriber declared
        // String.
        EventBus.getInstance().post("tag_names", 5); // not a String: not for this subscriber
        // Nothing has arrived yet because delivery is queued on the main looper. idle() runs those
        // queued tasks.
        assertTrue(received.isEmpty()); // delivered through the main looper
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("a"), received);

        EventBus.getInstance().unsubscribe(subscriber);
        EventBus.getInstance().post("tag_names", "d");
        shadowOf(getMainLooper()).idle();
        // The count stays at 1: "d" was posted after unsubscribe and never reaches the callback.
        assertEquals(1, received.size());
    }

    @Test
    public void aPostFromAWorkerThreadIsDeliveredOnTheMainThread() throws InterruptedException {
        final List<Thread> threads = new ArrayList<>();
        EventBus.getInstance().subscribe("tag_worker", String.class).setCallback(new EventSubscriber.EventCallback<String>() {
            @Override
            public void call(String event) {
                threads.add(Thread.currentThread());
            }
        });
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().post("tag_worker", "");
            }
        });
        worker.start();
        // join makes sure the post has been queued before the main looper is run, so idle() finds
        // it.
        worker.join();
        shadowOf(getMainLooper()).idle();
        // The callback ran on the main looper's thread, not on the worker.
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread()), threads);
    }
}
