// Stand-in for MagicWindow's MLink deep-link router (deep-link service, not available here).
package com.zxinsight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zxinsight.mlink.YYBCallback;
import com.zxinsight.mlink.annotation.MLinkDefaultRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Routes deep links without the MagicWindow server: registerWithAnnotation finds the app's
 * activity marked @MLinkDefaultRouter, and router(uri) opens it, with the link's query
 * parameters as string extras (not the link itself, so it is not routed again). There are never
 * deferred links (app-store installs): checkYYB finds none. Calls are recorded in {@link #calls}.
 */
public class MLink {

    /** What the app asked, in order, e.g. "router(cbm://goods?id=3)", "checkYYB". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    private static final MLink INSTANCE = new MLink();

    private Context context;
    private Class<?> defaultRouter;

    public static MLink getInstance(Context context) {
        if (context != null) {
            INSTANCE.context = context.getApplicationContext();
        }
        return INSTANCE;
    }

    public void registerWithAnnotation(Context context) {
        calls.add("registerWithAnnotation");
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return;
            }
            for (ActivityInfo activity : info.activities) {
                try {
                    Class<?> type = Class.forName(activity.name, false, context.getClassLoader());
                    if (type.isAnnotationPresent(MLinkDefaultRouter.class)) {
                        defaultRouter = type;
                    }
                } catch (ClassNotFoundException | LinkageError e) {
                    // an activity of the manifest that is not in this build: it routes nothing
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
    }

    public void router(Uri uri) {
        router(context, uri);
    }

    public void router(Context context, Uri uri) {
        calls.add("router(" + uri + ")");
        if (defaultRouter == null || context == null) {
            return;
        }
        Intent intent = new Intent(context, defaultRouter);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void deferredRouter() {
        calls.add("deferredRouter");
    }

    public void checkYYB() {
        calls.add("checkYYB");
    }

    public void checkYYB(YYBCallback callback) {
        calls.add("checkYYB");
        callback.onFailed(context);
    }
}
