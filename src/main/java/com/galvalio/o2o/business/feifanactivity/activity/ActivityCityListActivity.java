/*
 * Hosts the activity-area city picker: on creation it installs an ActivityCitySearchEngineFragment
 * as the page content, and it takes the page title from a string resource.
 */
package com.galvalio.o2o.business.feifanactivity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.feifanactivity.fragment.ActivityCitySearchEngineFragment;

/**
 * 活动专区 城市列表页面
 */

public class ActivityCityListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments are passed, so the child fragment starts with no arguments Bundle and makes
        // an empty one for itself.
        setFragment((ActivityCitySearchEngineFragment) Fragment.instantiate(this,
                ActivityCitySearchEngineFragment.class.getName()));
    }

    @Override
    protected String getPageTitle() {
        return getResources().getString(R.string.activity_city_list_page);
    }
}
