package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.TubeListFragment;

/**
 * 美食视频列表: hosts TubeListFragment, whose players check that they run in this screen.
 */
public class FoodTubeListActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, FoodTubeListActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, TubeListFragment.class.getName(), getIntent().getExtras()));
    }
}
