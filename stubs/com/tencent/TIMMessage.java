// Stand-in for Tencent IM's TIMMessage (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * A message: its elements, and once sent or received, its conversation, sender, time (seconds)
 * and whether it has been read.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    TIMConversation conversation;
    String sender;
    long timestamp;
    boolean read;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Whether the signed-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    public long timestamp() {
        return timestamp;
    }
}
