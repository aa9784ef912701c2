/*
 * Shows the list of applicable plazas. start() launches this activity. onCreate then builds an
 * ActivityPlazaListFragment, gives it the launching Intent's extras as arguments and installs it
 * as the page content.
 */
package com.galvalio.o2o.business.feifanactivity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.feifanactivity.fragment.ActivityPlazaListFragment;
import com.mirero.base.config.AppConfig;

/**
 * 活动专区 适用店铺列表
 */

public class ActivityPlazaListActivity extends GalvalioBaseAsyncActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, ActivityPlazaListActivity.class);
        // A non-Activity context has no task to join, so startActivity needs the new-task flag to
        // work.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = (BaseFragment) Fragment.instantiate(this,
                ActivityPlazaListFragment.class.getName(), getIntent().getExtras());
        setFragment(fragment);
    }

    @Override
    protected String getPageTitle() {
        // The title is read through the application-wide context rather than through this
        // activity's own resources.
        return AppConfig.getContext().getResources().getString(R.string.activity_plaza_list_page);
    }
}
