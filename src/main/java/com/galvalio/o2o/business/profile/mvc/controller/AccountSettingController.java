/*
 * Wires the account-setting screen so that tapping the password row opens the login-password
 * management screen through the shared navigator service.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;
import android.view.View.OnClickListener;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.business.profile.activity.LoginPasswordManageActivity;
import com.galvalio.o2o.business.profile.model.AccoutSettingItemMode;
import com.galvalio.o2o.business.profile.mvc.view.AccoutSettingView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.mvc.BaseBinder;

public class AccountSettingController extends BaseBinder<AccoutSettingView, AccoutSettingItemMode> {

    BaseAsyncActivity activity;

    @Override
    public void bind(AccoutSettingView view, AccoutSettingItemMode model) {
        // The cast requires the view to have been inflated with a BaseAsyncActivity context,
        // otherwise bind throws ClassCastException; the activity is kept in a field so the click
        // handler can use it later.
        activity = (BaseAsyncActivity) view.getContext();
        view.getAccountPasswordLayout().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigator is looked up on each tap rather than at bind time, so it reflects
                // whatever ServiceLocator provides when the user clicks.
                ServiceLocator.getService().getNavigator().startActivity(activity,
                        LoginPasswordManageActivity.buildIntent(activity));
            }
        });
    }
}
