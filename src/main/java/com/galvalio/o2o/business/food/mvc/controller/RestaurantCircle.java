package com.galvalio.o2o.business.food.mvc.controller;

import com.galvalio.o2o.R;

/**
 * Navigator circle: restaurant.
 */
public class RestaurantCircle extends BaseFoodCircle {

    @Override
    protected int getTitleRes() {
        return R.string.catering_restaurant;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.selector_btn_dining_restaurant;
    }
}
