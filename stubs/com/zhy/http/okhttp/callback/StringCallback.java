// Stand-in for zhy's okhttputils callback.StringCallback (not served here).
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Hands the answer's body on as a string. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
