/*
 * Repayment confirmation screen where the user chooses how to pay, titled select_payment_mode.
 * start carries the repayment model and phone, and onCreate hands the full extras bundle to
 * KuaiyihuaRepaymentConfirmFragment.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaRepaymentConfirmFragment;
import com.galvalio.pay.model.RepayMentConfirmRequestModel;

/**
 * 订单确认界面
 */
public class KuaiyihuaRepaymentConfirmActivity extends GalvalioBaseAsyncActivity{
    @Override
    protected String getTitleText() {
        return getString(R.string.select_payment_mode);
    }

    public static void start(Context context, RepayMentConfirmRequestModel repayMent, String phone){
        Intent intent = new Intent(context, KuaiyihuaRepaymentConfirmActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // repayment and contactname are the keys the fragment's arguments will hold. The
        // change-bank-card screen also uses repayment for this model.
        intent.putExtra("repayment", repayMent);
        intent.putExtra("contactname", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras pass through unchanged; nothing is copied into a new bundle here.
        showFragment((KuaiyihuaRepaymentConfirmFragment)Fragment.instantiate(this, KuaiyihuaRepaymentConfirmFragment.class.getName(), getIntent().getExtras()));
    }
}
