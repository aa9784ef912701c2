/*
 * Controls the V2 profile header card. bind stores the card and creates a bottom-badge controller.
 * showCardStatus shows exactly one of the logged-in, not-logged-in or failed views, and
 * showBottomCount binds the gift-count response into the card's bottom view. Both methods depend
 * on state that bind sets, so bind must be called first.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.model.MyCourtesyTaskCountResultModel;
import com.galvalio.o2o.business.profile.model.ProfileModel;
import com.galvalio.o2o.business.profile.view.ProfileHeaderCardV2;
import com.mirero.mvc.BaseBinder;

public class ProfileHeaderCardControllerV2 extends BaseBinder<ProfileHeaderCardV2, ProfileModel> {
    private ProfileHeaderCardV2 headerCard;
    private ProfileHeadBottomControllerV2 headBottomController;

    @Override
    public void bind(ProfileHeaderCardV2 view, final ProfileModel model) {
        headerCard = view;
        // A new bottom controller is created on every bind; it keeps no state of its own, so
        // replacing it loses nothing.
        headBottomController = new ProfileHeadBottomControllerV2();
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter is ProfileHeaderCardController.HeadCardStatus, not the enum nested in this
     * class, so callers must pass constants from ProfileHeaderCardController. Each case sets all
     * three views, which keeps exactly one visible.
     */
    public void showCardStatus(ProfileHeaderCardController.HeadCardStatus status, ProfileModel model) {
        switch (status) {

            // 已经登录
            case LOGINED:
                headerCard.getInfoLoginedView().setVisibility(View.VISIBLE);
                headerCard.getInfoNoLoginView().setVisibility(View.GONE);
                headerCard.getInfoFailView().setVisibility(View.GONE);
                break;
            case UNLOGIN:
                headerCard.getInfoNoLoginView().setVisibility(View.VISIBLE);
                headerCard.getInfoLoginedView().setVisibility(View.GONE);
                headerCard.getInfoFailView().setVisibility(View.GONE);
                break;
            case FAIL:

                headerCard.getInfoNoLoginView().setVisibility(View.GONE);
                headerCard.getInfoLoginedView().setVisibility(View.GONE);
                headerCard.getInfoFailView().setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * This passes the card's bottom view and the response to ProfileHeadBottomControllerV2. It
     * throws NullPointerException if bind has not yet set headerCard and headBottomController.
     */
    public void showBottomCount(MyCourtesyTaskCountResultModel model) {
        headBottomController.bind(headerCard.getProfileHeadBottomView(), model);
    }

    public enum HeadCardStatus {

        /* 已经登录 */
        LOGINED,

        /* 未登录 */
        UNLOGIN,

        /* 加载失败 */
        FAIL
    }

}
