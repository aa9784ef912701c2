/*
 * A RelativeLayout block from layout_catering_coupon_store that exposes a "more" LinearLayout and
 * two CouponRestaurantItemView children, a top one and a bottom one. Callers fill them through the
 * getters. Obtain it through inflate(parent): the fields are set only in onFinishInflate and stay
 * null on an instance that was never inflated.
 */
package com.galvalio.brand.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HomeCouponRestaurantView extends RelativeLayout implements ViewProvider {

    private LinearLayout moreLayout;
    private CouponRestaurantItemView couponTopItem;
    private CouponRestaurantItemView couponBottomItem;

    public HomeCouponRestaurantView(Context context) {
        this(context, null);
    }

    public HomeCouponRestaurantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the inflated root, and the cast requires the layout's root element to be this class.
     */
    public static HomeCouponRestaurantView inflate(ViewGroup parent) {
        return (HomeCouponRestaurantView) ViewInflater.inflate(parent, R.layout.layout_catering_coupon_store);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Unlike the classic block, the "more" area here is looked up under layout_top_left. An id
        // missing from the layout leaves its field null.
        moreLayout = (LinearLayout) findViewById(R.id.layout_top_left);
        couponTopItem = (CouponRestaurantItemView) findViewById(R.id.layout_top);
        couponBottomItem = (CouponRestaurantItemView) findViewById(R.id.layout_bottom);
    }

    public LinearLayout getMoreLayout() {
        return moreLayout;
    }

    public CouponRestaurantItemView getCouponRestaurantTopItemView() {
        return couponTopItem;
    }

    public CouponRestaurantItemView getCouponRestaurantBottomItemView() {
        return couponBottomItem;
    }


    @Override
    public View getView() {
        return this;
    }
}
