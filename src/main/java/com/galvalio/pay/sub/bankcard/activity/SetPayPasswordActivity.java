/*
 * Hosts SetPayPasswordFragment for setting a payment password and gives it the intent extras as
 * arguments. start opens it without a result, adding FLAG_ACTIVITY_NEW_TASK outside an Activity.
 * startForResult, launch and launchForResult return a result to a fragment or ActivityHost under
 * requestCode. The fragment is kept in a field so that back presses can be forwarded to it.
 */
package com.galvalio.pay.sub.bankcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.sub.bankcard.fragment.SetPayPasswordFragment;

/**
 * 设置支付密码
 */
public class SetPayPasswordActivity extends FFPayBaseAsyncActivity {

    /**
     * Assigned in onCreate; onBackPressed checks it for null because a back press could in
     * principle arrive before it is set.
     */
    private SetPayPasswordFragment payPasswordFragment;
    
    @Override
    public String getPageName() {
        return getString(R.string.pay_set_pay_password);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);

        // Without an Activity context there is no task to join, so a new task flag is required.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    public static void startForResult(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), SetPayPasswordActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The result is delivered to the host under requestCode.
     */
    public static void launch(ActivityHost host, int requestCode) {
        host.startActivityForResult(new Intent(host.getContext(), SetPayPasswordActivity.class), requestCode);
    }

    /**
     * Has the same effect as launch(host, requestCode).
     */
    public static void launchForResult(ActivityHost host, int requestCode) {
        launch(host, requestCode);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payPasswordFragment = (SetPayPasswordFragment) Fragment.instantiate(this, SetPayPasswordFragment.class.getName(),
                getIntent().getExtras());
        replaceFragment(payPasswordFragment);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and only then is the fragment told through
        // onActivityBackPressed.
        super.onBackPressed();
        if (payPasswordFragment != null) {
            payPasswordFragment.onActivityBackPressed();
        }
    }
}
