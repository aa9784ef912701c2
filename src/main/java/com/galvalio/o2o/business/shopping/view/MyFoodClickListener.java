/*
 * Handles clicks on the person icon in FoodTripTitleView: it opens MyFoodActivity from the
 * activity hosting the title view, then records a click statistic.
 */
package com.galvalio.o2o.business.shopping.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.galvalio.o2o.business.shopping.activity.MyFoodActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.stat.StatHelper;

class MyFoodClickListener implements View.OnClickListener {
    final FoodTripTitleView owner;
    MyFoodClickListener(FoodTripTitleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        openMyFood();
		StatHelper.trackEvent("APP_CATE_FREEFOOD_LIST_MINE_CLICK");
    }
	private void openMyFood(){
		// The activity is resolved from the owner title view, not from the clicked icon.
		MyFoodActivity.launch(ActivityUtils.findActivity(owner), 1, "APP_TRIAL_TRIALCENTER_MYTRIALAPPLY");
	}

    /**
     * Click body as run by FoodTripTitleViewClickTask.
     */
    static void openMyFood(MyFoodClickListener listener, View view, JoinPoint joinPoint) {
        listener.onClick(view);
    }
}
