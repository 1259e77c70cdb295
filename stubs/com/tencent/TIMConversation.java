// Stand-in for Tencent IM's TIMConversation (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages between the signed-in user and one peer, oldest first. Sent messages count as
 * read; received ones stay unread until setReadMessage. Answers come on the main thread; without
 * a signed-in user, requests fail with code 6014.
 */
public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    private boolean signedIn() {
        return owner != null && owner.equals(TIMManager.getInstance().getLoginUser());
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        if (!signedIn()) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        add(msg, owner, true);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(msg);
            }
        });
    }

    synchronized void add(TIMMessage msg, String sender, boolean read) {
        msg.conversation = this;
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.read = read;
        messages.add(msg);
    }

    /** Up to count messages older than lastMsg (the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        if (!signedIn()) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage msg : messages) {
            if (!msg.read) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void setReadMessage() {
        for (TIMMessage msg : messages) {
            msg.read = true;
        }
    }
}
