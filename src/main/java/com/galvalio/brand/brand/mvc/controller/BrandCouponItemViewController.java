/*
 * Fills one coupon row from a coupon detail model and wires its click targets. A missing model or
 * final price hides the row. Otherwise the final price, read as a number with 0 as fallback,
 * chooses between a free style, whose action area gets a CouponBuyClickListener, and a priced
 * style, whose action area gets a CouponDetailClickListener. In both styles stock picks an active
 * or empty button background, and the info area gets a CouponInfoClickListener. Both branches set
 * the same visibility flags and backgrounds, so rebinding with another coupon overwrites the
 * previous style.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.util.TypedValue;
import android.view.View;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsHomeCouponsModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsHomeCouponsItemView;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class BrandCouponItemViewController extends BrandBaseController {

    @Override
    public void bind(ViewProvider viewProvider, BaseModel data) {
        // The casts throw ClassCastException if the view provider or data is of another type.
        bindCoupon((BrandDetailsHomeCouponsItemView) viewProvider, (BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel) data);
    }

    public void bindCoupon(final BrandDetailsHomeCouponsItemView view, final BrandDetailsHomeCouponsModel.BrandDetailsHomeCouponsDataModel.BrandHomeCouponsDetailModel model) {
        // Only the model is checked for null; a null view fails on the first setVisibility call.
        if (null == model || null == model.getFinalPrice()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.getCouponDateScope().setText(model.getDateScope());
            view.getCouponTitle().setText(model.getTitle());
            // A price of 0 or below, or one that yields the default 0, takes the free style.
            if (PriceFormatUtils.toDoubleOrDefault(model.getFinalPrice(),Double.valueOf(0)) <=0) {
                view.getView().setBackground(view.getResources().getDrawable(R.drawable.brand_details_home_coupon_free));
                view.getLookStores().setTextColor(view.getResources().getColor(R.color.brand_details_home_coupons_item_text_free));
                view.getPriceUnit().setVisibility(View.GONE);
                view.getPrice().setVisibility(View.GONE);
                view.getFree().setVisibility(View.VISIBLE);
                // Stock above zero shows the take button and zero or less the empty one, but the
                // click listener below is attached either way.
                if (model.getStock() > 0) {
                    view.getCouponOperation().setBackground(view.getResources().getDrawable(R.drawable.coupon_take_btn));
                } else {
                    view.getCouponOperation().setBackground(view.getResources().getDrawable(R.drawable.coupon_take_empty_btn));
                }
                view.getCouponPriceAndOperation().setOnClickListener(new CouponBuyClickListener(model));
            } else {
                view.getView().setBackground(view.getResources().getDrawable(R.drawable.brand_details_home_coupon_has_price));
                view.getLookStores().setTextColor(view.getResources().getColor(R.color.brand_details_home_coupons_item_text_has_price));
                // Prices longer than 6 characters are cut to their first 6 and ellipsized at 20sp,
                // e.g. "1234.567" shows as "1234.5..."; shorter prices leave the text size as it
                // was.
                if (model.getFinalPrice().length() > 6) {
                    view.getPrice().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    view.getPrice().setText(model.getFinalPrice().substring(0, 6) + "...");
                } else {
                    view.getPrice().setText(model.getFinalPrice());
                }
                view.getPriceUnit().setVisibility(View.VISIBLE);
                view.getPrice().setVisibility(View.VISIBLE);
                view.getFree().setVisibility(View.GONE);
                // As in the free style, the listener below is attached whatever the stock.
                if (model.getStock() > 0) {
                    view.getCouponOperation().setBackground(view.getResources().getDrawable(R.drawable.coupon_buy_btn));
                } else {
                    view.getCouponOperation().setBackground(view.getResources().getDrawable(R.drawable.coupon_buy_empty_btn));
                }
                view.getCouponPriceAndOperation().setOnClickListener(new CouponDetailClickListener(model));
            }

            // The info area gets its listener in both styles.
            view.getCouponInfo().setOnClickListener(new CouponInfoClickListener(model));
        }
    }
}
