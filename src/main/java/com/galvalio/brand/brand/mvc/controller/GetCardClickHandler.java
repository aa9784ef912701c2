/*
 * Handles a click on the get-card button. After a login check it records the click, then either
 * sends a bind request at once or opens the member info apply page, depending on the activation
 * type; both go through the controller. handleGetCardClick passes the view to onClick and ignores
 * its JoinPoint.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;

/**
 * 领取品牌会员卡
 */
class GetCardClickHandler implements View.OnClickListener {
    final BrandDetailsMemberCardController outer;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel model;

    GetCardClickHandler(BrandDetailsMemberCardController outer,
                        BrandDetailsMemberCardResultModel.MemberCardResultDataModel model) {
        this.outer = outer;
        this.model = model;
    }

    /**
     * 领取品牌会员卡：需登录，按激活方式直接绑定或打开信息申请页
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // A true result from ensureLoggedIn means the login page has opened, so nothing is tracked
        // and the user must tap again.
        if (view == null || view.getContext() == null
                || outer.ensureLoggedIn(view.getContext())) {
            return;
        }
        BrandStatHelper.trackGetCardClick(model.getBrandId());
        // Activation type 0 binds right away with this model's brand id; any other value opens the
        // apply page, which uses the controller's stored model.
        if (model.getActivateType() == 0) {
            outer.submitBind(view.getContext(), model.getBrandId());
        } else {
            outer.openMemberInfoApply(view.getContext());
        }
    }

    /**
     * Click body as run by ActionClickClosure4.
     */
    static void handleGetCardClick(GetCardClickHandler listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
