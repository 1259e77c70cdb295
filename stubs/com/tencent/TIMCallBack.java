// Stand-in for Tencent IM's TIMCallBack (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
