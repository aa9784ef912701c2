package com.galvalio.o2o.business.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.parking.fragment.ParkingCouponListFragment;

/**
 * Hosts the user's parking coupon list (ParkingCouponListFragment).
 */
public class ParkingCouponListActivity extends BaseTitleActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ParkingCouponListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ParkingCouponListFragment fragment = new ParkingCouponListFragment();
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args != null ? args : new Bundle());
            showFragment(fragment);
        }
    }
}
