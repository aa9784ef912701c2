/*
 * Shows the failure result of a payment and is opened from a fragment for a result, with one
 * string under "extra_data". onCreate passes the extras to PayResultFailFragment as its arguments.
 */
package com.galvalio.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.PayResultFailFragment;
import com.mirero.base.utils.ResourceUtils;

/**
 * 支付结果
 *
 *
 */
public class PayResultFailActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected String getPageTitle() {
        return ResourceUtils.getString(R.string.pay_pay_result_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addFragment((PayResultFailFragment)Fragment.instantiate(this, PayResultFailFragment.class.getName(),
                getIntent().getExtras()));
    }

    public static void startForResult(final Fragment fragment, String data, int requestCode) {
        // The intent is built from fragment.getActivity(), so the fragment must be attached when
        // this is called.
        fragment.startActivityForResult(createIntent(fragment.getActivity(), data), requestCode);
    }

    private static Intent createIntent(Context context, String data) {
        Intent intent = new Intent(context, PayResultFailActivity.class);
        // No NEW_TASK flag is set, since the only caller starts this intent from a fragment inside
        // an activity.
        intent.putExtra("extra_data", data);
        return intent;
    }
}
