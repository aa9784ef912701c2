package com.galvalio.o2o.business.food.mvc.controller;

import com.galvalio.o2o.R;

/**
 * Navigator circle: random pick.
 */
public class StochasticCircle extends BaseFoodCircle {

    @Override
    protected int getTitleRes() {
        return R.string.catering_stochastic;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.selector_btn_dining_stochastic;
    }
}
