/*
 * Robolectric tests of NoticeCenterActivity, whose header shows the latest notice and push and
 * whose list holds the IM conversations. receive puts a peer's profile on the IM service and
 * delivers a C2C text from that peer. openCenter builds the centre and settles until the header
 * push, the expected number of rows and every nickname are present. rowOf finds a row by peer id,
 * and row positions are offset by one for the header.
 */
package com.dalvivia.cbm.business.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.business.MainActivity;
import com.dalvivia.cbm.business.chat.ChatActivity;
import com.dalvivia.cbm.business.chat.model.Conversation;
import com.dalvivia.cbm.business.wish.WishTestBase;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The message centre: latest notice and push on top, then the IM conversations. */
public class NoticeCenterTest extends WishTestBase {

    /** A message the peer sends to user 10001, who has that peer's profile on the IM service. */
    public static void receive(String peer, String nickName, String text) {
        // The profile is stored before the message, so the row built for this peer can show its
        // nickname.
        TIMFriendshipManager.getInstance().putUserProfile(peer, nickName, "http://img.example/" + peer + ".png");
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        // Each call adds one message to the C2C conversation with that peer; the test that sends
        // two from 10003 expects an unread count of 2.
        TIMManager.getInstance().receiveMessage(TIMConversationType.C2C, peer, message);
    }

    /**
     * Searches the rows in order by identify and returns null when no row has that peer.
     */
    public static Conversation rowOf(NoticeCenterActivity center, String peer) {
        for (Conversation c : center.conversationAdapter.getData()) {
            if (c.getIdentify().equals(peer)) return c;
        }
        return null;
    }

    /**
     * rows is the exact conversation count to wait for. The wait also needs every nickname to be
     * non-null, so rows are checked only once their profiles are in.
     */
    public static NoticeCenterActivity openCenter(int rows) throws Exception {
        NoticeCenterActivity center = Robolectric.buildActivity(NoticeCenterActivity.class).setup().get();
        settle(() -> center.headerBinding.getPushData() != null && center.conversationAdapter.getData().size() == rows
                && center.conversationAdapter.getData().stream().allMatch(c -> c.getNickName() != null));
        return center;
    }

    /** From Main's home tab: the notice icon opens the centre, whose header opens the notice and the push history. */
    @Test
    public void headerShowsLatestNoticeAndPushAndOpensThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The centre is opened with the home fragment's right bar button and then built from the
        // intent that button started.
        main.getSupportFragmentManager().findFragmentByTag("home").getView().findViewById(R.id.btn_bar_right).performClick();
        Intent open = nextStarted();
        NoticeCenterActivity center = Robolectric.buildActivity(NoticeCenterActivity.class, open).setup().get();
        settle(() -> center.headerBinding.getPushData() != null && center.headerBinding.getNoticeData() != null);
        assertEquals("端午节期间提现顺延至节后处理", center.headerBinding.getNoticeData().getContent());
        assertEquals("你的心愿单“夏天的裙子”有新商品", center.headerBinding.getPushData().getContent());
        assertEquals(View.VISIBLE, center.headerBinding.noticeLayout.getVisibility());

        // The notice layout opens NoticeDetailActivity titled 公告, and the message layout opens
        // HistoryMessageActivity.
        center.headerBinding.noticeLayout.performClick();
        Intent notice = nextStarted();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("公告", notice.getStringExtra("title"));
        center.headerBinding.msgLayout.performClick();
        assertEquals(HistoryMessageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Rows carry the profile of their own peer, the last message and the unread count; a tap opens the chat. */
    @Test
    public void conversationsShowTheirPeersProfileAndOpenTheChat() throws Exception {
        // 10003 sends two messages, so its row shows the later one, 急用, with an unread count of 2.
        receive("10002", "阿花", "在吗");
        receive("10003", "老王", "到货了吗");
        receive("10003", "老王", "急用");
        NoticeCenterActivity center = openCenter(2);

        Conversation wang = rowOf(center, "10003");
        assertEquals("老王", wang.getNickName());
        assertEquals("急用", wang.getLastMessageSummary());
        assertEquals(2, wang.getUnreadNum());
        assertEquals("阿花", rowOf(center, "10002").getNickName());

        int position = center.conversationAdapter.getData().indexOf(wang);
        // The header takes row position 0, so data index position sits at row position + 1.
        row(center.binding.recyclerView, position + 1).performClick();
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10003", chat.getStringExtra("identify"));
        assertEquals("老王", chat.getStringExtra("nickName"));
        // The chat intent carries the peer id, its nickname and the C2C type as a serializable
        // extra.
        assertEquals(TIMConversationType.C2C, chat.getSerializableExtra("type"));
    }

    @Test
    public void longPressDeletesTheConversation() throws Exception {
        receive("10002", "阿花", "在吗");
        receive("10003", "老王", "到货了吗");
        NoticeCenterActivity center = openCenter(2);
        Conversation hua = rowOf(center, "10002");

        // A long press shows a dialog, and confirming it removes the row and the IM conversation,
        // leaving only 10003 in both.
        row(center.binding.recyclerView, center.conversationAdapter.getData().indexOf(hua) + 1).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1, center.conversationAdapter.getData().size());
        assertEquals("10003", center.conversationAdapter.getData().get(0).getIdentify());
        assertEquals(1, TIMManager.getInstance().getConversionList().size());
        assertTrue(TIMManager.getInstance().getConversionList().get(0).getPeer().equals("10003"));
    }
}
