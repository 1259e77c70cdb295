package com.dalvivia.cbm.business.chat.model;

import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

/**
 * Wraps an IM message in the Message type its first element calls for.
 */
public class MessageFactory {

    public static Message getMessage(TIMMessage message) {
        if (message.getElementCount() > 0 && message.getElement(0).getType() == TIMElemType.Custom) {
            return new CustomMessage(message);
        }
        return new Message(message);
    }
}
