// Stand-in for Umeng share's Config (share service, not available here).
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG;
    public static boolean isJumptoAppStore;
}
