package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.Home2UserinfoFragment;

/**
 * 用户资料页。extra "hostPuid" 交给 Home2UserinfoFragment
 */
public class Home2UserInfoActivity extends BaseActivity {

    public static void start(Context context, String hostPuid) {
        Intent intent = new Intent(context, Home2UserInfoActivity.class);
        intent.putExtra("hostPuid", hostPuid);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, Home2UserinfoFragment.class.getName(), getIntent().getExtras()));
    }
}
