/*
 * Hosts the live room list fragment. Each create resets the statistics channel to an empty string,
 * and the channel is updated when a page started with request code 1343 returns RESULT_OK.
 */
package com.galvalio.o2o.business.fvchart.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.fvchart.stat.ChatStatTracker;
import com.galvalio.o2o.business.fvchart.fragment.FVChatListFragment;

/**
 * 直播间列表页
 *
 */
public class FVChatListActivity extends FVChatBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, FVChatListFragment.class.getName(), getIntent().getExtras());
        attachFragment(contentFragment);

        // Clears any channel left over from an earlier visit.
        ChatStatTracker.initChannel("");
        setLoadingCancelable(true);
    }


    public static void start(Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(Context context) {
        Intent starter = new Intent(context, FVChatListActivity.class);
        if (!(context instanceof Activity)) {
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return starter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code changes the channel; cancelled or other
        // results leave it as it was.
        if(1343 == requestCode && resultCode == RESULT_OK){
            //获取返回的渠道名称
            String channel = data != null && data.hasExtra("channel") ? data.getStringExtra("channel"):"";
            // A missing intent or a missing channel extra yields an empty string, never null.
            ChatStatTracker.updateChannel(channel);
        }
    }
}
