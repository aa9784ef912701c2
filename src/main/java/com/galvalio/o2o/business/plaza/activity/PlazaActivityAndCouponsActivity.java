package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.fragment.ActivityAndCouponsFragment;

/**
 * 广场活动和优惠券: hosts ActivityAndCouponsFragment (a coupon tab and an activity tab) with the
 * launch extras as its arguments; "flag_activity" opens it on the activity tab.
 */
public class PlazaActivityAndCouponsActivity extends AbstractPlazaListActivity {

    public static void launch(Context context, String plazaId, String plazaName, String preFragment,
                              boolean showActivity) {
        Intent intent = new Intent(context, PlazaActivityAndCouponsActivity.class);
        Bundle bundle = buildPlazaBundle(plazaId, plazaName, null, null, preFragment);
        bundle.putBoolean("flag_activity", showActivity);
        intent.putExtras(bundle);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String plazaId, String plazaName, String preFragment,
                             boolean showActivity) {
        launch(context, plazaId, plazaName, preFragment, showActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent() == null ? null : getIntent().getExtras();
        contentFragment = (BaseFragment) Fragment.instantiate(this, ActivityAndCouponsFragment.class.getName(), args);
        setContentFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        String plazaName = getIntent() == null ? null : getIntent().getStringExtra("plaza_name");
        return TextUtils.isEmpty(plazaName) ? getString(R.string.plaza_detail_coupons) : plazaName;
    }
}
