/*
 * Entry screen for applying for a new member card: onCreate shows ApplyNewMemeberCardFragment with
 * no arguments, under a title from a string resource. start, and launch which calls it, give the
 * intent to the account manager's launchAfterLogin instead of starting it here.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.ApplyNewMemeberCardFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * @description 申请会员卡入口
 *
 */
public class ApplyNewMemberCardActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, ApplyNewMemeberCardFragment.class.getName(), null);
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.apply_new_member_card_title);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, ApplyNewMemberCardActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The flag must be set before this call, because the intent is handed to launchAfterLogin
        // and is not started here.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    public static void launch(Context context) {
        // Behaves exactly like start.
        start(context);
    }
}
