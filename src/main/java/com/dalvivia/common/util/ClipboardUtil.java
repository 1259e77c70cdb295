/*
 * Reads and writes plain text on the system clipboard through the ClipboardManager service.
 */
package com.dalvivia.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    public static void setClipboardText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The null label leaves the clip unlabeled, and the new clip replaces whatever the
        // clipboard held.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The text of the first clip item, or null when the clipboard holds nothing. */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // getText can still be null when the first item holds a URI or an intent instead of text.
        return clip.getItemAt(0).getText();
    }
}
