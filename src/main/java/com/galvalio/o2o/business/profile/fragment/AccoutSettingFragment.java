/*
 * Shows the account settings screen: once the layout is inflated it finds the settings container
 * view, and when loading starts it binds a new AccountSettingController to that view, passing null
 * as the second argument.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.mvc.controller.AccountSettingController;
import com.galvalio.o2o.business.profile.mvc.view.AccoutSettingView;

public class AccoutSettingFragment extends AsyncLoadFragment {
    
    private AccoutSettingView accountSettingView;

    @Override
    protected void onStartLoading() {
        // This uses the view found in onInflated, so if this ran first the controller would get a
        // null view.
        new AccountSettingController().bindView(accountSettingView, null);
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
	    initContainer();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_settings_account;
    }

    private void initContainer(){
        accountSettingView = (AccoutSettingView) (mContentView.findViewById(R.id.accout_setting_container));
    }

}
