// Stand-in for Tencent IM's TIMElemType (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

public enum TIMElemType {
    Text, Custom
}
