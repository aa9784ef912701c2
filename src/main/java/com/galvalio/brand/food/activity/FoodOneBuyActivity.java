package com.galvalio.brand.food.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.brand.food.fragment.FoodOneBuyListFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

/**
 * 我要代买. Every intent extra, such as "intent_extra_store_id", is handed to
 * FoodOneBuyListFragment as its arguments.
 */
public class FoodOneBuyActivity extends GalvalioBaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle args = intent == null ? null : intent.getExtras();
        Fragment fragment = Fragment.instantiate(this, FoodOneBuyListFragment.class.getName(), args);
        setContentFragment(fragment);
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FoodOneBuyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
