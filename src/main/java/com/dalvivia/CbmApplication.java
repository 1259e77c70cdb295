/*
 * Sets up process-wide services when the app starts and keeps a list of open activities that other
 * code can finish one at a time or all at once. Construction registers the share platforms' keys
 * first. onCreate then does the following in order: stores the static instance, starts hot
 * patching and creates the storage directories. It then initializes SpUtils, installs
 * ImageBindingComponent as the default data-binding component, hands ApiClient's OkHttp client to
 * OkHttpUtils, gives Glide its tag id, and starts Umeng sharing and analytics. addActivity,
 * removeActivity, popActivity and exit all work on one list, in which the last activity added
 * counts as the top.
 */
package com.dalvivia;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.common.util.ChannelUtils;
import com.dalvivia.common.util.SpUtils;
import com.dalvivia.common.widget.a.Logger;
import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CbmApplication extends MultiDexApplication {
    private static CbmApplication instance = null;

    /**
     * Kept in insertion order with duplicates allowed, and popActivity treats the last element as
     * the most recent activity.
     */
    private List<Activity> mActivityList = new ArrayList();

    //The tinker application like
    private ApplicationLike tinkerApplicationLike;

    {
        // Runs while the object is constructed, before onCreate, so these keys are already set
        // when initUmengShare calls UMShareAPI.get.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first so that getInstance already returns this object to anything the later steps
        // call.
        initApplication();
        Logger.logSeparator("msg");
        initTinker();
        initDir();
        SpUtils.init(PreferenceManager.getDefaultSharedPreferences(this));
        DataBindingUtil.setDefaultComponent(new ImageBindingComponent());
        OkHttpUtils.initClient(ApiClient.getInstance().getOkHttpClient());
        // Glide then keeps its request under this id instead of the view's plain tag, which leaves
        // setTag free for other uses.
        ViewTarget.setTagId(R.id.glide_tag);
        initUmengShare();
        initUmengAnalytics();
    }

    private void initTinker() {
        // Patches are set to roll back and to restart only while the screen is off, with an hourly
        // fetch interval, and an update check is then requested.
        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // 初始化
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(1);

        // 检查补丁更新
        TinkerPatch.with().fetchPatchUpdate(false);
    }

    private void initUmengAnalytics() {
        // The channel read by ChannelUtils goes into the analytics config, so sessions can be
        // grouped by distribution channel.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannel(this)));
    }

    private UMShareAPI umShareAPI;

    private void initUmengShare() {
        umShareAPI = UMShareAPI.get(this);
        Config.DEBUG = false;
        Config.isJumptoAppStore = true;
    }

    /**
     * Null until onCreate has reached initUmengShare.
     */
    public UMShareAPI getUmShareAPI() {
        return umShareAPI;
    }

    /**
     * mkdirs also creates any missing parent folders, and folders that already exist are left as
     * they are.
     */
    private void initDir() {
        File file = new File(AppKeys.storageRootDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(AppKeys.screenshotDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        file = new File(AppKeys.cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private void initApplication() {
        // Only the first instance to run onCreate is kept, and a later one does not replace it.
        if (instance == null) {
            instance = this;
        }
    }

    public static CbmApplication getInstance() {
        return instance;
    }

    //添加activity到容器中
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes and removes the most recently added activity. An empty list does nothing, a null
     * top entry stays in place, and any exception is printed rather than thrown.
     */
    public void popActivity() {
        try {

            if (mActivityList.size() > 0) {
                Activity activity = mActivityList.get(mActivityList.size() - 1);
                if (activity != null) {
                    activity.finish();
                    // remove(Object) drops the first equal entry, so if this activity was added
                    // twice, the earlier copy goes and the later one stays on top.
                    mActivityList.remove(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //遍历所有Activity并finish
    public void exit() {
        try {
            try {
                for (Activity activity : mActivityList) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Cleared after the loop rather than inside it, so the list is not changed while
                // it is being iterated.
                mActivityList.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }


    public int getVersionCode() {
        int versionCode = 0;
        try {
            // Falls back to 0 when the package lookup throws.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public String getVersionName() {
        String versionName = "0.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public String getMetaDataString(String key) {
        String result = "";
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getString returns null for a key that is absent, so callers can receive null
            // as well as the "" left when the lookup throws.
            result = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
