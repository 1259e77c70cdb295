package com.dalvivia.cbm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvivia.cbm.business.login.LoginActivity;
import com.dalvivia.cbm.model.UserData;
import com.dalvivia.cbm.model.UserLoginData;
import com.dalvivia.common.util.SpUtils;

/**
 * The signed-in user lives in the preferences: the session key and user id that requests and web
 * pages carry, the name and avatar that screens show, and the bound mobile.
 */
public class LoginHelper {
    public static final String KEY_USERID = "key_userid";
    public static final String KEY_SESSION_KEY = "key_sessionKey";
    public static final String KEY_USERNAME = "key_username";
    public static final String KEY_AVATAR = "key_avatar";
    public static final String KEY_MOBILE = "key_mobile";

    /**
     * Signed in while a session key is stored.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(SpUtils.getString(KEY_SESSION_KEY));
    }

    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The guide writes "false" under flag_first_open when it is left; anything else is a first
     * open.
     */
    public static boolean isFirstOpen() {
        return !"false".equals(SpUtils.getString("flag_first_open"));
    }

    /**
     * Stores the session of a successful sign-in. Without a session key or user nothing is stored
     * and false is returned.
     */
    public static boolean saveUser(UserLoginData loginData) {
        if (loginData == null || TextUtils.isEmpty(loginData.getSessionKey()) || loginData.getUserModel() == null) {
            return false;
        }
        UserData user = loginData.getUserModel();
        SpUtils.putString(KEY_SESSION_KEY, loginData.getSessionKey());
        SpUtils.putString(KEY_USERID, String.valueOf(user.getUserid()));
        saveProfile(user);
        return true;
    }

    static void saveProfile(UserData user) {
        SpUtils.putString(KEY_USERNAME, user.getNickname());
        SpUtils.putString(KEY_AVATAR, user.getUserImg());
        SpUtils.putString(KEY_MOBILE, user.getMobile());
    }

    public static void clearSession() {
        SpUtils.putString(KEY_SESSION_KEY, "");
        SpUtils.putString(KEY_USERID, "");
        SpUtils.putString(KEY_USERNAME, "");
        SpUtils.putString(KEY_AVATAR, "");
        SpUtils.putString(KEY_MOBILE, "");
    }

    /**
     * "13812345678" becomes "138****5678"; a shorter number is returned as it is.
     */
    public static String formatMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
