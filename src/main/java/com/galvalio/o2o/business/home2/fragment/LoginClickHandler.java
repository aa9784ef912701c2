/*
 * Opens the login screen when the remark field is tapped while no account is signed in; a tap
 * while signed in does nothing.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Intent;
import android.view.View;

import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

class LoginClickHandler implements View.OnClickListener {
    final Home2UserinfoFragment fragment;

    LoginClickHandler(Home2UserinfoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        checkLogin(v);

    }

    private void checkLogin(View v) {
        if (!WandaAccountManager.getInstance().isLogin()) {
            // The null is cast to Intent so that the openLogin overload taking an Intent is
            // chosen.
            ServiceLocator.getService().getAccountNavigator()
                    .openLogin(fragment.getContext(), (Intent) null);
        }
    }
}
