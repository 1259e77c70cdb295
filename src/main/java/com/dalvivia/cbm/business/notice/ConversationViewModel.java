/*
 * Wraps one chat Conversation for data binding, turning its unread count, last message time, last
 * message summary, nickname and avatar into bindable values. When no conversation is set, every
 * getter still returns a usable value: an empty string, or GONE for the unread badge.
 */
package com.dalvivia.cbm.business.notice;

import android.databinding.Bindable;
import android.view.View;

import com.dalvivia.cbm.base.ImageInfoModel;
import com.dalvivia.cbm.business.chat.model.Conversation;
import com.dalvivia.cbm.business.chat.utils.TimeUtil;

public class ConversationViewModel extends ImageInfoModel {
    private Conversation conversation;

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public ConversationViewModel(Conversation conversation) {
        setConversation(conversation);
        notifyPropertyChanged(122);
        notifyPropertyChanged(119);
        notifyPropertyChanged(31);
        notifyPropertyChanged(80);
    }


    @Bindable
    public int getUnreadVisibility() {
        // The badge is hidden when no conversation is set and when the unread count is zero or
        // negative. For example, 3 unread gives VISIBLE and 0 gives GONE.
        return conversation == null || conversation.getUnreadNum() <= 0 ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public String getLastTime() {
        return conversation == null ? "" : TimeUtil.getTimeString(conversation.getLastMessageTime());
    }

    @Bindable
    public String getLastMessage() {
        return conversation == null ? "" : conversation.getLastMessageSummary();
    }

    @Bindable
    public String getNickname() {
        return conversation == null ? "" : conversation.getNickName();
    }

    @Bindable
    public String getAvatarUrl() {
        return conversation == null ? "" : conversation.getAvatar();
    }
}
