// Stand-in for MagicWindow's Session page statistics (deep-link service, not available here).
package com.zxinsight;

import android.content.Context;

/** Page visits are only recorded, in MLink.calls. */
public class Session {

    public static void onResume(Context context) {
        MLink.calls.add("Session.onResume(" + context.getClass().getSimpleName() + ")");
    }

    public static void onPause(Context context) {
        MLink.calls.add("Session.onPause(" + context.getClass().getSimpleName() + ")");
    }
}
