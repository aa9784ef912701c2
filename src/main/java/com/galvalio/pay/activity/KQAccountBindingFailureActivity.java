/*
 * Shows the KQ account binding failure screen under the binding title by hosting
 * KQAccountBindingFailureFragment.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KQAccountBindingFailureFragment;

public class KQAccountBindingFailureActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes null arguments, so nothing from the launching intent reaches the fragment.
        KQAccountBindingFailureFragment fragment =
                (KQAccountBindingFailureFragment) Fragment.instantiate(this, KQAccountBindingFailureFragment.class.getName(), null);
        replaceFragment(fragment);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.pay_kq_binding);
    }
}
