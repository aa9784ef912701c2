/*
 * Callback pair: a loaded member model on success, or an error string.
 */
package com.galvalio.account.g;

import com.galvalio.o2o.business.account.model.GalvalioMemberModel;

public interface AccountLoadCallback {
    void onMemberSuccess(GalvalioMemberModel member);
    void onError(String error);
}
