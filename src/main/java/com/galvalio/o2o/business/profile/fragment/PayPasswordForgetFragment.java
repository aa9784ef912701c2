/*
 * Hosts the forgotten payment password layout and binds it to a PassWordSettingForgetController.
 * onInflated looks up the view; onStartLoading creates a controller and binds it with null data.
 * Binding therefore needs onInflated to have run first, or a null view would be bound.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordSettingForgetController;
import com.galvalio.o2o.business.profile.mvc.view.PassWordSettingForgetView;

public class PayPasswordForgetFragment extends AsyncLoadFragment{
    
    /**
     * Null until initViews runs during inflation.
     */
    private PassWordSettingForgetView passwordForgetView;

    @Override
    protected void onStartLoading() {
        // A new controller is created each time loading starts, with no model data.
        PassWordSettingForgetController controller = new PassWordSettingForgetController();
        controller.bindView(passwordForgetView, null);
    }

	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
	    initViews();	    
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.layout_setting_password_forget;
	}
	
	private void initViews() {
	    // The view is found by id inside the inflated layout held in mContentView.
	    passwordForgetView = (PassWordSettingForgetView) mContentView.findViewById(R.id.password_setting_forget_controller);
	    
    }
}
