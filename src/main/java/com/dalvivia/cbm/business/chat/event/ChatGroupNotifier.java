package com.dalvivia.cbm.business.chat.event;

import java.util.Observable;

/**
 * Tells the message centre that group conversations changed, so it sorts and redraws its rows.
 * The app has no group chat, so nothing posts here yet.
 */
public class ChatGroupNotifier extends Observable {
    private static final ChatGroupNotifier instance = new ChatGroupNotifier();

    private ChatGroupNotifier() {
    }

    public static ChatGroupNotifier getInstance() {
        return instance;
    }
}
