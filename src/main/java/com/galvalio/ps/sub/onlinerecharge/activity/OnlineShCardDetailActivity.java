package com.galvalio.ps.sub.onlinerecharge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseActivity;
import com.galvalio.ps.sub.onlinerecharge.fragment.OnlineShCardDetailFragment;
import com.galvalio.ps.sub.onlinerecharge.helper.RechargeCardHelper;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;

/**
 * Host of the detail page of one bound online card.
 */
public class OnlineShCardDetailActivity extends GalvalioBaseActivity {

    public static void launch(Context context, OnlineRechargeCardTypeInfo cardTypeInfo) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, OnlineShCardDetailActivity.class);
        intent.putExtras(RechargeCardHelper.buildCardBundle(cardTypeInfo));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle args = intent != null ? intent.getExtras() : null;
        showFragment(Fragment.instantiate(this, OnlineShCardDetailFragment.class.getName(), args));
    }
}
