/*
 * Shows the calorie recognition failure page by reusing the star-face failure page with calorie
 * title and error text. Its return action puts a fresh FoodCalorieFragment back into the host
 * activity.
 */
package com.galvalio.o2o.business.laboratory.calorie.fragment;

import android.app.Activity;

import com.galvalio.o2o.business.laboratory.calorie.activity.FoodCalorieActivity;
import com.galvalio.o2o.business.laboratory.starface.fragment.StarFaceFailFragment;
import com.mirero.galvalio.laboratory.R;

/**
 * 卡路里—识别失败
 */
public class FoodCalorieFailFragment extends StarFaceFailFragment {

    FoodCalorieActivity activity;

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // The cast requires the host to be FoodCalorieActivity, and any other host throws
        // ClassCastException on attach.
        activity = (FoodCalorieActivity) act;
    }

    @Override
    protected void returnToStarKind() {
        FoodCalorieFragment fragment = new FoodCalorieFragment();
        // A new fragment is created each time, so the retry starts from a clean recognition
        // screen.
        activity.replaceFragment(fragment);
        activity.setCurrentFragment(fragment);
    }

    @Override
    protected int getTitleResId() {
        return R.string.calorie_title;
    }

    @Override
    protected int getErrorResId() {
        return R.string.calorie_fail_msg;
    }
}
