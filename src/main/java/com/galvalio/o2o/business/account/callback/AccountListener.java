package com.galvalio.o2o.business.account.callback;

import com.galvalio.o2o.business.account.model.GalvalioMemberModel;

/**
 * Told when the member information of the logged-in account has been loaded.
 */
public interface AccountListener {

    void onMemberLoaded(GalvalioMemberModel member);
}
