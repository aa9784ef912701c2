/*
 * Shows the profile-edit view and hands it the member model to render.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.profile.view.ProfileInfoEditView;
import com.mirero.mvc.BaseBinder;

/**
 * Description: 修改个人信息Controller
 */
public class ProfileInfoEditController extends BaseBinder<ProfileInfoEditView, GalvalioMemberModel> {

    @Override
    public void bind(ProfileInfoEditView view, GalvalioMemberModel model) {
        view.setVisibility(View.VISIBLE);
        // The view fills its own fields from the member, so this controller only controls
        // visibility.
        view.bindMember(model);
    }

}
