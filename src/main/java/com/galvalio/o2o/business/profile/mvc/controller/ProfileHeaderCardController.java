/*
 * Controls the profile header card. bind stores the card and makes it visible; showCardStatus then
 * switches between the logged-in, not-logged-in and load-failed child views, so that for each
 * status exactly one of the three is visible. The card comes only from bind, so bind must run
 * before showCardStatus.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.model.ProfileModel;
import com.galvalio.o2o.business.profile.view.ProfileHeaderCard;
import com.mirero.mvc.BaseBinder;

public class ProfileHeaderCardController extends BaseBinder<ProfileHeaderCard, ProfileModel> {
    private ProfileHeaderCard headerCard;
    private ProfileHeadBottomController headBottomController;

    @Override
    public void bind(ProfileHeaderCard view, final ProfileModel model) {
        // The card is kept in a field because showCardStatus receives no view and works on the one
        // stored here.
        headerCard = view;
        headBottomController = new ProfileHeadBottomController();
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Calling this before bind throws NullPointerException because headerCard is still null, and a
     * null status also throws, since switching on a null enum does. Each case sets all three
     * views, so no earlier state remains visible.
     */
    public void showCardStatus(HeadCardStatus status, ProfileModel model) {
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
     * These are the three header states that showCardStatus can display; the V2 controller also
     * switches on this same enum.
     */
    public enum HeadCardStatus {

        /* 已经登录 */
        LOGINED,

        /* 未登录 */
        UNLOGIN,

        /* 加载失败 */
        FAIL
    }

}
