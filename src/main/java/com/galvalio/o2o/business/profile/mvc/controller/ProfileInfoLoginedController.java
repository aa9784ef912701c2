/*
 * Fills the logged-in header with the user's avatar and nickname from a ProfileModel.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.profile.model.ProfileModel;
import com.galvalio.o2o.business.profile.view.ProfileInfoLoginedView;
import com.mirero.mvc.BaseBinder;

public class ProfileInfoLoginedController extends BaseBinder<ProfileInfoLoginedView, ProfileModel> {
    @Override
    public void bind(ProfileInfoLoginedView view, ProfileModel model) {

        // A null model leaves the previous avatar and nickname in place rather than clearing them.
        if (model != null) {
            // AvatarLoader receives the gender together with the portrait URL, so both values
            // affect how the avatar is loaded.
            AvatarLoader.loadAvatar(view.getUserIcon(), model.getHeadPortrait(), model.getGender());

            view.getTxtNickName().setText(model.getNickName());
            if (GalvalioAccountManager2.getInstance().getUser() != null) {
            }
        }
    }
}
