/*
 * Signs the user in with WeChat and then with the app's own server. The login button first checks
 * that WeChat is installed and offers its download page if not; otherwise startWeChatLogin shows a
 * progress dialog and asks the UMeng share API for the WeChat profile. The openid, unionid, avatar
 * and name from that profile go to loginToServer, which adds the device model and id, saves the
 * returned user and posts a refresh event. requestAccessToken and requestUserInfo form a second
 * route to the same server call: they exchange an OAuth code for a token at WeChat's API and fetch
 * the profile directly. Failures along the WeChat steps dismiss the dialog.
 */
package com.dalvivia.cbm.business.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvivia.CbmApplication;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.databinding.ActivityLoginBinding;
import com.dalvivia.cbm.helper.DialogHelper;
import com.dalvivia.cbm.helper.LoginHelper;
import com.dalvivia.cbm.model.UserLoginResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventBus;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.util.ToastUtils;
import com.dalvivia.common.util.DeviceUtils;
import com.dalvivia.common.util.DeviceIdUtils;
import com.dalvivia.common.util.AppUtils;
import com.dalvivia.cbm.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity {

    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initView();

        RxUtils.clicks(binding.btnLogin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // 1.检测微信是否安装？
                        if(!AppUtils.isAppInstalled(LoginActivity.this, "com.tencent.mm")) {
                            // Without WeChat installed, login cannot proceed; the dialog's button
                            // opens the WeChat website in a browser through ACTION_VIEW.
                            DialogHelper.createBuilder(LoginActivity.this)
                                    .content("请先安装手机微信")
                                    .positiveText("去下载微信")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse("http://weixin.qq.com");
                                            intent.setData(content_url);
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        } else {
                            startWeChatLogin();
                        }
                    }
                });
    }

    private void startWeChatLogin() {

        // The dialog shown here is dismissed by whichever callback ends the flow: error, cancel, a
        // parse failure, or loginToServer's completion.
        showDialog();

        // 2.跳起微信登录页面
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // getPlatformInfo authorises with WeChat and returns the user's profile as a string map;
        // the keys read below must match the ones the UMeng SDK provides.
        CbmApplication.getInstance().getUmShareAPI().getPlatformInfo(this, platform, new UMAuthListener() {
            //在授权开始的回调
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }
            //在授权成功的回调
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A missing key yields null from Map.get, and that null is passed on to the server
                // unchanged.
                String openId = data.get("openid");
                String unionId = data.get("unionid");
                String iconurl = data.get("iconurl");
                String name = data.get("name");

                loginToServer(unionId, name, iconurl, openId);
            }
            //在授权失败的回调
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.show(getApplicationContext(), "登陆失败");
                dismissDialog();
            }
            //在授权取消的回调
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // Cancelling only closes the dialog and shows no message.
                dismissDialog();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * First step of the direct OAuth route: exchanges authCode for access_token and openid, then
     * chains into requestUserInfo, so the dialog stays up across both requests.
     */
    private void requestAccessToken(String authCode) {
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/oauth2/access_token")
                .addParams("appid", "YOUR_WECHAT_APP_ID")
                .addParams("secret", "YOUR_WECHAT_APP_SECRET")
                .addParams("code", authCode)
                .addParams("grant_type", "authorization_code")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        LoginActivity.this.activityHelper.handleError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Malformed JSON throws and is reported as a login failure; a missing
                            // field does not throw, because getString returns null, so it is
                            // passed on as null.
                            JSONObject responseObj = JSON.parseObject(response);
                            String at = responseObj.getString("access_token");
                            String oid = responseObj.getString("openid");
                            requestUserInfo(at, oid);
                        } catch (Exception e) {
                            dismissDialog();
                            ToastUtils.show(getApplicationContext(), "登陆失败");
                        }
                    }

                });
    }

    private void requestUserInfo(String at, String oid) {
        // Second step: fetches the profile with the token; openid is read again from this response
        // rather than reusing oid.
        OkHttpUtils.get().url("https://api.weixin.qq.com/sns/userinfo")
                .addParams("access_token", at)
                .addParams("openid", oid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        LoginActivity.this.activityHelper.handleError(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject responseObj = JSON.parseObject(response);
                            String unionId = responseObj.getString("unionid");
                            String wechatNickname = responseObj.getString("nickname");
                            String wechatHeadImg = responseObj.getString("headimgurl");
                            String openId = responseObj.getString("openid");
                            loginToServer(unionId, wechatNickname, wechatHeadImg, openId);
                        } catch (Exception e) {
                            dismissDialog();
                            ToastUtils.show(getApplicationContext(), "登陆失败");
                        }
                    }
                });
    }

    /**
     * Mind the argument order: this method takes unionId first and openId last, while
     * loginWithWeixin takes openId first and unionId fourth, followed by the device model and
     * device id.
     */
    private void loginToServer(String unionId, String wechatNickname, String wechatHeadImg, String openId) {
        String pm = DeviceUtils.getModel();
        String dt = DeviceIdUtils.getDeviceId(this);
        ApiClient.getInstance().getApiService().loginWithWeixin(openId, wechatNickname, wechatHeadImg, unionId, pm, dt)
                .compose(RxUtils.bindToActivity(this))
                .subscribe(new ApiSubscriber<UserLoginResult>(activityHelper, new LoadingListener() {
            // showLoading is empty because the dialog is already up from startWeChatLogin;
            // hideLoading only dismisses it.
            @Override
            public void showLoading() {
            }
            @Override
            public void hideLoading() {
                dismissDialog();
            }
        }) {
            @Override
            public void onSuccess(UserLoginResult userLoginResult) {
                dismissDialog();
                // saveUser's result decides the outcome. On true, listeners on "tag_login_refresh"
                // are notified and this screen closes; on false, the user stays here with a
                // failure toast.
                if (LoginHelper.saveUser(userLoginResult.getData())) {
                    EventBus.getInstance().post("tag_login_refresh", "");
                    finish();
                } else {
                    ToastUtils.show(getApplicationContext(), "登陆失败");
                }
            }
        });
    }

}
