package com.dalvivia.cbm.network;

import android.text.TextUtils;

import com.dalvivia.common.util.EncryptUtils;
import com.dalvivia.common.util.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptors ApiClient puts on its OkHttpClient. A signed-in user's requests carry the same
 * cookies the web pages get (WebActivity.syncCookies): userid, and appsign = encrypt of
 * (userid + sessionKey) in upper case.
 */
public class Interceptors {
    private final List<Interceptor> interceptors = new ArrayList<>();

    public Interceptors() {
        interceptors.add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String userId = SpUtils.getString("key_userid"), sessionKey = SpUtils.getString("key_sessionKey");
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sessionKey)) {
                    request = request.newBuilder()
                            .header("Cookie", String.format("userid=%s; appsign=%s", userId,
                                    EncryptUtils.encrypt((userId + sessionKey).toUpperCase())))
                            .build();
                }
                return chain.proceed(request);
            }
        });
    }

    public Iterable<Interceptor> getInterceptors() {
        return interceptors;
    }
}
