package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.PlazaHomePageFragment;

/**
 * 广场主页: hosts PlazaHomePageFragment for the plaza given by plazaId.
 */
public class PlazaHomePageActivity extends BaseActivity {

    public static void start(Context context, String plazaId) {
        Intent intent = new Intent(context, PlazaHomePageActivity.class);
        intent.putExtra("plazaId", plazaId);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String plazaId) {
        start(context, plazaId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, PlazaHomePageFragment.class.getName(), getIntent().getExtras()));
    }
}
