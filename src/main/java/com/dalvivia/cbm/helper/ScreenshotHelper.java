package com.dalvivia.cbm.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalvivia.cbm.constants.AppKeys;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws a laid-out view into a bitmap and keeps it as screenshotDir + name + ".jpg".
 */
public class ScreenshotHelper {

    /**
     * Null when the view has no size yet or the bitmap cannot be made.
     */
    public static Bitmap capture(View view, String name) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            return null;
        }
        view.draw(new Canvas(bitmap));
        File file = new File(AppKeys.screenshotDir + name + ".jpg");
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
