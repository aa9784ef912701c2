/*
 * Overrides the two resource hooks of CateringBaseCircleController with the restaurant title
 * string and icon selector.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.R;

/**
 *  美食餐厅按钮
 */
public class RestaurantTab extends CateringBaseCircleController {

    @Override
    protected int getTitleRes() {
        return R.string.catering_restaurant;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.selector_btn_dining_restaurant;
    }
}
