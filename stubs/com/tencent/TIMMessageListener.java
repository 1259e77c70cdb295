// Stand-in for Tencent IM's TIMMessageListener (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

import java.util.List;

/** Told on the main thread of messages received from other users. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
