package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.FindMorePlazaListFragment;

/**
 * 更多广场列表
 */
public class FindMorePlazaListActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FindMorePlazaListActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    /**
     * Opens the list around the given city and location, passed to the fragment as arguments.
     */
    public static void start(Context context, String cityId, String longitude, String latitude) {
        Intent intent = new Intent(context, FindMorePlazaListActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, FindMorePlazaListFragment.class.getName(), getIntent().getExtras()));
    }
}
