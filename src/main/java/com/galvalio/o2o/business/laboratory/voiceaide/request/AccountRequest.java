/*
 * Base for requests tied to the signed-in user: its setParams adds the current user id under both
 * "uid" and "memberId" for every subclass.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.request;

import com.mirero.account.WandaAccountManager;
import com.galvalio.network.request.ApiRequest;

/**
 * 账号相关的请求参数
 */

public abstract class AccountRequest<T>  extends ApiRequest<T>{


    @Override
    protected void setParams(Params params) {
        super.setParams(params);
        checkNullAndSet(params, "uid", WandaAccountManager.getInstance().getUserId());
        checkNullAndSet(params, "memberId", WandaAccountManager.getInstance().getUserId());
    }
}
