/*
 * Message center screen showing a list of IM conversations below a header that previews the latest
 * notice and the latest push message. The conversations list is given to the adapter once with
 * setNewData; after that, onNewMessage, refresh and removeConversationAt edit the list and then
 * call notifyDataSetChanged. loadConversations asks the IM SDK for each non-system conversation's
 * latest message, which flows through onNewMessage, and separately fetches user profiles that
 * applyProfile copies onto rows by identifier. The activity observes the unread and group
 * notifiers from onCreate to onDestroy, and it reloads conversations when the IM login event
 * arrives.
 */
package com.dalvivia.cbm.business.notice;

import com.dalvivia.common.event.EventSubscriber;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvivia.cbm.R;
import com.dalvivia.cbm.base.BaseActivity;
import com.dalvivia.cbm.business.chat.ChatActivity;
import com.dalvivia.cbm.business.chat.event.ChatGroupNotifier;
import com.dalvivia.cbm.business.chat.event.ChatUnreadNotifier;
import com.dalvivia.cbm.business.chat.model.Conversation;
import com.dalvivia.cbm.business.chat.model.CustomMessage;
import com.dalvivia.cbm.business.chat.model.MessageFactory;
import com.dalvivia.cbm.business.chat.model.NormalConversation;
import com.dalvivia.cbm.business.chat.utils.NotificationUtil;
import com.dalvivia.cbm.databinding.NoticeCenterBinding;
import com.dalvivia.cbm.databinding.NoticeCenterHeaderBinding;
import com.dalvivia.cbm.helper.AccountHelper;
import com.dalvivia.cbm.helper.DialogHelper;
import com.dalvivia.cbm.model.BaseResult;
import com.dalvivia.cbm.model.NoticeData;
import com.dalvivia.cbm.model.NoticeResult;
import com.dalvivia.cbm.model.PushData;
import com.dalvivia.cbm.model.PushResult;
import com.dalvivia.cbm.network.ApiClient;
import com.dalvivia.cbm.network.ApiSubscriber;
import com.dalvivia.cbm.network.LoadingListener;
import com.dalvivia.common.event.EventSubscriber.EventCallback;
import com.dalvivia.common.util.CollectionUtils;
import com.dalvivia.common.util.RxUtils;
import com.dalvivia.common.widget.a.Logger;
import com.dalvivia.common.widget.superadapter.BaseQuickAdapter;
import com.dalvivia.common.widget.superadapter.SuperViewHolder;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 消息中心
 */

public class NoticeCenterActivity extends BaseActivity implements Observer {
    NoticeCenterBinding binding;

    NoticeCenterHeaderBinding headerBinding;

    BaseQuickAdapter<Conversation> conversationAdapter;
    /**
     * Re-sorted with Collections.sort, using Conversation's own ordering, after every insert and
     * on each refresh. onNewMessage removes entries from the middle through an iterator.
     */
    private List<Conversation> conversations = new LinkedList<Conversation>();

