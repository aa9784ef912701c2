package com.galvalio.o2o.business.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.business.parking.fragment.ParkBindParentFragment;

/**
 * Parking home: starts on the licence input page, from which the parking state and payment pages
 * follow.
 */
public class ParkActivity extends BaseTitleActivity {

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, ParkActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context) {
        context.startActivity(buildIntent(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(ParkBindParentFragment.newInstance(false));
        }
    }
}
