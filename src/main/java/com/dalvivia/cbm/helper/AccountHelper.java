package com.dalvivia.cbm.helper;

import com.dalvivia.cbm.model.IMUserSigResult;
import com.dalvivia.cbm.model.UserResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.SpUtils;
import com.tencent.TIMCallBack;
import com.tencent.TIMManager;

import rx.Subscriber;

/**
 * The signed-in user's account: its profile from the backend and its sign-in to the chat service.
 */
public class AccountHelper {

    /**
     * Reloads the profile of the signed-in user into the preferences, then signs in to chat.
     * Without a session nothing is asked.
     */
    public static void refreshAccount() {
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        ApiClient.getInstance().getApiService().getUserInfo()
                .compose(RxUtils.applySchedulers())
                .subscribe(new Subscriber<UserResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        login();
                    }

                    @Override
                    public void onNext(UserResult userResult) {
                        if (userResult != null && userResult.isSuccess() && userResult.getData() != null) {
                            LoginHelper.saveProfile(userResult.getData());
                        }
                        login();
                    }
                });
    }

    /**
     * Signs the user in to chat under the user id, with the signature the backend makes for it,
     * and posts "tag_im_login_done" when that succeeds.
     */
    public static void login() {
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        final String identifier = SpUtils.getString(LoginHelper.KEY_USERID);
        ApiClient.getInstance().getApiService().getImUserSig(identifier)
                .compose(RxUtils.applySchedulers())
                .subscribe(new Subscriber<IMUserSigResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(IMUserSigResult result) {
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            return;
                        }
                        TIMManager.getInstance().login(identifier, result.getData(), new TIMCallBack() {
                            @Override
                            public void onError(int code, String desc) {
                            }

                            @Override
                            public void onSuccess() {
                                EventBus.getInstance().post("tag_im_login_done", "");
                            }
                        });
                    }
                });
    }

    /**
     * Signs out of chat; the session itself is cleared by LoginHelper.clearSession.
     */
    public static void logout() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
