/*
 * Hosts the live room search fragment in the shared live-chat base page, passing the launch extras
 * on as the fragment's arguments.
 */
package com.galvalio.o2o.business.fvchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.fvchart.fragment.FVChatRoomSearchFragment;

/**
 * 直播间搜索页
 *
 */
public class FVChatSearchActivity extends FVChatBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extras become the search fragment's arguments.
        contentFragment = (BaseFragment) Fragment.instantiate(this, FVChatRoomSearchFragment.class.getName(), getIntent().getExtras());
        attachFragment(contentFragment);
        setLoadingCancelable(true);
    }

    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        Intent starter = new Intent(context, FVChatSearchActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return starter;
    }
}
