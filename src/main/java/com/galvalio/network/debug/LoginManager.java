package com.galvalio.network.debug;

import com.mirero.account.WandaAccountManager;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * The network layer's view of the login state: ids and tokens of the logged-in account, which
 * WandaAccountManager keeps.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return WandaAccountManager.getInstance().isLogin();
    }

    public String getUid() {
        return WandaAccountManager.getInstance().getUserId();
    }

    public String getLoginToken() {
        return WandaAccountManager.getInstance().getLoginToken();
    }

    public String getPlatformUserId() {
        return WandaAccountManager.getInstance().getPlatformUserId();
    }

    public String getPlatformLoginToken() {
        return WandaAccountManager.getInstance().getPlatformLoginToken();
    }

    /**
     * Clears the stored account (the server is told too) and tells the account listeners.
     */
    public void logout(DataCallback<BaseErrorModel> callback) {
        WandaAccountManager.getInstance().logout(callback);
    }
}
