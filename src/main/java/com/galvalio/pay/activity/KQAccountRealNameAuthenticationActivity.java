/*
 * Hosts the real-name authentication fragment under the binding title.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KQAccountRealNameAuthenticationFragment;

public class KQAccountRealNameAuthenticationActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent's extras go through unchanged as the fragment's arguments; a launch
        // without extras gives the fragment null arguments.
        KQAccountRealNameAuthenticationFragment fragment =
                (KQAccountRealNameAuthenticationFragment) Fragment.instantiate(
                        this, KQAccountRealNameAuthenticationFragment.class.getName(), getIntent().getExtras());
        replaceFragment(fragment);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.pay_kq_binding);
    }
}
