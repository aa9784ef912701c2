/*
 * Handles a click on a category slot whose item holds a web link. It needs a login first, records
 * the click through the controller's tracking, marks the shared card model for refresh, then
 * passes the item's redirect URL to the H5 service. The controller creates one per slot in
 * bindInfoClick.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import org.aspectj.lang.JoinPoint;

/**
 * 点击卡项区域跳转H5相关页面，未登录则跳转登录页面
 */
class AvatarClickHandler implements View.OnClickListener {
    final BrandDetailsMemberCardController outer;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item;
    final int status;
    final String brandId;

    AvatarClickHandler(BrandDetailsMemberCardController outer,
                       BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item,
                       int status, String brandId) {
        this.outer = outer;
        this.item = item;
        this.status = status;
        this.brandId = brandId;
    }

    /**
     * Click body as run by AvatarClickClosure.
     */
    static void handleLabelRedirect(AvatarClickHandler handler, View view, JoinPoint joinPoint) {
        handler.onClick(view);
    }

    /**
     * 点击卡项区域跳转H5相关页面，未登录则跳转登录页面
     *
     * @param view 点击的View
     */
    @Override
    public void onClick(View view) {
        // ensureLoggedIn returns true when it has just started the login flow, so the click ends
        // here and the user must tap again after logging in.
        if (view == null || view.getContext() == null
                || outer.ensureLoggedIn(view.getContext())) {
            return;
        }
        // With no item or an empty URL nothing is tracked and nothing opens.
        if (item == null
                || PriceFormatUtils.isEmpty(item.getRedirectUrl())) {
            return;
        }
        outer.trackCategoryClick(item.getPosition(), status, brandId);
        // The controller's model stays null until populate has run once, so it is checked before
        // being marked for refresh.
        if (outer.model != null) {
            outer.model.setNeedRefreshMemberCard(true);
        }
        H5Service.getH5Service().with(view.getContext()).load(item.getRedirectUrl()).start();
    }
}
