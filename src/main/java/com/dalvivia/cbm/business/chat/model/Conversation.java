package com.dalvivia.cbm.business.chat.model;

/**
 * A row of the message centre: who the conversation is with and its latest message. Rows sort
 * newest first.
 */
public abstract class Conversation implements Comparable<Conversation> {
    protected String identify;
    protected String nickName;
    protected String avatar;

    public String getIdentify() {
        return identify;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public abstract long getUnreadNum();

    /** Seconds; 0 when there is no message. */
    public abstract long getLastMessageTime();

    public abstract String getLastMessageSummary();

    @Override
    public int compareTo(Conversation another) {
        long diff = another.getLastMessageTime() - getLastMessageTime();
        return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
    }
}
