/*
 * H5 fragment base that answers false to getCanRelativeMove and, once its view is inflated,
 * listens for account changes and aligns the web cookies with the login state.
 */
package com.galvalio.o2o.base.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;

import com.galvalio.o2o.h5.BaseH5Fragment;
import com.galvalio.o2o.h5.H5Loader;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

public class FFBaseH5Fragment extends BaseH5Fragment {

    @Override
    public boolean getCanRelativeMove() {
        return false;
    }

    @CallSuper
    @Override
    protected void onInflated(View ret, Bundle savedInstanceState) {
        // The super call comes first because the class is marked CallSuper and the base class's
        // inflation setup must finish before the account work.
        super.onInflated(ret, savedInstanceState);

        // Adds accountListener2 to the account manager on every inflation, so later account
        // changes reach this fragment.
        ServiceLocator.getService().getAccountManager().addListener(accountListener2);
        // A logged-in user gets the session cookies synced into the web view; otherwise all
        // cookies are cleared, so a page never keeps a previous user's session.
        if (WandaAccountManager.getInstance().isLogin()) {
            H5Loader.syncSessionCookies();
        } else {
            H5Loader.clearAllCookies();
        }
    }
}
