/*
 * Handles a click on a category slot with redirect type 2, where the item's redirect URL holds a
 * keyword that picks a local screen or action instead of a web link. It records the click, then
 * routes: bind sends a bind request through the controller, while benefit and coupon open their
 * activities for the brand id. Unlike the web-link handler, it does no login check before acting.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;

import com.galvalio.brand.brand.activity.BrandMemberCouponActivity;
import com.galvalio.brand.brand.activity.BrandMemberRightsActivity;
import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import org.aspectj.lang.JoinPoint;

/**
 * 跳转本地相关页面
 */
class BannerClickHandler implements View.OnClickListener {
    final BrandDetailsMemberCardController outer;
    final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item;
    final int status;
    final String brandId;

    BannerClickHandler(BrandDetailsMemberCardController outer,
                       BrandDetailsMemberCardResultModel.MemberCardResultDataModel.CategoryListItem item,
                       int status, String brandId) {
        this.outer = outer;
        this.item = item;
        this.status = status;
        this.brandId = brandId;
    }

    /**
     * Click body as run by BannerClickClosure.
     */
    static void handleLabelAction(BannerClickHandler handler, View view, JoinPoint joinPoint) {
        handler.onClick(view);
    }

    /**
     * 跳转本地相关页面
     *
     * @param view 点击的View
     */
    @Override
    public void onClick(final View view) {
        // An empty keyword leaves nothing to route, so the click is not tracked either.
        if (view == null || view.getContext() == null || item == null || PriceFormatUtils.isEmpty(item.getRedirectUrl())) {
            return;
        }
        outer.trackCategoryClick(item.getPosition(), status, brandId);
        // Any keyword other than the three cases falls through to default, so only the tracking
        // call above has any effect.
        switch (item.getRedirectUrl()) {
            // 绑定
            case "bind":
                outer.submitBind(view.getContext(), brandId);
                break;
            // 会员权益
            case "benefit":
                BrandMemberRightsActivity.launch(view.getContext(), brandId);
                break;
            // 品牌优惠券
            case "coupon":
                // Only the coupon route marks the card for refresh; the model is null until the
                // controller has populated once.
                if (outer.model != null) {
                    outer.model.setNeedRefreshMemberCard(true);
                }
                BrandMemberCouponActivity.launch(view.getContext(), brandId);
                break;
            default:
                break;
        }
    }
}
