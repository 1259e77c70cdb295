package com.dalvivia.cbm.business.chat.utils;

import android.app.NotificationManager;
import android.content.Context;

import com.dalvivia.CbmApplication;

/**
 * The chat message notification. The message centre calls reset() when it comes to the front,
 * which clears the notification from the status bar.
 */
public class NotificationUtil {
    /** Id of the one chat notification in the status bar. */
    public static final int NOTIFICATION_ID = 1;

    private static final NotificationUtil instance = new NotificationUtil();

    private NotificationUtil() {
    }

    public static NotificationUtil getInstance() {
        return instance;
    }

    public void reset() {
        NotificationManager manager = (NotificationManager) CbmApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
