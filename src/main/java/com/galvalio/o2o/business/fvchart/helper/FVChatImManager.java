package com.galvalio.o2o.business.fvchart.helper;

import android.text.TextUtils;

import com.galvalio.o2o.business.fvchart.mvc.callback.ImJoinCallback;
import com.galvalio.o2o.business.fvchart.mvc.callback.ImStateListener;
import com.tencent.TIMCallBack;
import com.tencent.TIMConnListener;
import com.tencent.TIMManager;
import com.tencent.TIMUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The rooms' login to the chat service, and the service's connection changes passed on to the
 * rooms.
 */
public class FVChatImManager {

    private static final int SDK_APP_ID = 1400014152;
    private static final int ACCOUNT_TYPE = 7216;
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

    public void login(final String identifier, String userSig, final ImJoinCallback callback) {
        TIMUser user = new TIMUser();
        user.setAccountType(String.valueOf(ACCOUNT_TYPE));
        user.setAppIdAt3rd(String.valueOf(SDK_APP_ID));
        user.setIdentifier(identifier);
        TIMManager.getInstance().login(SDK_APP_ID, user, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onFailure();
            }

            @Override
            public void onSuccess() {
                FVChatImManager.this.identifier = identifier;
                callback.onSuccess();
            }
        });
    }
}
