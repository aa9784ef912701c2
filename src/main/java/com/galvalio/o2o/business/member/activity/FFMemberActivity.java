/*
 * Shows FFMemberFragment under a title from a string resource. The uri given to start travels in
 * the "extra_data" extra and reaches the fragment as its arguments. The launch goes through
 * launchAfterLogin, with FLAG_ACTIVITY_NEW_TASK added for non-Activity contexts.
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
import com.galvalio.o2o.business.member.fragment.FFMemberFragment;
import com.mirero.base.utils.ResourceUtils;

public class FFMemberActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are the intent extras, so "extra_data" holds the uri that was passed to
        // start, which may be null.
        contentFragment = (BaseFragment) Fragment.instantiate(this, FFMemberFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.ffmember_title);
    }

    public static void start(Context context, String uri){
        Intent intent = new Intent(context, FFMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_data", uri);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

}
