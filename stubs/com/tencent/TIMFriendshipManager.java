// Stand-in for Tencent IM's TIMFriendshipManager (instant-messaging service, not available here): an in-memory replacement.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * User profiles as the IM service keeps them. A user who never set one has an empty nickname and
 * face URL. Answers come on the main thread; without a signed-in user, requests fail with 6014.
 */
public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new ConcurrentHashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Profiles of these users, in the same order. */
    public void getUsersProfile(List<String> users, final TIMValueCallBack<List<TIMUserProfile>> callback) {
        if (TIMManager.getInstance().getLoginUser() == null) {
            TIMManager.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        final List<TIMUserProfile> result = new ArrayList<>();
        for (String user : users) {
            TIMUserProfile profile = profiles.get(user);
            result.add(profile != null ? profile : new TIMUserProfile(user, "", ""));
        }
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /** Stand-in only: the profile a user has set for themself on the IM service. */
    public void putUserProfile(String identifier, String nickName, String faceUrl) {
        profiles.put(identifier, new TIMUserProfile(identifier, nickName, faceUrl));
    }
}
