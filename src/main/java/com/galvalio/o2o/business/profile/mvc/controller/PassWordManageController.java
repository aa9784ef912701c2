/*
 * Binds the password-management screen: the modify and forget pay-password entries each get a
 * listener holding this controller and the view, whose context opens the matching pay screen.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import com.galvalio.o2o.business.profile.mvc.view.PassWordManageView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

public class PassWordManageController extends BaseBinder<PassWordManageView, BaseModel> {
    @Override
    public void bindView(final PassWordManageView view, BaseModel model) {
        view.getViewModifyPayPwd().setOnClickListener(new ModifyPayPwdClickListener(this, view));

        view.getViewForgetPayPwd().setOnClickListener(new ForgetPayPwdClickListener(this, view));
    }

}
