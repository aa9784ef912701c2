/*
 * Binds one coupon row: the price with its first character at half size, the title, the expiry
 * text, and a selected look when the coupon number equals that of the selected coupon passed in at
 * construction. Both branches set the radio and both side views, so a recycled row never keeps a
 * stale check.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.FfpayCouponModel;
import com.galvalio.pay.sub.main.mvc.view.FfpayCouponItemView;
import com.mirero.mvc.BaseBinder;

public class CouponBinder extends BaseBinder<FfpayCouponItemView, FfpayCouponModel.CouponDetail> {

    private FfpayCouponModel.CouponDetail selectedCoupon;

    public CouponBinder(FfpayCouponModel.CouponDetail selectedCoupon) {
        this.selectedCoupon = selectedCoupon;
    }

    @Override
    public void bind(FfpayCouponItemView itemView, FfpayCouponModel.CouponDetail couponDetail) {
        // A null coupon hides the row; a real coupon makes it visible again.
        if (null == couponDetail) {
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
            String priceStr = String.format(itemView.getResources().getString(R.string.pay_amount),couponDetail.getOrigPrice());
            SpannableString priceSpan = new SpannableString(priceStr);
            // The span covers index 0 to 1, so only the first character of the formatted price
            // string is drawn at half size.
            priceSpan.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemView.getPriceText().setText(priceSpan);
            itemView.getDescText().setText(couponDetail.getTitle());
            String expiredTimeStr = String.format(itemView.getResources().getString(R.string.pocket_money_shopping_expire),couponDetail.getValidEndDate());
            itemView.getExpiredText().setText(expiredTimeStr);
            // Coupons are compared by coupon number, not by object, and a selected coupon with a
            // null number matches no row.
            if(null != selectedCoupon && null != selectedCoupon.getCouponNo() && selectedCoupon.getCouponNo().equals(couponDetail.getCouponNo())){
                itemView.getCouponRadio().setChecked(true);
                itemView.getLeftView().setSelected(true);
                itemView.getRightView().setSelected(true);
            }else {
                itemView.getCouponRadio().setChecked(false);
                itemView.getLeftView().setSelected(false);
                itemView.getRightView().setSelected(false);
            }
        }

    }

}
