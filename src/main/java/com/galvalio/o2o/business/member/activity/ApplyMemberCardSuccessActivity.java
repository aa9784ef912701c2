/*
 * Shows the screen for a successful member-card application, using an H5Activity subclass that
 * hosts ApplyMemberCardSuccessFragment. start puts the optional url into the intent, and onCreate
 * passes all intent extras to the fragment as its arguments.
 */
package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.business.member.fragment.ApplyMemberCardSuccessFragment;
import com.galvalio.o2o.h5.H5Activity;

/**
 * @description 申请会员卡成功
 */
public class ApplyMemberCardSuccessActivity extends H5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, ApplyMemberCardSuccessFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    public static void start(Context context, String url){
        Intent intent = new Intent(context, ApplyMemberCardSuccessActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A null or empty url is left out, so the fragment's arguments then have no "url" key.
        if(!TextUtils.isEmpty(url)){
            intent.putExtra("url", url);
        }
        context.startActivity(intent);
    }
    
}
