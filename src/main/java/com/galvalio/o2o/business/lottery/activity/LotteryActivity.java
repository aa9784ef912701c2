/*
 * Hosts the lottery screen: onCreate builds a LotteryFragment with no arguments and shows it as
 * the activity's content, and the title comes from a string resource. The static start method
 * launches it from any Context.
 */
package com.galvalio.o2o.business.lottery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.lottery.fragment.LotteryFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 抽奖的 Activity. 
 */
public class LotteryActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.lottery_main_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is stored in the inherited contentFragment field before it is shown, so the
        // activity keeps a reference to the same instance it displays.
        contentFragment = (BaseFragment) Fragment.instantiate(this, LotteryFragment.class.getName(), null);
        showFragment(contentFragment);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, LotteryActivity.class);
        // A non-Activity context, such as the application or a service, has no task to join, so
        // FLAG_ACTIVITY_NEW_TASK is needed for startActivity to work from it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
