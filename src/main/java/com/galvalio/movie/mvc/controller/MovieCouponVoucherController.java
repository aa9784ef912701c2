/*
 * Binds one selectable coupon to its row view: a type label, the name, the validity dates, an
 * optional unavailable message and the enabled state. Only available coupons get a
 * CouponClickListener. That listener, and the dialog callback behind it, come back through
 * doToggleCoupon. doToggleCoupon flips the coupon's selection and asks the adapter's fragment to
 * recompute the selected set, the price and its views, and then the adapter redraws.
 */
package com.galvalio.movie.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.movie.R;
import com.galvalio.movie.mvc.adapter.MoviePromotionCouponAdapter;
import com.galvalio.movie.mvc.view.MovieCouponVoucherContainer;
import com.galvalio.o2o.business.trade.mvc.model.SelectableCoupon;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResourceUtils;

/**
 * 电影合作券
 *
 */
public class MovieCouponVoucherController extends BaseBinder<MovieCouponVoucherContainer, SelectableCoupon> {

    /**
     * This field is package-private so the click listener and dialog callback can reach the
     * fragment through it.
     */
    MoviePromotionCouponAdapter adapter;

    // Lets the click listener reach the private toggle.
    static void doToggleCoupon(MovieCouponVoucherController controller, SelectableCoupon coupon) {
        controller.toggleCoupon(coupon);
    }

    public MovieCouponVoucherController(MoviePromotionCouponAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void bindView(MovieCouponVoucherContainer movieCouponVoucherContainer, final SelectableCoupon item) {
        // A coupon without details leaves the row untouched and attaches no new click listener.
        if(item.getCoupon() == null) {
            return;
        }
        // Product types other than 1001 and 1002 leave the type label as it was.
        if(item.getCoupon().getProductType() == 1001) {
            movieCouponVoucherContainer.getVoucherType().setText(ResourceUtils.getString(R.string.movie_voucher_1));
        } else if(item.getCoupon().getProductType() == 1002) {
            movieCouponVoucherContainer.getVoucherType().setText(ResourceUtils.getString(R.string.movie_voucher_2));
        }
        movieCouponVoucherContainer.getCouponName().setText(item.getCoupon().getCouponName());
        movieCouponVoucherContainer.getCouponDate().setText(ResourceUtils.getString(R.string.movie_voucher_date_to, item.getCoupon().getValidStartTimeString(), item.getCoupon().getValidEndTimeString()));

        String couponDesc = item.getCoupon().getUnavailableMessage();
        if(TextUtils.isEmpty(couponDesc)){
            movieCouponVoucherContainer.getCouponRule().setVisibility(View.GONE);
        }else{
            movieCouponVoucherContainer.getCouponRule().setVisibility(View.VISIBLE);
            movieCouponVoucherContainer.getCouponRule().setText(couponDesc);
        }

        // An isAvailable value of 0 disables the row and turns off clickability. A value of 1
        // enables the row and attaches the listener. Any other value changes neither the state nor
        // the listener.
        if(item.getCoupon().getIsAvailable() == 0) {
            movieCouponVoucherContainer.getSelectCoupon().setEnabled(false);
            movieCouponVoucherContainer.getLl_voucher().setEnabled(false);
            setCouponItemEnabled(movieCouponVoucherContainer, false);
            movieCouponVoucherContainer.setClickable(false);
        } else if(1 == item.getCoupon().getIsAvailable()) {

            movieCouponVoucherContainer.getSelectCoupon().setEnabled(true);
            movieCouponVoucherContainer.getLl_voucher().setEnabled(true);
            setCouponItemEnabled(movieCouponVoucherContainer, true);

            movieCouponVoucherContainer.getSelectCoupon().setSelected(item.getSelected());

            // A new listener is made on every bind, so it always holds the coupon currently shown
            // in this row.
            movieCouponVoucherContainer.setOnClickListener(new CouponClickListener(this, item));
        }
    }

    private void setCouponItemEnabled(MovieCouponVoucherContainer movieCouponVoucherContainer, boolean enable) {

        movieCouponVoucherContainer.getCouponName().setEnabled(enable);
        movieCouponVoucherContainer.getCouponDate().setEnabled(enable);
        movieCouponVoucherContainer.getCouponRule().setEnabled(enable);
    }

    private void toggleCoupon(SelectableCoupon coupon) {
        // The order matters. The flag flips first so updateSelectedCoupons sees the new state. The
        // price and views are then recomputed from that set, and notifyDataSetChanged rebinds the
        // rows so their selection marks match the flags.
        coupon.setSelected(!coupon.getSelected());
        adapter.getFragment().updateSelectedCoupons();
        adapter.getFragment().updatePrice();
        adapter.getFragment().updateViews();
        adapter.notifyDataSetChanged();
    }
}
