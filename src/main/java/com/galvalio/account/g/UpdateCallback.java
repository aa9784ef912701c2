/*
 * Delivers a loaded account model, or a failure message string.
 */
package com.galvalio.account.g;

import com.mirero.account.model.WandaAccountModel;

public interface UpdateCallback {
    void onAccountLoaded(WandaAccountModel account);
    void onFailed(String error);
}
