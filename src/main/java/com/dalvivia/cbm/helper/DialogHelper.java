package com.dalvivia.cbm.helper;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One place where the app's plain dialogs start.
 */
public class DialogHelper {
    public static MaterialDialog.Builder createBuilder(Context context) {
        return new MaterialDialog.Builder(context);
    }
}
