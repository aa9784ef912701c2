/*
 * Shows the change-pay-password page in a MyBankCardChangePayPasswordFragment with no arguments,
 * titled change_pay_password; launch and start both open it with no extras.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.MyBankCardChangePayPasswordFragment;

/**
 * 修改支付密码
 */
public class MyBankCardChangePayPasswordActivity extends GalvalioBaseAsyncActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment((MyBankCardChangePayPasswordFragment)Fragment.instantiate(this, MyBankCardChangePayPasswordFragment.class.getName()));
    }

    public static void launch(Context context) {
        // Just calls start, so the two entry points behave the same.
        start(context);
    }

    public static void start(Context context) {
        // Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts; the intent carries no data.
        Intent intent = new Intent(context, MyBankCardChangePayPasswordActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.change_pay_password);
    }
}
