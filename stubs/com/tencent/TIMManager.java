// Stand-in for Tencent IM's TIMManager (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM service, kept in memory for the life of the process: each user's conversations (with
 * their messages) stay across sign-out and sign-in. Sign-in takes any non-empty user id and
 * signature. Other users exist only through receiveMessage, the stand-in's way of delivering a
 * message that a peer sent. Callbacks and listeners are told on the main thread.
 */
public class TIMManager {

    static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, Map<String, TIMConversation>> conversationsByUser = new HashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void login(final String identifier, String userSig, final TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(6017, "identifier or userSig is empty");
                }
            });
            return;
        }
        loginUser = identifier;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        loginUser = null;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /** The signed-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    private Map<String, TIMConversation> conversations() {
        Map<String, TIMConversation> map = conversationsByUser.get(loginUser);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(loginUser, map);
        }
        return map;
    }

    /** The conversation with this peer, made on first use (kept only while someone is signed in). */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser == null) {
            return new TIMConversation(null, type, peer);
        }
        String key = type + "/" + peer;
        TIMConversation conversation = conversations().get(key);
        if (conversation == null) {
            conversation = new TIMConversation(loginUser, type, peer);
            conversations().put(key, conversation);
        }
        return conversation;
    }

    public synchronized List<TIMConversation> getConversionList() {
        if (loginUser == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(conversations().values());
    }

    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return loginUser != null && conversations().remove(type + "/" + peer) != null;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    /**
     * Stand-in only: a message that peer sent to the signed-in user arrives (unread) in their
     * conversation, and the message listeners are told. Nobody signed in: it is dropped.
     */
    public void receiveMessage(TIMConversationType type, String peer, final TIMMessage msg) {
        if (loginUser == null) {
            return;
        }
        getConversation(type, peer).add(msg, peer, false);
        post(new Runnable() {
            @Override
            public void run() {
                for (TIMMessageListener listener : listeners) {
                    listener.onNewMessages(Collections.singletonList(msg));
                }
            }
        });
    }
}
