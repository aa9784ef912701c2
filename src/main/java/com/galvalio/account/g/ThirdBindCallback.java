/*
 * Reports a third-party bind: success, a loaded member model, or failure with a message and a
 * code.
 */
package com.galvalio.account.g;

import com.galvalio.o2o.business.account.model.GalvalioMemberModel;

public interface ThirdBindCallback {
    void onSuccess();

    void onMemberLoaded(GalvalioMemberModel member);

    void onFailed(String msg, int code);
}
