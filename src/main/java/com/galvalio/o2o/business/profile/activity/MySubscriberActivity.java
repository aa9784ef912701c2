/*
 * Displays the followed-list screen by hosting a MySubscriberFragment under a title read through
 * ResourceUtils. start opens it and adds FLAG_ACTIVITY_NEW_TASK when the caller's context is not
 * an Activity.
 */
package com.galvalio.o2o.business.profile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.profile.fragment.MySubscriberFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 我的关注列表
 * 
 */
public class MySubscriberActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.my_profile_my_subscriber);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MySubscriberActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No argument bundle is passed, so extras sent to this activity do not reach the fragment.
        fragment = (BaseFragment) Fragment.instantiate(this, MySubscriberFragment.class.getName(), null);
        setContentFragment(fragment);
    }

}
