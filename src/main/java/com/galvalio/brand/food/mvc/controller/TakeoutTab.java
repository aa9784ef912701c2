/*
 * Overrides the two resource hooks of CateringBaseCircleController with the takeout title string
 * and icon selector.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.R;

/**
 * 美食外卖按钮
 */
public class TakeoutTab extends CateringBaseCircleController {
    @Override
    protected int getTitleRes() {
        return R.string.catering_takeout;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.selector_btn_dining_take_out;
    }
}
