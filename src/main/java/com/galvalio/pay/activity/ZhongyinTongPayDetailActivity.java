/*
 * Opens the cashier payment detail page for a recharge amount. A calling fragment starts it for a
 * result, and onCreate passes the intent extras, including "recharge_amount", as arguments to
 * ZhongyinTongPayDetailFragment.
 */
package com.galvalio.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongPayDetailFragment;

/**
 * @Title: ZhongyinTongPayDetailActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 银通宝收银台支付
 */
public class ZhongyinTongPayDetailActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // Title comes from a fixed string resource.
        return getString(R.string.zyt_pay_detail);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
    }
    
    private void initFragment() {
        // The fragment finds the amount under "recharge_amount" in its arguments.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongPayDetailFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }
    
    /**
     * 
     * @param main
     * @param requestCode
     */
    public static void start(Fragment main, int requestCode, String rechargeAmount) {
        // main must be attached to an activity, since getActivity supplies the context.
        Intent intent = new Intent(main.getActivity(), ZhongyinTongPayDetailActivity.class);
        // The amount is passed as a String, unparsed.
        intent.putExtra("recharge_amount", rechargeAmount);
        // The result is delivered to main's onActivityResult with the given requestCode.
        main.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Fragment main, int requestCode, String rechargeAmount) {
        // Same behavior as start, under a name that states the result is expected.
        start(main, requestCode, rechargeAmount);
    }
}
