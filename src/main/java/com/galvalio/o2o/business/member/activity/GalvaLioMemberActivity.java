/*
 * Shows FFMemberFragment with no arguments under the label_user_member title. Unlike
 * FFMemberActivity, it has no start helper and passes no "extra_data" uri.
 */
package com.galvalio.o2o.business.member.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.FFMemberFragment;

public class GalvaLioMemberActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, FFMemberFragment.class.getName());
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.label_user_member);
    }
}
