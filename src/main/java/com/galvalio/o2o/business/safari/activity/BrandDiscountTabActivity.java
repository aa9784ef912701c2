/*
 * Opens the brand-discount screen: the static start method builds an explicit intent for this
 * activity and adds the new-task flag when the caller is not an Activity. onCreate then installs a
 * BrandDiscountTabFragment as the content fragment of the base activity.
 */
package com.galvalio.o2o.business.safari.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.safari.fragment.BrandDiscountTabFragment;

/**
 * @desc 品牌折扣主页
 */
public class BrandDiscountTabActivity extends GalvalioBaseAsyncActivity {

    /**
     * Delegates to start, so both entry points launch the screen identically.
     */
    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BrandDiscountTabActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK; an
        // Activity caller keeps the launch in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.brand_discount_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is kept in the inherited mContentFragment field before setContentFragment
        // installs it.
        mContentFragment = (BrandDiscountTabFragment) BrandDiscountTabFragment.instantiate(this, BrandDiscountTabFragment.class.getName());
        setContentFragment(mContentFragment);
    }
    
}
