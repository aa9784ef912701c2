package com.galvalio.basecore.session;

import com.mirero.account.WandaAccountManager;

/**
 * The signed-in user as the stat helpers see it: login state and the platform user id (puid),
 * both read from the account manager at call time.
 */
public class UserSession {

    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return WandaAccountManager.getInstance().isLogin();
    }

    public String getPuid() {
        return WandaAccountManager.getInstance().getPlatformUserId();
    }
}
