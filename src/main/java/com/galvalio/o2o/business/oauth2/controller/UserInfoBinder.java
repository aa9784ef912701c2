/*
 * Shows the signed-in account's avatar and nickname in the user info view, and makes its
 * change-account control open the login screen through UserInfoBinder$1. The model argument is not
 * read, and a null view is skipped.
 */
package com.galvalio.o2o.business.oauth2.controller;

import com.galvalio.o2o.business.oauth2.views.OauthUserInfoRelativeLayout;
import com.mirero.account.WandaAccountManager;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;

public class UserInfoBinder extends BaseBinder<OauthUserInfoRelativeLayout, BaseModel> {

    @Override
    public void bind(OauthUserInfoRelativeLayout view, BaseModel ligModel) {
        if (view!=null) {
            view.getCircleAsyncImageView().loadImage(WandaAccountManager.getInstance().getAvatar());
            view.getUserName().setText(WandaAccountManager.getInstance().getUserNick());
            view.getChangeAccount().setOnClickListener(new UserInfoBinder$1(this));
        }
    }

}
