/*
 * Shows the nationwide city list by hosting an AllCityListFragment, titled with the select-city
 * string. start and launch both build and fire the intent, putting the given city name under the
 * defaultcity extra.
 */
package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.AllCityListFragment;

/**
 * 全国城市列表
 *
 */
public class AllCityListActivity extends GalvalioBaseAsyncActivity {


    public static void start(Context context, String cityName) {
        Intent intent = new Intent(context, AllCityListActivity.class);
        // Null or empty names are left out, so the extra is absent rather than blank.
        if (!TextUtils.isEmpty(cityName)) {
            intent.putExtra("defaultcity", cityName);
        }
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String cityName) {
        start(context, cityName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created without an arguments bundle; the defaultcity extra stays on the
        // activity's intent.
        AllCityListFragment fragment = (AllCityListFragment) Fragment.instantiate(this,
                AllCityListFragment.class.getName());
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.home_plaza_select_city);
    }
}
