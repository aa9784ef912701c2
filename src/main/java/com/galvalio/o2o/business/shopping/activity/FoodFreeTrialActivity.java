package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.shopping.fragment.MyFoodFragment;
import com.galvalio.o2o.stat.StatHelper;

/**
 * 美食免费试吃: the food trials (MyFoodFragment) opened on the participation records. The entry
 * event, when given, is tracked as the page opens.
 */
public class FoodFreeTrialActivity extends GalvalioBaseActivity {

    /** MyFoodFragment's tab of the participation records. */
    private static final int TAB_PARTICIPATION = 1;

    public static void launch(Context context, String eventId) {
        Intent intent = new Intent(context, FoodFreeTrialActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(eventId)) {
            StatHelper.trackEvent(eventId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = MyFoodFragment.newInstance(TAB_PARTICIPATION);
        setContentFragment(contentFragment);
    }
}
