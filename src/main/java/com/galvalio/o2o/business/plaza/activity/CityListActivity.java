/*
 * Opens a screen that hosts a city-list fragment under the localized select-city title; callers
 * start it from any view through launch.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.ps.sub.hotcity.fragment.CityListFragment;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;

public class CityListActivity extends GalvalioBaseAsyncActivity {

    public static void launch(View v) {
        // The view's hosting activity starts the intent, so no NEW_TASK flag is needed here.
        Activity activity = ActivityUtils.getActivity(v);
        activity.startActivity(new Intent(activity, CityListActivity.class));
    }
    
    @Override
    protected String getTitleText() {
        return getString(R.string.home_plaza_select_city);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments are passed, so nothing from the launching intent reaches the fragment.
        super.setContentFragment((CityListFragment)Fragment.instantiate(this, CityListFragment.class.getName(), null));
    }
}
