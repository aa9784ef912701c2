package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.ShoppingCouponFragment;

/**
 * 购物优惠券列表
 */
public class ShoppingCouponActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, ShoppingCouponActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    /**
     * Opens the coupons of the given type, passed to the fragment as "coupon_type".
     */
    public static void start(Context context, int couponType) {
        Intent intent = new Intent(context, ShoppingCouponActivity.class);
        intent.putExtra("coupon_type", couponType);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, ShoppingCouponFragment.class.getName(), getIntent().getExtras()));
    }
}
