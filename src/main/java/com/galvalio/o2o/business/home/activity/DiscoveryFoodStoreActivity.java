package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.DiscoveryFoodStoreFragment;
import com.galvalio.o2o.stat.StatHelper;

/**
 * 发现美食门店: hosts DiscoveryFoodStoreFragment. The entry event, when given, is tracked as the
 * page opens.
 */
public class DiscoveryFoodStoreActivity extends BaseActivity {

    public static void start(Context context, String eventId) {
        Intent intent = new Intent(context, DiscoveryFoodStoreActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(eventId)) {
            StatHelper.trackEvent(eventId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, DiscoveryFoodStoreFragment.class.getName(), getIntent().getExtras()));
    }
}
