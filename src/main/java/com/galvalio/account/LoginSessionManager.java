package com.galvalio.account;

import com.galvalio.account.g.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of one password-recovery session. When the password has been reset, each
 * registered callback is told, so the screens of the session can close.
 */
public class LoginSessionManager {

    private static final LoginSessionManager INSTANCE = new LoginSessionManager();

    private final List<SimpleCallback> callbacks = new ArrayList<SimpleCallback>();

    private LoginSessionManager() {
    }

    public static LoginSessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addCallback(SimpleCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void clear() {
        callbacks.clear();
    }

    /**
     * Tells every callback that the password was reset, then forgets them.
     */
    public void onPasswordReset() {
        List<SimpleCallback> current;
        synchronized (this) {
            current = new ArrayList<SimpleCallback>(callbacks);
            callbacks.clear();
        }
        for (SimpleCallback callback : current) {
            callback.onReady();
        }
    }
}
