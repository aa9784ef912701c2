// Stand-in for the IM SDK (not served by any registry): no IM service is reachable, so the work
// is done locally in this process. Login with a signature makes the identifier the login user;
// joined groups are kept in a set; a message sent to a joined group is handed to every message
// listener here (the sender's included), as the service would echo it to the group's members.
// No connection change is ever reported.
package com.tencent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TIMManager {

    /** Error code of a call that needs a login. */
    public static final int ERR_NOT_LOGGED_IN = 6014;
    /** Error code of a group that does not exist. */
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    /** Error code of a message to a group that was not joined. */
    public static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<TIMMessageListener>();
    private final Set<String> joinedGroups = new HashSet<String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String loginUser = "";

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void disableStorage() {
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
    }

    public void setConnectionListener(TIMConnListener listener) {
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callback) {
        if (TextUtils.isEmpty(userSig) || TextUtils.isEmpty(user.getIdentifier())) {
            callback.onError(70001, "no user signature");
            return;
        }
        if (!user.getIdentifier().equals(loginUser)) {
            joinedGroups.clear();
        }
        loginUser = user.getIdentifier();
        callback.onSuccess();
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void applyJoinGroup(String groupId, TIMCallBack callback) {
        if (TextUtils.isEmpty(loginUser)) {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupId)) {
            callback.onError(ERR_GROUP_NOT_FOUND, "group not found");
        } else {
            joinedGroups.add(groupId);
            callback.onSuccess();
        }
    }

    public void quitGroup(String groupId, TIMCallBack callback) {
        if (joinedGroups.remove(groupId)) {
            callback.onSuccess();
        } else {
            callback.onError(ERR_NOT_GROUP_MEMBER, "not a group member");
        }
    }

    /**
     * Sends to a joined group; the message reaches the listeners on the main thread, after the
     * callback.
     */
    public void sendGroupMessage(String groupId, final TIMMessage message, TIMCallBack callback) {
        if (!joinedGroups.contains(groupId)) {
            callback.onError(ERR_NOT_GROUP_MEMBER, "not a group member");
            return;
        }
        message.setSender(loginUser);
        message.setGroupId(groupId);
        callback.onSuccess();
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<TIMMessage> messages = Collections.singletonList(message);
                for (TIMMessageListener listener : new ArrayList<TIMMessageListener>(messageListeners)) {
                    listener.onNewMessages(messages);
                }
            }
        });
    }
}
