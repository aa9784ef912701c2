package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.DailyGrabCouponFragment;

/**
 * 每日抢券
 */
public class DailyGrabCouponActivity extends BaseActivity {

    /**
     * @param isFood true 为美食券，false 为购物券；DailyGrabCouponFragment 读取 "is_food"
     */
    public static void launch(Context context, boolean isFood) {
        Intent intent = new Intent(context, DailyGrabCouponActivity.class);
        intent.putExtra("is_food", isFood);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, boolean isFood) {
        launch(context, isFood);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, DailyGrabCouponFragment.class.getName(), getIntent().getExtras()));
    }
}
