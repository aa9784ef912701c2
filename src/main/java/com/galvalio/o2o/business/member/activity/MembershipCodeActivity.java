/*
 * Displays a membership code screen by hosting MembershipCodeFragment, which receives the launch
 * extras as its arguments. start packs the business name, pid and logo into a bundle and starts
 * the activity directly, with no login check.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.member.fragment.MembershipCodeFragment;

/**
 * @Description: 会员码界面
 */
public class MembershipCodeActivity extends BaseActivity {

    public static void start(Context context, String bizName, String pid, String logo) {
        Intent intent = new Intent(context, MembershipCodeActivity.class);

        Bundle params = new Bundle();
        params.putString("bizName", bizName);
        // pid is stored under the key "mobile", not "pid", so code reading these extras must look
        // it up as mobile.
        params.putString("mobile", pid);
        params.putString("logo", logo);

        intent.putExtras(params);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this,
                MembershipCodeFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }
}
