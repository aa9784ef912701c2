/*
 * Select-plaza screen for shake: it sets the select-plaza title and hosts
 * ShakeSelectedPlazaListFragment.
 */
package com.galvalio.o2o.business.sales.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.sales.fragment.ShakeSelectedPlazaListFragment;

/**
 * 摇一摇选择广场
 *
 */
public class ShakeSelectedPlazaListActivity extends BaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is stored in contentFragment and the same one is passed to
        // setContentFragment. The null arguments mean the fragment gets no extras.
        contentFragment = (ShakeSelectedPlazaListFragment) Fragment
                .instantiate(this, ShakeSelectedPlazaListFragment.class.getName(), null);
        setContentFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.shake_select_plaza);
    }
}
