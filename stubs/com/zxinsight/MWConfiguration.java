// Stand-in for MagicWindow's MWConfiguration (deep-link service, not available here).
package com.zxinsight;

import android.content.Context;

public class MWConfiguration {

    final Context context;
    String channel;

    public MWConfiguration(Context context) {
        this.context = context.getApplicationContext();
    }

    public MWConfiguration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * Ignored here, like the next two settings; the library applies them.
     */
    public MWConfiguration setDebugModel(boolean debug) {
        return this;
    }

    public MWConfiguration setPageTrackWithFragment(boolean pageTrackWithFragment) {
        return this;
    }

    public MWConfiguration setSharePlatform(int sharePlatform) {
        return this;
    }
}
