package com.galvalio.o2o.business.smartlocker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.smartlocker.fragment.EmptyFragment;

/**
 * The page of a user who has no locker in use (EmptyFragment).
 */
public class EmptyActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, EmptyActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new EmptyFragment());
    }
}
