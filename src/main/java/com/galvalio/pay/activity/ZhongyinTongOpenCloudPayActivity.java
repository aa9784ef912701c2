/*
 * Shows the open cloud pay page for a given card number. start puts the number in the intent, and
 * onCreate passes all extras to ZhongyinTongOpenCloudPayFragment as arguments. Back presses always
 * end the activity.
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
import com.galvalio.pay.fragment.ZhongyinTongOpenCloudPayFragment;

/**
 * @Title: ZhongyinTongOpenCloudPayActivity.java
 * @Package com.galvalio.pay.activity 
 * @Description: 立即开通云闪付
 */
public class ZhongyinTongOpenCloudPayActivity extends GalvalioBaseAsyncActivity {
    @Override
    protected String getPageTitle() {
        // Title comes from a fixed string resource.
        return getString(R.string.zyt_open_cloud_pay_rightnow);
    }
    
    /**
     * 
     * @param context
     * @param cardNum 卡号
     */
    public static void launch(Context context, String cardNum) {
        // Delegates to start, so a null context is ignored.
        start(context, cardNum);
    }

    public static void start(Context context, String cardNum) {
        // A null context makes this a no-op.
        if (context != null) {
            Intent intent = new Intent(context, ZhongyinTongOpenCloudPayActivity.class);
            // The fragment receives the card number under "zyt_model_data_card_num" through its
            // arguments.
            intent.putExtra("zyt_model_data_card_num", cardNum);
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (!(context instanceof Activity)) {  
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent().getExtras() carries the card number into the fragment's arguments.
        mainFragment = (BaseFragment)Fragment.instantiate(this, 
                ZhongyinTongOpenCloudPayFragment.class.getName(), getIntent().getExtras());
        displayFragment(mainFragment);
    }

    @Override
    public void onBackPressed() {
        // Runs the inherited back handling first.
        super.onBackPressed();
        // Then finishes this activity regardless of what the inherited handling did.
        finish();
    }
}
