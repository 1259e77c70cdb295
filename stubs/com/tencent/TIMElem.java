// Stand-in for Tencent IM's TIMElem (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

/** One part of a message. */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
