/*
 * Receives an account model on success, or a message on error.
 */
package com.galvalio.account.g;

import com.mirero.account.model.WandaAccountModel;

public interface UpdateUserListener {
    void onAccountSuccess(WandaAccountModel accountModel);
    void onAccountError(String msg);
}
