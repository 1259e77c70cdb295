// Stand-in for Tencent IM's TIMConversationType (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

public enum TIMConversationType {
    C2C, System
}
