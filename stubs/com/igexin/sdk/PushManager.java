// Stand-in for GeTui push's PushManager (push service, not available here).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * No push server is reached. initialize starts the app's push service; once the app's
 * GTIntentService subclass is registered as well, that service is started with a client id
 * (fixed for the app). Every call is recorded in {@link #calls}.
 */
public class PushManager {

    /** What the app asked, in order, e.g. "initialize(GeTuiPushService)". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class userPushService) {
        calls.add("initialize(" + userPushService.getSimpleName() + ")");
        context.startService(new Intent(context, userPushService));
        initialized = true;
        handClientId(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        calls.add("registerPushIntentService(" + service.getSimpleName() + ")");
        intentService = service;
        handClientId(context);
    }

    /** The client id this app gets: 32 hex characters made from its package name. */
    public String getClientid(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
    }

    private void handClientId(Context context) {
        if (initialized && intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
        }
    }
}
