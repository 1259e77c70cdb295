// Stand-in for MagicWindow's mlink.YYBCallback (deep-link service, not available here).
package com.zxinsight.mlink;

import android.content.Context;

/** Told when there is no deferred link (from an app-store install) to follow. */
public interface YYBCallback {
    void onFailed(Context context);
}
