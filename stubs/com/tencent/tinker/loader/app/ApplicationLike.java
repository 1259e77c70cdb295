// Stand-in for Tencent Tinker's loader.app.ApplicationLike (hot-patch service, not available here).
package com.tencent.tinker.loader.app;

/** The application as the patch loader sees it; nothing is patched here, so it carries nothing. */
public class ApplicationLike {
}
