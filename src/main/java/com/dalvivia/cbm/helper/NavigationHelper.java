/*
 * Asks the version endpoint for the newest version and compares its code with
 * AppKeys.VERSION_CODE. It then either starts the download through ApkUpdater or tells the user
 * the result. A failure, a newer version and an up-to-date app each end in a toast.
 */
package com.dalvivia.cbm.helper;

import android.app.Activity;

import com.dalvivia.cbm.constants.AppKeys;
import com.dalvivia.cbm.model.VersionResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;

import rx.Subscriber;

/**
 * Opens the update of the app: asks the backend for the newest version and downloads it when it
 * is newer than this one.
 */
public class NavigationHelper {

    public static void openUpdate(final Activity activity) {
        ApiClient.getInstance().getApiService().checkVersion(1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Subscriber<VersionResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows the same message as a rejected or
                        // empty answer below.
                        ToastUtils.show(activity, "检查更新失败");
                    }

                    @Override
                    public void onNext(VersionResult result) {
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            ToastUtils.show(activity, "检查更新失败");
                        } else if (result.getData().getVersionCode() > AppKeys.VERSION_CODE) {
                            ToastUtils.show(activity, "开始下载新版本");
                            ApkUpdater.update(activity, result.getData());
                        } else {
                            ToastUtils.show(activity, "已是最新版本");
                        }
                    }
                });
    }
}
