/*
 * Shows the payment popup in a plain GalvalioBaseActivity with its own pay2_activity_layout, and
 * passes the launch extras to PayDialogFragment as its arguments. Swipe-back is off, and pressing
 * back also tells the fragment to send a cancel result.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.PayDialogFragment;

/**
 * 描述：支付界面弹出Activity
 *
 */

public class PayDialog extends GalvalioBaseActivity {

    private PayDialogFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        
        fragment = (PayDialogFragment)Fragment.instantiate(this, PayDialogFragment.class.getName(), extras);
        addFragment(fragment);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.pay2_activity_layout;
    }
    
    @Override
    public boolean canSwipeBackLeft() {
        return false;
    }
    
    @Override
    public boolean canSwipeBack() {
        return false;
    }
    
    @Override
    public void onBackPressed() {
        // super runs first, so the default back handling starts before the cancel result is sent;
        // fragment is null only if onCreate never reached its assignment.
        super.onBackPressed();
        if (fragment != null) {
            fragment.sendCancelResult();
        }
    }
}
