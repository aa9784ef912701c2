/*
 * Toggles the card between folded and unfolded when the status text is clicked. It flips the flag
 * on the shared model, re-lays the container through the controller's applyFoldState, and saves
 * the new value under the key isFold in shared preferences. handleFoldToggle passes the view to
 * onClick and ignores its JoinPoint.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsMemberCardContainer;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.statistics.SharedPrefUtils;

/**
 * 控制卡的展开收起
 */
class FoldToggleClickHandler implements View.OnClickListener  {
    final BrandDetailsMemberCardController outer;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel model;
    final BrandDetailsMemberCardContainer container;

    FoldToggleClickHandler(BrandDetailsMemberCardController outer,
                           BrandDetailsMemberCardResultModel.MemberCardResultDataModel model,
                           BrandDetailsMemberCardContainer container) {
        this.outer = outer;
        this.model = model;
        this.container = container;
    }

    /**
     * 会员卡的展开收起
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // Only folding is tracked; unfolding records nothing.
        if (model.isCardFold()) {
            model.setCardFold(false);
        } else {
            BrandStatHelper.trackCardFold(model.getBrandId());
            model.setCardFold(true);
        }
        // The layout is rebuilt from the model, so the flag must change before this call.
        outer.applyFoldState(container, model);
        // The saved value is the state after the toggle.
        SharedPrefUtils.putBoolean(view.getContext(), "isFold", model.isCardFold());
    }

    /**
     * Click body as run by ActionClickClosure1.
     */
    static void handleFoldToggle(FoldToggleClickHandler listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
