/*
 * Hosts a FoodOneBuyListFragment under an empty title and passes the launching intent's extras to
 * it as fragment arguments. The static starters differ only in context type and extras.
 * startWithStoreId adds the store id under "intent_extra_store_id", while launch and start send no
 * extras, so the fragment then gets null arguments.
 */
package com.galvalio.o2o.business.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;
import com.galvalio.o2o.business.food.fragment.FoodOneBuyListFragment;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;

/**
 * 
 * 类说明：我要代买
 */
public class FoodOneBuyActivity extends GalvalioBaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadListFragment();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    private void loadListFragment() {
        FoodOneBuyListFragment fragment = null;
        String tag = FoodOneBuyListFragment.class.getName();
        Intent intent = getIntent();
        Bundle args = null;
        if (intent != null) {
            args = intent.getExtras();
        }

        fragment = (FoodOneBuyListFragment) Fragment.instantiate(this, tag, args);
        setContentFragment(fragment);
    }

    public static void launch(View context) {
        // Resolves the Activity behind the given view and starts from it, so no NEW_TASK flag is
        // needed on this path.
        Activity activity = ActivityUtils.getActivity(context);
        activity.startActivity(new Intent(activity, FoodOneBuyActivity.class));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FoodOneBuyActivity.class);
        // Non-Activity contexts need FLAG_ACTIVITY_NEW_TASK to start an activity; the same check
        // appears in startWithStoreId.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void startWithStoreId(Context context, String storeId) {
        Intent intent = new Intent(context, FoodOneBuyActivity.class);
        intent.putExtra("intent_extra_store_id", storeId);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
