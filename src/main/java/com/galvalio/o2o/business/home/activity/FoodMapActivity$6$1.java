package com.galvalio.o2o.business.home.activity;

import android.view.View;

/**
 * Delayed task posted by clearFoodMap. It makes bottomLayout visible.
 */
class FoodMapActivity$6$1 implements Runnable {
    final FoodMapActivity$6 listener;

    FoodMapActivity$6$1(FoodMapActivity$6 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
