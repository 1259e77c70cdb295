/*
 * Opens ChatActivity for a C2C conversation described by intent extras and checks the messages in
 * its ListView. The sending test first delivers a message through NoticeCenterTest and keeps the
 * message centre's Conversation row, so the same object can be checked after the send. type fills
 * chatInput's first child and clicks its second, so it depends on that child order. Waiting uses
 * settle from the WishTestBase chain.
 */
package com.dalvivia.cbm.business.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvivia.cbm.business.chat.model.Conversation;
import com.dalvivia.cbm.business.notice.NoticeCenterTest;
import com.dalvivia.cbm.business.wish.WishTestBase;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Chat with a fan: the conversation's messages, a sent text, and the empty text refused. */
public class ChatTest extends WishTestBase {

    private ChatActivity open(String peer, String nickName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", peer).putExtra("type", TIMConversationType.C2C)
                .putExtra("nickName", nickName).putExtra("headImg", "");
        // Peer id, conversation type, nickname and an empty head image are all given as extras.
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.binding.chatInput.getChildAt(0)).setText(text);
        chat.binding.chatInput.getChildAt(1).performClick();
    }

    /** The sent text shows in the chat and as the message centre's last message of that conversation. */
    @Test
    public void sentTextShowsInTheChatAndAsTheConversationsLastMessage() throws Exception {
        // The received message gives the chat one row when it opens and the centre one
        // conversation. Opening the chat brings its unread count to 0.
        NoticeCenterTest.receive("10002", "阿花", "在吗");
        Conversation hua = NoticeCenterTest.rowOf(NoticeCenterTest.openCenter(1), "10002");
        ChatActivity chat = open("10002", "阿花");
        ListView messages = chat.binding.listView;
        settle(() -> messages.getAdapter().getCount() == 1);
        assertEquals(0, hua.getUnreadNum());

        // After sending there are two rows, the input is cleared, and the earlier Conversation
        // object shows the sent text as its last message.
        type(chat, "在的，下午发货");
        settle(() -> messages.getAdapter().getCount() == 2);
        assertEquals("在的，下午发货", ((com.dalvivia.cbm.business.chat.model.Message) messages.getAdapter().getItem(1)).getSummary());
        assertEquals("", ((EditText) chat.binding.chatInput.getChildAt(0)).getText().toString());
        assertEquals("在的，下午发货", hua.getLastMessageSummary());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        ChatActivity chat = open("10004", "小李");
        // Whitespace alone counts as empty: a toast shows and no row is added. idle runs the
        // queued work before the asserts.
        type(chat, "   ");
        shadowOf(getMainLooper()).idle();
        assertEquals("不能发送空消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.binding.listView.getAdapter().getCount());
    }
}
