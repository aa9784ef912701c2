package com.galvalio.o2o.business.fvchart.helper;

import android.text.TextUtils;

import com.galvalio.o2o.business.fvchart.mvc.callback.ImJoinCallback;
import com.galvalio.o2o.business.fvchart.mvc.callback.ImStateListener;
import com.galvalio.o2o.im.ImLoginManager;
import com.tencent.TIMConnListener;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms' login to the chat service, and the service's connection changes passed on to the
 * rooms.
 */
public class FVChatImManager {

    private static final FVChatImManager INSTANCE = new FVChatImManager();

    private final List<ImStateListener> stateListeners = new ArrayList<ImStateListener>();
    private String identifier = "";

    private FVChatImManager() {
        TIMManager.getInstance().setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                for (ImStateListener listener : new ArrayList<ImStateListener>(stateListeners)) {
                    listener.onConnected();
                }
            }

            @Override
            public void onDisconnected(int code, String desc) {
                for (ImStateListener listener : new ArrayList<ImStateListener>(stateListeners)) {
                    listener.onDisconnected();
                }
            }
        });
    }

    public static FVChatImManager getInstance() {
        return INSTANCE;
    }

    public void addStateListener(ImStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public void removeStateListener(ImStateListener listener) {
        stateListeners.remove(listener);
    }

    /** Logged in as the identifier of the last login here. */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(identifier) && identifier.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Logs in through the app's IM login, which sets up the chat user. */
    public void login(final String identifier, String userSig, final ImJoinCallback callback) {
        ImLoginManager.getInstance().login(identifier, userSig, new ImLoginManager.LoginCallback() {
            @Override
            public void onSuccess2() {
                FVChatImManager.this.identifier = identifier;
                callback.onSuccess();
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }
}
