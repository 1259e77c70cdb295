package com.dalvivia.cbm.business.chat.model;

import com.tencent.TIMMessage;

/**
 * A custom (non-text) message, such as a typing notice. It is not shown as a conversation's last
 * message and never starts a conversation row.
 */
public class CustomMessage extends Message {

    public CustomMessage(TIMMessage message) {
        super(message);
    }

    @Override
    public String getSummary() {
        return "";
    }
}
