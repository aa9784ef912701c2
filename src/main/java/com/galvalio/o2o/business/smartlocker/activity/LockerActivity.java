package com.galvalio.o2o.business.smartlocker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.smartlocker.fragment.LockerFragment;

/**
 * The smart locker page (LockerFragment); from the my page it shows the user's own locker.
 */
public class LockerActivity extends BaseActivity {

    public static void start(Context context, boolean isFromProfile) {
        Intent intent = new Intent(context, LockerActivity.class);
        intent.putExtra("isFromProfile", isFromProfile);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, LockerFragment.class.getName(), getIntent().getExtras()));
    }
}
