/*
 * Lets the user pick another bank card for a repayment and returns the choice to the calling
 * fragment. start sends the current card string and the repayment model as extras, and onCreate
 * forwards them whole as arguments to KuaiyihuaChangeBankCardFragment.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.KuaiyihuaChangeBankCardFragment;
import com.galvalio.pay.model.RepayMentConfirmRequestModel;
import com.mirero.base.utils.ResourceUtils;

/**
 * 选择有效银行卡
 */
public class KuaiyihuaChangeBankCardActivity  extends GalvalioBaseAsyncActivity {

    public static void start(Fragment fragment, final int requestCode, final String bankInfo, RepayMentConfirmRequestModel repayMent) {
        // A null fragment starts nothing. The result comes back to this fragment under
        // requestCode, not to its activity.
        if(fragment != null){
            Intent intent = new Intent(fragment.getActivity(), KuaiyihuaChangeBankCardActivity.class);
            // The key is my_bank_card_id although the value is bankInfo; the fragment receives it
            // under that key.
            intent.putExtra("my_bank_card_id", bankInfo);
            intent.putExtra("repayment", repayMent);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is stored in the inherited contentFragment field and gets the intent's
        // extras unchanged.
        contentFragment = (BaseFragment)Fragment.instantiate(this, KuaiyihuaChangeBankCardFragment.class.getName(), getIntent().getExtras());
        showFragment(contentFragment);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.pocket_money_change_recharge_pay_title);
    }
}
