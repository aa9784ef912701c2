package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.FreeTrialListFragment;
import com.galvalio.o2o.stat.StatHelper;

/**
 * 免费试用: hosts FreeTrialListFragment. The entry event, when given, is tracked as the page
 * opens.
 */
public class FreeTrialActivity extends BaseActivity {

    public static void start(Context context, String eventId) {
        Intent intent = new Intent(context, FreeTrialActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(eventId)) {
            StatHelper.trackEvent(eventId);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String eventId) {
        start(context, eventId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, FreeTrialListFragment.class.getName(), getIntent().getExtras()));
    }
}
