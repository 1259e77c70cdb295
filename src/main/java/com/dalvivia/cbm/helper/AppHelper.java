/*
 * Static helpers with no shared state: they launch another installed app, measure and format
 * Glide's photo cache on disk, group card digits in a text view as it changes, and render a view
 * into a drawable.
 */
package com.dalvivia.cbm.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalvivia.common.util.ToastUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Small jobs around other apps, the image cache and views.
 */
public class AppHelper {

    /**
     * Starts the app's launcher screen; when the app is not installed the message is shown.
     */
    public static void openApp(Context context, String packageName, String notInstalledMessage) {
        // Null when the package has no launcher entry, which includes an app that is not
        // installed.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtils.show(context, notInstalledMessage);
            return;
        }
        // NEW_TASK lets the launch work when the context passed in is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Size of the image disk cache, e.g. "1.250MB" or "0.000B".
     */
    public static String getCacheSize(Context context) {
        double size = folderSize(Glide.getPhotoCacheDir(context));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB. For example, 1,310,720
        // bytes becomes 1280 KB and then 1.25 MB, printed as 1.250MB; a terabyte or more stays in
        // GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.000").format(size) + units[unit];
    }

    /**
     * Recursive sum of file lengths. A missing path counts as 0, and a directory whose listFiles
     * returns null adds nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Groups the card number in the view by four digits as it is typed or set, e.g.
     * "6222020012345678" shows as "6222 0200 1234 5678".
     */
    public static void formatCardNumber(final TextView textView) {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips the existing spaces first, so regrouping always starts from the bare
                // characters, even after an edit in the middle.
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // Puts a space before every fourth character except the first, that is at
                    // index 4, 8 and 12.
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Replaces the text only when it differs. The replace fires this watcher again,
                // and on that pass the text already matches, which ends the loop.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        });
    }

    /**
     * Draws the view at its own measured size into a bitmap drawable.
     */
    public static Drawable viewToDrawable(View view) {
        // UNSPECIFIED lets the view take the size it wants, with no limit from a parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Clamped to at least 1x1 because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(view.getResources(), bitmap);
    }
}
