package com.galvalio.o2o.business.profile.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.mvc.controller.PassWordLoginManageController;
import com.galvalio.o2o.business.profile.mvc.view.PassWordLoginManageView;

/**
 * 修改登录密码. Binds the form at inflation time; the controller needs no model.
 */
public class LoginPassWordManageFragment extends BaseFragment {

    private PassWordLoginManageView loginManageView;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        loginManageView = (PassWordLoginManageView) mContentView.findViewById(R.id.login_pwd_manage_view);
        PassWordLoginManageController controller = new PassWordLoginManageController();
        controller.bindView(loginManageView, null);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_setting_login_password_manage;
    }
}
