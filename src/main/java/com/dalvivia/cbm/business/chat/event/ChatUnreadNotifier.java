package com.dalvivia.cbm.business.chat.event;

import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;

import java.util.List;
import java.util.Observable;

/**
 * Tells the chat screens about IM messages: each one received from the service, and each one this
 * app sent. The argument is the TIMMessage, or null when only the unread counts changed.
 */
public class ChatUnreadNotifier extends Observable implements TIMMessageListener {
    private static ChatUnreadNotifier instance;

    private ChatUnreadNotifier() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public static synchronized ChatUnreadNotifier getInstance() {
        if (instance == null) {
            instance = new ChatUnreadNotifier();
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            onNewMessage(message);
        }
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        setChanged();
        notifyObservers(message);
    }
}
