package com.galvalio.o2o.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.WhaleChoiceSpecialListFragment;

/**
 * 鲸选专题列表: hosts WhaleChoiceSpecialListFragment.
 */
public class WhaleChoiceSpecialActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, WhaleChoiceSpecialActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context) {
        start(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, WhaleChoiceSpecialListFragment.class.getName(), getIntent().getExtras()));
    }
}
