package com.mirero.account.listener;

import com.mirero.account.model.WandaAccountModel;

/**
 * Told once the stored account has been loaded; the account is null when nobody is logged in.
 */
public interface InitialListener {

    void onAccountChanged(WandaAccountModel account);
}
