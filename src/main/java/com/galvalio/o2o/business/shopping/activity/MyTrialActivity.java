package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.o2o.business.shopping.fragment.MyTrialFragment;

/**
 * 我的试用; hosts MyTrialFragment opened on the tab of the given status.
 */
public class MyTrialActivity extends GalvalioBaseActivity {

    public static void launch(Context context, int status, String trialId) {
        Intent intent = new Intent(context, MyTrialActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("status", status);
        intent.putExtra("trial_id", trialId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        contentFragment = (BaseFragment) Fragment.instantiate(this, MyTrialFragment.class.getName(), null);
        contentFragment.setArguments(extras != null ? extras : new Bundle());
        setContentFragment(contentFragment);
    }
}
