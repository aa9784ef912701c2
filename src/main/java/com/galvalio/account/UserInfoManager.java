package com.galvalio.account;

import com.galvalio.o2o.business.account.model.GalvalioMemberModel;

/**
 * The signed-in user: id and member info, as kept by {@link GalvalioAccountManager}.
 */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    private UserInfoManager() {
    }

    public String getUserId() {
        return GalvalioAccountManager.getInstance().getUserId();
    }

    public GalvalioMemberModel getUserInfo() {
        return GalvalioAccountManager.getInstance().getUserInfo();
    }
}
