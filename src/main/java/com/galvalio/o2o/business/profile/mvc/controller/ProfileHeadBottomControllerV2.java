/*
 * Shows the gift-task indicator as a plain visibility toggle, with no number: it is visible only
 * for a successful response whose count is at least 1.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.model.MyCourtesyTaskCountResultModel;
import com.galvalio.o2o.business.profile.mvc.view.ProfileHeadBottomViewV2;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResponseUtils;

public class ProfileHeadBottomControllerV2 extends BaseBinder<ProfileHeadBottomViewV2, MyCourtesyTaskCountResultModel> {
    @Override
    public void bind(ProfileHeadBottomViewV2 view, MyCourtesyTaskCountResultModel model) {
        // The same three conditions hide it as in the non-V2 controller: a null model, a failed
        // status, or a count below 1.
        if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() < 1) {
            view.getTvMyGift().setVisibility(View.GONE);
        } else {
            view.getTvMyGift().setVisibility(View.VISIBLE);
        }
    }
}
