/*
 * Overrides the two resource hooks of CateringBaseCircleController with the queue title string and
 * icon selector.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.R;

/**
 * 美食排队按钮
 */
public class QueueTab extends CateringBaseCircleController {

    @Override
    protected int getTitleRes() {
        return R.string.catering_queue;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.selector_btn_dining_queue;
    }
}
