/*
 * Lets a calling fragment pick a different recharge bank card. start passes the current card id
 * and waits for a result. onCreate hands the intent extras to
 * ZhongyinTongRechargeChangeCardFragment as arguments.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongRechargeChangeCardFragment;

/**
 * @Title: ZhongyinTongRechargeChangeCardActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 银通宝更换充值银行卡
 */
public class ZhongyinTongRechargeChangeCardActivity extends GalvalioBaseAsyncActivity {
    
    public static void start(Fragment main, int requestCode, String bankcardId) {
        // A null fragment makes this a no-op; a non-null one must be attached, since getActivity
        // supplies the context.
        if (main != null) {
            Intent intent = new Intent(main.getActivity(), ZhongyinTongRechargeChangeCardActivity.class);
            // The fragment reads the current card id under "my_bank_card_id".
            intent.putExtra("my_bank_card_id", bankcardId);
            // The result goes to main's onActivityResult with requestCode.
            main.startActivityForResult(intent, requestCode);
        }
    }

    public static void startForResult(Fragment main, int requestCode, String bankcardId) {
        // Same as start, under a name that states a result is expected.
        start(main, requestCode, bankcardId);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All intent extras, including the card id, become the fragment's arguments.
        mainFragment = (BaseFragment)Fragment.instantiate(
                ZhongyinTongRechargeChangeCardActivity.this, 
                ZhongyinTongRechargeChangeCardFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }
    
    @Override
    protected String getPageTitle() {
        // Title comes from a fixed string resource.
        return getString(R.string.zyt_change_recharge_pay_title);
    }
}
