package com.galvalio.o2o.business.account.callback;

import com.mirero.account.model.WandaAccountModel;

/**
 * Result of a login by phone and password or by sms code.
 */
public interface LoginCallback {

    void onSuccess(WandaAccountModel account);

    void onFailure(String message);
}
