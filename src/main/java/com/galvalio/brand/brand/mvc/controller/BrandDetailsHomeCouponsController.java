/*
 * Builds the coupon section of a brand details home page by inflating one item view per coupon
 * into a container. When the model's info reports more coupons, a trailing "more" view is added.
 * bind casts and forwards to bindCoupons, which clears the container, hands each row to a fresh
 * BrandCouponItemViewController and passes the last bound coupon to BrandDetailsHomeCouponsBinder
 * for the more view. The section is hidden when the model is null or its list is empty.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeCouponsItemMoreView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeCouponsItemView;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeCouponsView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * Function: 品牌详情首页 -- 优惠券
 */
public class BrandDetailsHomeCouponsController extends BrandBaseController {
    @Override
    public void bind(ViewProvider viewProvider, BaseModel baseModel) {
        bindCoupons((BrandDetailsHomeCouponsView) viewProvider, (BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel) baseModel);
    }

    /**
     * 绑定优惠券
     *
     * @param view  view
     * @param model model
     */
    public void bindCoupons(final BrandDetailsHomeCouponsView view,
                            final BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel model) {
        // The container is fetched before the null check, so view must not be null.
        final LinearLayout couponsContainer = view.getCouponsContainer();

        // A null model only hides the section; rows already in the container stay until the next
        // non-null bind.
        if (model == null) {
            view.setVisibility(View.GONE);
        } else {
            // Clearing first keeps repeated binds from stacking rows from earlier binds.
            couponsContainer.removeAllViews();

            final List<BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel> list = model.getList();

            if (CollectionUtils.isEmpty(list)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                // lastModel holds the last non-null coupon for the more view; it stays null if
                // every entry is null, and then the section shows with no coupon rows.
                BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel lastModel = null;
                for (final BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel detailModel : list) {
                    if (detailModel != null) {
                        final BrandDetailsHomeCouponsItemView couponItemView = BrandDetailsHomeCouponsItemView.inflate(couponsContainer);
                        couponsContainer.addView(couponItemView);
                        // bindCoupon hides a row whose final price is null, so such a row is added
                        // but not visible.
                        new BrandCouponItemViewController().bindCoupon(couponItemView, detailModel);
                        lastModel = detailModel;

                    }
                }

                // The more view always comes after every coupon row and may receive a null
                // lastModel.
                if (model.getInfo() != null && model.getInfo().isHasMore()) {
                    BrandDetailsHomeCouponsItemMoreView moreView = BrandDetailsHomeCouponsItemMoreView.inflate(couponsContainer);
                    couponsContainer.addView(moreView);
                    new BrandDetailsHomeCouponsBinder().bindCoupon(moreView, lastModel);
                }
            }
        }
    }
}
