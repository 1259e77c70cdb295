/*
 * Wraps a service conversation for the message centre, reading unread count and type live from it
 * while the last message is set from outside. Without a last message the row reads as time 0 with
 * an empty summary, so it sorts after rows with later times. Equality and hash both use the peer
 * id and type, so two wrappers of one conversation match.
 */
package com.dalvivia.cbm.business.chat.model;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

/**
 * A one-to-one or group conversation of the IM service.
 */
public class NormalConversation extends Conversation {
    private final TIMConversation conversation;
    private Message lastMessage;

    public NormalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        this.identify = conversation.getPeer();
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public long getUnreadNum() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    /**
     * The same peer in the same kind of conversation.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NormalConversation)) return false;
        NormalConversation that = (NormalConversation) o;
        // A one-to-one chat and a group sharing an id stay distinct.
        return identify.equals(that.identify) && getType() == that.getType();
    }

    @Override
    public int hashCode() {
        // Combines the same two fields equals compares, so equal rows hash alike.
        return 31 * identify.hashCode() + getType().hashCode();
    }
}
