/*
 * Coupon restaurants section with a moreLayout container and two CouponRestaurantItemView rows,
 * top and bottom. All three are found once XML inflation completes and then read through the
 * getters. The one-argument constructor passes null attributes to the two-argument one, which the
 * layout inflater also uses.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @Description : 餐饮版块-优惠商户模块视图
 */
public class HomeCouponRestaurantView extends RelativeLayout implements ViewProvider {
    private LinearLayout moreLayout;
    private CouponRestaurantItemView topItem;
    private CouponRestaurantItemView bottomItem;

    public HomeCouponRestaurantView(Context context) {
        this(context, null);
    }

    public HomeCouponRestaurantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HomeCouponRestaurantView inflate(ViewGroup parent) {
        return (HomeCouponRestaurantView)ViewInflater.inflate(parent, R.layout.layout_catering_coupon_store);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Here moreLayout comes from layout_top_left, while the classic section takes it from
        // layout_top_right. Each class must keep the id its own layout uses.
        moreLayout = (LinearLayout)findViewById(R.id.layout_top_left);
        topItem = (CouponRestaurantItemView)findViewById(R.id.layout_top);
        bottomItem = (CouponRestaurantItemView)findViewById(R.id.layout_bottom);
    }
    
    public LinearLayout getMoreLayout() {
        return moreLayout;
    }

    public CouponRestaurantItemView getCouponRestaurantTopItemView() {
        return topItem;
    }

    public CouponRestaurantItemView getCouponRestaurantBottomItemView() {
        return bottomItem;
    }

    @Override
    public View getView() {
        return this;
    }
}
