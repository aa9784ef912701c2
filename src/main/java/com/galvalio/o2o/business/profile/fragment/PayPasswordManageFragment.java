/*
 * Hosts the payment password management layout. On inflation it looks up the PassWordManageView
 * and binds a new PassWordManageController to it with null data. Unlike the forget-password
 * fragment, it extends BaseFragment and binds straight away in onInflated, so no later loading
 * step is involved.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordManageController;
import com.galvalio.o2o.business.profile.mvc.view.PassWordManageView;

public class PayPasswordManageFragment extends BaseFragment {
    
    private PassWordManageView passwordManageView;
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must run first so bindController receives the found view, not null.
        initViews();
        bindController();
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting_password_manage;
    }
    
    private void initViews() {
        passwordManageView = (PassWordManageView) mContentView.findViewById(R.id.pwd_manage_controller);
        
    }
    
    private void bindController() {
        PassWordManageController controller = new PassWordManageController();
        // Bound with null data; the controller alone fills the view.
        controller.bindView(passwordManageView, null);
    }
    
    
}
