package com.galvalio.o2o.business.parking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.parking.fragment.SelectCouponListFragment;

/**
 * Hosts SelectCouponListFragment; the intent extras become its arguments and its choice is
 * returned through setResult.
 */
public class SelectCouponListActivity extends BaseTitleActivity {

    public static Intent buildIntent(Context context, String carLicense, String storeId,
            String parkingSource, String parkingFee, String couponId) {
        Intent intent = new Intent(context, SelectCouponListActivity.class);
        intent.putExtra("CAR_LICENSE_TAG", carLicense);
        intent.putExtra("PARKING_STOREID_TAG", storeId);
        intent.putExtra("PARKING_SOURCE", parkingSource);
        intent.putExtra("PARKING_FEE_TAG", parkingFee);
        intent.putExtra("COUPON_ID_TAG", couponId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SelectCouponListFragment fragment = new SelectCouponListFragment();
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args != null ? args : new Bundle());
            showFragment(fragment);
        }
    }
}
