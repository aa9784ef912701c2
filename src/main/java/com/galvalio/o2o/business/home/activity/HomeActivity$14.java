package com.galvalio.o2o.business.home.activity;

import android.app.Application;

import com.galvalio.o2o.app.GalvalioApplication;

class HomeActivity$14 implements Runnable {
    final HomeActivity activity;

    HomeActivity$14(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void run() {
        Application mApp = activity.getApplication();
        // postInit runs only for a GalvalioApplication. Any other Application type is left alone.
        if (mApp instanceof GalvalioApplication) {
            ((GalvalioApplication) mApp).postInit();
        }
    }
}
