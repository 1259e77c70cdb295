// Stand-in for MagicWindow's MagicWindowSDK (deep-link service, not available here).
package com.zxinsight;

public class MagicWindowSDK {

    public static void initSDK(MWConfiguration configuration) {
        MLink.calls.add("initSDK(" + configuration.channel + ")");
        MLink.getInstance(configuration.context);
    }

    public static MLink getMLink() {
        return MLink.getInstance(null);
    }
}
