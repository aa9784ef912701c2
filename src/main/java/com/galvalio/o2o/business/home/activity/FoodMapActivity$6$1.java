package com.galvalio.o2o.business.home.activity;

/**
 * Delayed task posted by clearFoodMap. It makes bottomLayout visible, since 0 is View.VISIBLE.
 */
class FoodMapActivity$6$1 implements Runnable {
    final FoodMapActivity$6 listener;

    FoodMapActivity$6$1(FoodMapActivity$6 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.bottomLayout.setVisibility(0);
    }
}
