/*
 * Lets the user pick a red envelope for a payment and is opened from a fragment for a result. The
 * pay amount and an envelope id go in as string extras, and onCreate forwards every extra to
 * MyRedEnvelopSelectListFragment as its arguments.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.MyRedEnvelopSelectListFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 文 件 名: MyRedEnvelopSelectActivity
 * 功    能: 选择红包
 *
 */
public class MyRedEnvelopSelectActivity extends GalvalioBaseAsyncActivity {
    
    public static void startForResult(Fragment fragment, int requestCode, String payAmount, String envelopId) {
        Intent intent = new Intent(fragment.getActivity(), MyRedEnvelopSelectActivity.class);
        Bundle args = new Bundle();
        // Bundle.putString accepts null, so a null envelopId is stored as is.
        args.putString("red_envelop_id", envelopId);
        args.putString("pay_amount", payAmount);
        // putExtras copies both entries into the intent's own extras, so getExtras in onCreate
        // returns them directly.
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.redenvelop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentFragment = (BaseFragment)Fragment.instantiate(this, MyRedEnvelopSelectListFragment.class.getName(), getIntent().getExtras());
        addFragment(contentFragment);
    }
}
