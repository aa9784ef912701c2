/*
 * Shows or hides the gift-task badge from a count response, and caps the displayed number so it
 * stays short.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.profile.model.MyCourtesyTaskCountResultModel;
import com.galvalio.o2o.business.profile.mvc.view.ProfileHeadBottomView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResponseUtils;

public class ProfileHeadBottomController extends BaseBinder<ProfileHeadBottomView, MyCourtesyTaskCountResultModel> {
    @Override
    public void bind(ProfileHeadBottomView view, MyCourtesyTaskCountResultModel model) {
        // The badge is hidden for a missing model, a non-success status, or a count below 1.
        if (model == null || !ResponseUtils.isSuccess(model.getStatus()) || model.getData() < 1) {
            view.getTvMyGift().setVisibility(View.GONE);
        } else {
            view.getTvMyGift().setVisibility(View.VISIBLE);
            // For example, a count of 150 displays as "99+", while 42 displays as "42".
            String countStr = model.getData() > 99 ? "99+" : String.valueOf(model.getData());
            view.getTvMyGift().setText(countStr);
        }
    }
}
