/*
 * Vertical list that inflates one item view per coupon model, binds it and appends it with a small
 * top gap.
 */
package com.galvalio.o2o.business.classic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.classic.model.CouponShowModel;

import java.util.List;

public class CouponShowGroupView extends LinearLayout {
    public CouponShowGroupView(Context context) {
        this(context, null);
    }

    public CouponShowGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponShowGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    private void initOrientation() {
        setOrientation(VERTICAL);
    }

    public void setCoupons(List<CouponShowModel.CouponsBean> couponsEntities) {
        // Existing children are kept, so each call appends more items; a null list throws.
        for (CouponShowModel.CouponsBean entity : couponsEntities) {
            CouponShowItemView couponItem = CouponShowItemView.create(this);
            couponItem.bind(entity);
            LayoutParams layoutParams = (LayoutParams) couponItem.getLayoutParams();
            // LayoutParams margins are in pixels, so this is 10 px at any density; the cast needs
            // the item to carry LinearLayout params.
            layoutParams.topMargin = 10;
            couponItem.setLayoutParams(layoutParams);
            addView(couponItem);
        }
    }
}
