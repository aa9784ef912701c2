/*
 * Shows the user's coupons in a MyCouponFragment under a title taken from a string resource.
 * launch only calls start, so the two are the same entry point, and neither adds any extras to the
 * intent.
 */
package com.galvalio.o2o.business.coupon.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.coupon.fragment.MyCouponFragment;
import com.mirero.base.utils.ResourceUtils;

public class MyCouponActivity extends GalvalioBaseAsyncActivity{
    
    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.my_coupon);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are always null, so whatever extras the launching intent carries never
        // reach the fragment.
        contentFragment = (BaseFragment) Fragment.instantiate(this, MyCouponFragment.class.getName(), null);
        showFragment(contentFragment);
    }
    

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCouponActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity; from an
        // Activity the screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

}
