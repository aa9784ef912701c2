package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.fragment.RechargeChangeCardFragment;

/**
 * 选择银行卡: hosts RechargeChangeCardFragment, which returns the chosen card under
 * "recharge_bank_info" as the result.
 */
public class RechargeChangeCardActivity extends GalvalioBaseAsyncActivity {

    /**
     * @param myBankCardId the card selected now, marked in the list
     */
    public static void launch(Fragment fragment, int requestCode, String myBankCardId) {
        Intent intent = new Intent(fragment.getActivity(), RechargeChangeCardActivity.class);
        intent.putExtra("my_bank_card_id", myBankCardId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(Fragment.instantiate(this, RechargeChangeCardFragment.class.getName(), getIntent().getExtras()));
        }
    }
}
