/*
 * Drives GeTuiIntentService the way the GeTui SDK would, by calling its receive callbacks
 * directly. A transmitted JSON payload becomes notification 326, whose tap intent depends on the
 * payload's type field. A type 101 payload posts an EventBus event and shows no notification. A
 * client id is saved to the backend's devices list.
 */
package com.dalvivia.cbm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.dalvivia.cbm.LaunchTestBase;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.commonui.web.WebActivity;
import com.dalvivia.common.event.EventBus;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GeTuiIntentServiceTest extends LaunchTestBase {
    /**
     * setupService creates the service and runs onCreate before it is used as the callback target.
     * A new service is built for each test instance.
     */
    private final GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Delivers the JSON as a message payload, then reads notification 326. It returns the Intent
     * the notification's tap PendingIntent was made from, or null when no such notification was
     * posted.
     */
    private Intent push(String json) {
        GTTransmitMessage message = new GTTransmitMessage();
        message.setPayload(json.getBytes());
        service.onReceiveMessageData(service, message);
        Notification shown = shadowOf(notifications).getNotification(326);
        // getSavedIntent recovers the Intent wrapped in the PendingIntent, so the test can check
        // where a tap would lead without firing it.
        return shown == null ? null : shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void pushesBecomeNotificationsThatOpenWhatTheirTypeSays() {
        Intent web = push("{\"title\":\"夏日特惠\",\"content\":\"全场9.9起\",\"type\":\"1\",\"url\":\"http://x/sale\"}");
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://x/sale", web.getStringExtra("url"));
        assertEquals("夏日特惠", shadowOf(shadowOf(notifications).getNotification(326)).getContentTitle());

        // This push reuses id 326 and replaces the first notification, so push() reads the new
        // one.
        Intent wish = push("{\"title\":\"心愿单上新\",\"content\":\"有新商品\",\"type\":\"2\",\"jump\":\"wish\"}");
        assertEquals(MainActivity.class.getName(), wish.getComponent().getClassName());
        // A default of 0 makes a missing tab extra fail the check rather than pass by accident.
        assertEquals(R.id.rb_bar_wish, wish.getIntExtra("tab", 0));
    }

    @Test
    public void patchPushPostsItsEventWithoutANotification() throws Exception {
        List<String> patches = new ArrayList<>();
        // The subscription must exist before the push, or the event has nowhere to go.
        EventBus.getInstance().subscribe("tag_tinker_patch_get", String.class).setCallback(patches::add);

        // Each test runs in a fresh application, so a null here means this push posted no
        // notification.
        assertNull(push("{\"title\":\"\",\"content\":\"\",\"type\":\"101\"}"));
        // EventBus delivers through the main looper, so settle is given a condition that holds
        // only once the event has arrived.
        settle(() -> !patches.isEmpty());
        // Exactly one event is expected: a single push must not post twice.
        assertEquals(1, patches.size());
    }

    @Test
    public void clientIdIsSavedToTheBackend() {
        service.onReceiveClientId(service, "cid-42");
        // getui/save.do appends a devices row holding the request's getuiToken and type. The check
        // expects index 0 to be the row from this call.
        JSONArray devices = backend.data().getJSONArray("devices");
        assertEquals("cid-42", devices.getJSONObject(0).getString("getuiToken"));
        assertEquals(1, devices.getJSONObject(0).getIntValue("type"));
    }
}
