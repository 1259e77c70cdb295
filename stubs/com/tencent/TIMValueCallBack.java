// Stand-in for Tencent IM's TIMValueCallBack (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
