package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 美食体验师入口: the food experiencer item in the food tab header (view_home_food_top,
 * item_opt_more), inflated from those layouts.
 */
public class FoodExperiencerItemView extends LinearLayout {

    public FoodExperiencerItemView(Context context) {
        super(context);
    }

    public FoodExperiencerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodExperiencerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
