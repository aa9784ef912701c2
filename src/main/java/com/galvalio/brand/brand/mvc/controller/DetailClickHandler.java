/*
 * Handles a click on the whole card container. It records a detail click for the captured model's
 * brand, then asks the controller to open the card detail page. handleDetailClick passes the view
 * to onClick and ignores its JoinPoint.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;

/**
 * 用于显示会员卡详细信息
 */
class DetailClickHandler implements View.OnClickListener {
    final BrandDetailsMemberCardController outer;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel model;

    DetailClickHandler(BrandDetailsMemberCardController outer,
                       BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        this.outer = outer;
        this.model = model;
    }

    /**
     * 用于显示会员卡详细信息
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        BrandStatHelper.trackCardDetailClick(model.getBrandId());
        // view must not be null here; openCardDetail uses the controller's stored model and
        // returns early for a null context.
        outer.openCardDetail(view.getContext());
    }

    /**
     * Click body as run by ActionClickClosure2.
     */
    static void handleDetailClick(DetailClickHandler listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
