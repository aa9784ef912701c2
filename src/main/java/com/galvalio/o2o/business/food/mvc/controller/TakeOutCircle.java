package com.galvalio.o2o.business.food.mvc.controller;

import com.galvalio.o2o.R;

/**
 * Navigator circle: take-out.
 */
public class TakeOutCircle extends BaseFoodCircle {

    @Override
    protected int getTitleRes() {
        return R.string.catering_takeout;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.selector_btn_dining_take_out;
    }
}
