package com.galvalio.o2o.business.member.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.member.fragment.MyMemberCardListFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 我的会员卡 (the whole list).
 */
public class MyMemberCardListActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment) Fragment.instantiate(this, MyMemberCardListFragment.class.getName(), null);
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.member_card_title);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyMemberCardListActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
