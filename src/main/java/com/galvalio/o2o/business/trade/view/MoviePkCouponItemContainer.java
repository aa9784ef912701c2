/*
 * A row with two text views, a coupon name and its count, normally created by inflating
 * layout_movie_pk_coupon_item through createView. The text views are found in onFinishInflate, so
 * a row made with a constructor alone has null fields and its setters fail. Returning itself from
 * getView lets the row serve where a ViewProvider is expected.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * Row showing one coupon of a movie package and its count.
 */
public class MoviePkCouponItemContainer extends LinearLayout implements ViewProvider {

    private TextView couponNameView;
    private TextView couponCountView;

    public MoviePkCouponItemContainer(Context context) {
        super(context);
    }

    public MoviePkCouponItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoviePkCouponItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MoviePkCouponItemContainer createView(Context context) {
        return (MoviePkCouponItemContainer) ViewInflater.inflate(context, R.layout.layout_movie_pk_coupon_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        couponNameView = (TextView) findViewById(R.id.movie_pk_coupon_name);
        couponCountView = (TextView) findViewById(R.id.movie_pk_coupon_count);
    }

    public void setCouponName(String couponName) {
        couponNameView.setText(couponName);
    }

    /**
     * Writes the count text exactly as given; the caller adds any prefix, such as "x2" for two
     * coupons.
     */
    public void setCouponCoupon(String couponCoupon) {
        couponCountView.setText(couponCoupon);
    }

    @Override
    public View getView() {
        return this;
    }
}
