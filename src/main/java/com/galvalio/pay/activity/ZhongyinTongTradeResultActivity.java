/*
 * Shows the outcome of a purchase. start records success, amount and card id in the intent, and
 * onCreate picks ZhongyinTongTradeSuccessFragment or ZhongyinTongTradeFailFragment from the
 * success flag. Both fragments get all extras as arguments, and the page offers no title menu and
 * no back navigation.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.fragment.ZhongyinTongTradeFailFragment;
import com.galvalio.pay.fragment.ZhongyinTongTradeSuccessFragment;

/**
 * @Title: ZhongyinTongTradeResultActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 消费结果
 */
public class ZhongyinTongTradeResultActivity extends GalvalioBaseAsyncActivity {    
    @Override
    protected String getPageTitle() {
        // Both outcomes share this fixed string title.
        return getString(R.string.zyt_trade_title);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "isSucceed" extra reads as false, so such an intent shows the failure page.
        boolean succeed = getIntent().getBooleanExtra("isSucceed", false);
        // For example, start(ctx, true, "10.00", id) shows the success fragment, and the same call
        // with false shows the fail fragment.
        if (succeed) {
            // The fragment can read "trade_money" and "trade_cardid" from its arguments.
            mainFragment = (BaseFragment)Fragment.instantiate(this, 
                    ZhongyinTongTradeSuccessFragment.class.getName(), getIntent().getExtras());
        } else {
            mainFragment = (BaseFragment)Fragment.instantiate(this, 
                    ZhongyinTongTradeFailFragment.class.getName(), getIntent().getExtras());
        }
        displayFragment(mainFragment);
    }
    
    /**
     *
     * @param context
     * @param succeed
     */
    public static void showTradeResult(Context context, boolean succeed, String money, String cardid) {
        // Same as start, under a name describing its purpose.
        start(context, succeed, money, cardid);
    }

    public static void start(Context context, boolean succeed, String money, String cardid) {
        Intent intent = new Intent(context, ZhongyinTongTradeResultActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("isSucceed", succeed);
        intent.putExtra("trade_money", money);
        // money and cardid are stored as given, null included.
        intent.putExtra("trade_cardid", cardid);
        context.startActivity(intent);
    }
    
    @Override
    public boolean showsTitleMenu() {
        // No title menu on either result page.
        return false;
    }
    
    @Override
    public boolean canGoBack() {
        // Reports that back navigation is not offered on this page.
        return false;
    }
}
