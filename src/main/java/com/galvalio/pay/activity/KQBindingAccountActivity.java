/*
 * Hosts KQBindingAccountFragment under the binding title. It passes the starting intent's extras
 * through as the fragment's arguments, so whatever the caller put on the intent is what the
 * fragment reads.
 */
package com.galvalio.pay.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KQBindingAccountFragment;

public class KQBindingAccountActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KQBindingAccountFragment fragment =
                (KQBindingAccountFragment) Fragment.instantiate(this, KQBindingAccountFragment.class.getName(), getIntent().getExtras());
        replaceFragment(fragment);
    }

    @Override
    protected String getActivityTitle() {
        return this.getString(R.string.pay_kq_binding);
    }
}