    /**
     * Latest result of getUsersProfile. It is empty until that call succeeds, so applyProfile
     * changes nothing before then.
     */
    private List<TIMUserProfile> profiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_center);
        AccountHelper.login();
        initRecyclerView();
        initView();
        initData();
        // Each registration is matched by deleteObserver in onDestroy. The notifiers are shared
        // instances, and java.util.Observable keeps a reference to every registered observer.
        ChatUnreadNotifier.getInstance().addObserver(this);
        ChatGroupNotifier.getInstance().addObserver(this);
        loadNoticeHeader();
        loadConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sorts and redraws the rows each time the screen comes back to the front.
        refresh();
        NotificationUtil.getInstance().reset();
    }

    @Override
    protected void onDestroy() {
        ChatUnreadNotifier.getInstance().deleteObserver(this);
        ChatGroupNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();

        // Conversations are read again once the IM login event arrives, because loadConversations
        // only sees what the SDK holds at the moment it is called.
        subscribeEventWithCallback("tag_im_login_done", String.class, new EventCallback<String>() {

            @Override
            public void call(String userId) {
                onLoginDone(userId);
            }

            public void onLoginDone(String userid) {

                loadConversations();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .showLastDivider()
                .colorResId(R.color.background)
                .size(6)
                .build());

        conversationAdapter = new BaseQuickAdapter<Conversation>(R.layout.item_fans_conversation) {
            @Override
            protected void convert(SuperViewHolder holder, int position) {
                final Conversation conversation = mData.get(position);
                ConversationViewModel viewModel = new ConversationViewModel(conversation);
                holder.setViewModel(viewModel);

                // Every row opens a chat of the conversation's type, passing the conversation's
                // identify, nickname and avatar.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
                        intent.putExtra("identify", conversation.getIdentify());
                        // Rows enter the list only through onNewMessage, which adds
                        // NormalConversation objects, so this cast holds for every row.
                        intent.putExtra("type", ((NormalConversation) conversation).getType());
                        intent.putExtra("nickName", conversation.getNickName());
                        intent.putExtra("headImg", conversation.getAvatar());
                        startActivity(intent);
                    }
                });
            }
        };

        conversationAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, final int position) {
                // The chosen position is captured here and used only if the user confirms
                // deletion.
                DialogHelper.createBuilder(NoticeCenterActivity.this)
                        .content("删除该条对话吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                removeConversationAt(position);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                return true;
            }
        });
        // Inflated against the RecyclerView for layout parameters but not attached, so the adapter
        // can add and remove it as a header later.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_notice_center_header, binding.recyclerView, false);
        headerBinding.noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                intent.putExtra("url", "http://app1.example/h5/notice.html");
                intent.putExtra("title", "公告");
                startActivity(intent);
            }
        });
        headerBinding.msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HistoryMessageActivity.class);
                startActivity(intent);
            }
        });

        binding.recyclerView.setAdapter(conversationAdapter);
        // From this point the adapter is redrawn with notifyDataSetChanged after the conversations
        // list changes.
        conversationAdapter.setNewData(conversations);
    }


    @Override
    protected void initData() {
        super.initData();
        binding.actionbarBinding.tvTitle.setText("消息中心");
        RxUtils.clicks(binding.actionbarBinding.ivBack).subscribe(backPressedAction);
    }

    private void loadNoticeHeader() {
        rx.Observable<NoticeResult> noticeObs = ApiClient.getInstance().getApiService().getNotices(1, 1)
                .compose(RxUtils.<NoticeResult>bindLifecycle(this));

        rx.Observable<PushResult> pushObs = ApiClient.getInstance().getApiService().getPushMessages(1, 1)
                .compose(RxUtils.<PushResult>bindLifecycle(this));

        // Notices and push messages are requested together. merge hands each result to onSuccess
        // separately, in whichever order they arrive, so each call updates only its own half of
        // the header.
        rx.Observable.merge(noticeObs, pushObs)
                .subscribe(new ApiSubscriber<BaseResult>(activityHelper, new LoadingListener() {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                }) {
                    @Override
                    public void onSuccess(BaseResult result) {
                        // Clearing the headers before adding the root again keeps the header from
                        // being added twice when both results arrive.
                        conversationAdapter.removeAllHeaderView();

                        if (result != null) {
                            // Each result type toggles only its own section, so the other section
                            // keeps whatever state the earlier result left it in.
                            if (result instanceof NoticeResult) {
                                List<NoticeData> list = ((NoticeResult) result).getData();
                                if (!CollectionUtils.isEmpty(list)) {
                                    NoticeData data = list.get(0);
                                    headerBinding.setNoticeData(data);
                                    headerBinding.noticeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    headerBinding.noticeLayout.setVisibility(View.GONE);
                                }
                            } else if (result instanceof PushResult) {
                                List<PushData> list = ((PushResult) result).getData();
                                if (!CollectionUtils.isEmpty(list)) {
                                    PushData data = list.get(0);
                                    headerBinding.setPushData(data);
                                    headerBinding.msgLayout.setVisibility(View.VISIBLE);
                                } else {
                                    headerBinding.msgLayout.setVisibility(View.GONE);
                                }
                            }
                            // Any non-null result leads to addHeaderView, even one with an empty
                            // list. A null result passes the header root to removeHeaderView instead.
                            conversationAdapter.addHeaderView(headerBinding.getRoot());
                        } else {
                            conversationAdapter.removeHeaderView(headerBinding.getRoot());
                        }
                    }
                });
    }

    public void loadConversations() {
        List<TIMConversation> conversationList = TIMManager.getInstance().getConversionList();
        List<TIMConversation> localConversation = new ArrayList<>();
        final ArrayList<String> users = new ArrayList<>();
        for (TIMConversation item : conversationList) {
            // Peers of every conversation, system ones included, go into the profile request;
            // empty peers are skipped.
            if (!TextUtils.isEmpty(item.getPeer())) {
                users.add(item.getPeer());
            }
            if (item.getType() != TIMConversationType.System) {// 忽略系统会话
                localConversation.add(item);
                // Requests only the latest message of each conversation. Handling it as a newly
                // received message creates or moves that conversation's row.
                item.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.d("msg", "get message error" + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> data) {
                        handleMessages(data);
                    }

                    private void handleMessages(List<TIMMessage> data) {
                        // A conversation with no messages yields no row.
                        if (data.size() > 0) {
                            onNewMessage(data.get(0));
                        }
                    }
                });
            }
        }
        // Runs independently of the message callbacks above. Rows that already exist when the
        // profiles arrive are updated here, and rows added later receive their profile in
        // onNewMessage.
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.d("msg", "getUsersProfile failed: " + code + " desc");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                handleProfiles(result);
            }

            private void handleProfiles(List<TIMUserProfile> result) {
                // Replaces the stored profiles, so later calls to applyProfile use only this
                // result.
                profiles = result;
                // Profiles are matched to rows by identifier. Rows without a profile keep their
                // current nickname and avatar.
                for (Conversation conversation : conversationAdapter.getData()) {
                    applyProfile(conversation);
                }
                conversationAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onNewMessage(TIMMessage msg) {
        // A null message only redraws the rows and does not change the list.
        if (msg == null) {
            conversationAdapter.notifyDataSetChanged();
            return;
        }
        // Custom messages never create, move or update a row.
        if (MessageFactory.getMessage(msg) instanceof CustomMessage) {
            return;
        }
        //如果此会话已经存在，则删除原会话
        NormalConversation items = new NormalConversation(msg.getConversation());
        Iterator<Conversation> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            if (items.equals(conversation)) {
                // The existing row object is kept instead of the fresh wrapper, so the nickname
                // and avatar already applied to it are carried over.
                items = (NormalConversation) conversation;
                iterator.remove();
                break;
            }
        }
        // The row is updated, re-added and re-sorted, so a conversation with a new message moves
        // to its sorted place instead of being duplicated.
        items.setLastMessage(MessageFactory.getMessage(msg));
        applyProfile(items);
        conversations.add(items);
        Collections.sort(conversations);
        refresh();
    }


    public void refresh() {
        Collections.sort(conversations);
        conversationAdapter.notifyDataSetChanged();
    }

    private void applyProfile(Conversation conversation) {
        for (TIMUserProfile profile : profiles) {
            // The loop does not stop at the first match. If two profiles share an identifier, the
            // later one in the list decides the nickname and avatar.
            if (!profile.getIdentifier().equals(conversation.getIdentify())) continue;
            conversation.setNickName(profile.getNickName());
            conversation.setAvatar(profile.getFaceUrl());
        }
    }

    private long getTotalUnreadCount() {
        long unreadCount = 0;
        for (Conversation conversation : conversations) {
            unreadCount += conversation.getUnreadNum();
        }
        return unreadCount;
    }

    /**
     * 删除指定会话
     */
    public void removeConversationAt(int position) {
        // The row is removed from the list only when the SDK reports that the conversation and its
        // local messages were deleted; if it returns false, the list stays unchanged.
        NormalConversation conversation = (NormalConversation) conversations.get(position);
        if (conversation != null) {
            if (deleteConversation(conversation.getType(), conversation.getIdentify())) {
                conversations.remove(conversation);
                conversationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The unread notifier passes a TIMMessage, which is handled like any incoming message. The
        // group notifier only triggers a re-sort and redraw.
        if (o instanceof ChatUnreadNotifier) {
            onNewMessage((TIMMessage) arg);
        } else if (o instanceof ChatGroupNotifier) {
            refresh();
        }
    }

    /**
     * 删除指定会话
     */
    public boolean deleteConversation(TIMConversationType type, String identify) {
        return TIMManager.getInstance().deleteConversationAndLocalMsgs(type, identify);
    }
}
