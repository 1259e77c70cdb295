/*
 * The screen loads the latest messages once, then grows its list from the ChatUnreadNotifier
 * singleton it observes between onCreate and onDestroy. Sending does not add to the list directly:
 * a sent message is posted to the notifier, comes back through update like a received one, and is
 * kept only if it belongs to this peer and conversation type. Every list change goes through
 * showMessages, which scrolls to the end, marks the conversation read and posts a null notice so
 * the message centre recounts its badges. Custom messages are left out at both entry points.
 */
package com.dalvivia.cbm.business.chat;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.chat.event.ChatUnreadNotifier;
import com.dalvivia.cbm.business.chat.model.CustomMessage;
import com.dalvivia.cbm.business.chat.model.Message;
import com.dalvivia.cbm.business.chat.model.MessageFactory;
import com.dalvivia.cbm.business.chat.ui.ChatInput;
import com.dalvivia.cbm.databinding.ActivityChatBinding;
import com.dalvivia.common.widget.a.Logger;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Chat with one fan. Started with "identify" (the peer's IM id), "type" (TIMConversationType),
 * "nickName" and "headImg". Shows the conversation's messages, sends text and marks the
 * conversation read.
 */
public class ChatActivity extends BaseActivity implements Observer {
    /** How many of the latest messages are shown when the screen opens. */
    private static final int MESSAGE_COUNT = 20;

    ActivityChatBinding binding;
    private TIMConversation conversation;
    private String identify;
    private String nickName;
    /**
     * The adapter's rows, oldest first; loadMessages clears and refills it and update appends to
     * it.
     */
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        identify = getIntent().getStringExtra("identify");
        nickName = getIntent().getStringExtra("nickName");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // The conversation is looked up by the intent's type and peer id; update checks incoming
        // messages against the same pair.
        conversation = TIMManager.getInstance().getConversation(type, identify);

        binding.layoutActionbar.tvTitle.setText(nickName);
        binding.layoutActionbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.listView.setAdapter(adapter);
        binding.chatInput.setOnSendListener(new ChatInput.OnSendListener() {
            @Override
            public void onSend(String text) {
                sendText(text);
            }
        });
        // The notifier is a process-wide singleton that holds its observers, so the matching
        // deleteObserver in onDestroy is what stops a closed screen from getting updates.
        ChatUnreadNotifier.getInstance().addObserver(this);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        ChatUnreadNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    private void loadMessages() {
        // Fetches up to MESSAGE_COUNT messages once; later ones arrive through update. A failure
        // is only logged and the list stays empty.
        conversation.getMessage(MESSAGE_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("chat", "get message error " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                // The service hands the newest message first; the list shows it last.
                messages.clear();
                for (int i = list.size() - 1; i >= 0; i--) {
                    Message message = MessageFactory.getMessage(list.get(i));
                    // Custom messages are skipped here as in update, so they never take a row.
                    if (!(message instanceof CustomMessage)) {
                        messages.add(message);
                    }
                }
                showMessages();
            }
        });
    }

    /**
     * An empty or blank text is refused with a toast and nothing is sent.
     */
    void sendText(String text) {
        // Trimming first makes a text of only spaces count as empty: "   " is refused just as ""
        // is.
        if (TextUtils.isEmpty(text.trim())) {
            Toast.makeText(this, "不能发送空消息", Toast.LENGTH_SHORT).show();
            return;
        }
        TIMTextElem elem = new TIMTextElem();
        // The untrimmed text is what gets sent, so leading and trailing spaces stay.
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(ChatActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // The box is cleared only after the service accepts the message, so a failed send
                // keeps the text for another try.
                binding.chatInput.setText("");
                // The message centre and this screen both learn of it through the notifier.
                ChatUnreadNotifier.getInstance().onNewMessage(sent);
            }
        });
    }

    /**
     * A message of this conversation, sent or received, joins the list.
     */
    @Override
    public void update(Observable o, Object arg) {
        // A null argument, such as the one showMessages posts, ends here, so that post does not
        // loop back into showMessages; it also guards the cast below.
        if (!(arg instanceof TIMMessage)) {
            return;
        }
        TIMMessage message = (TIMMessage) arg;
        TIMConversation from = message.getConversation();
        // Messages from other peers, or of another conversation type with the same peer id, are
        // left to other screens.
        if (!identify.equals(from.getPeer()) || from.getType() != conversation.getType()) {
            return;
        }
        Message item = MessageFactory.getMessage(message);
        if (!(item instanceof CustomMessage)) {
            messages.add(item);
            showMessages();
        }
    }

    private void showMessages() {
        adapter.notifyDataSetChanged();
        // Moves the list to the newest message at the end.
        binding.listView.setSelection(messages.size() - 1);
        // Everything now on screen counts as read on the service.
        conversation.setReadMessage();
        // No message: the message centre redraws its unread badges.
        ChatUnreadNotifier.getInstance().onNewMessage(null);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids; rows are only appended or refilled in order, never
            // reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given; the stock two-line layout puts the sender
            // in text1 and the text in text2.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            Message message = getItem(position);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(message.isSelf() ? "我" : nickName);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(message.getSummary());
            return convertView;
        }
    }
}
