/*
 * Hosts an order page and closes it on pay events. The launchers pack either the merchant and
 * store fields or a scanned goods page into extras. onCreate hands all extras to
 * CtoBOrderFragment.newInstance and then registers a local receiver. The receiver finishes the
 * activity when a "com.mirero.pay.RESPONSE" broadcast carries pay status 9999. It also finishes
 * the activity on any "com.ffpay.action.CLOSE" broadcast, which FfPayPayFailActivity sends on back
 * press. Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.fragment.CtoBOrderFragment;
import com.galvalio.pay.sub.main.model.ScanCodeGoodsPageModel;
import com.mirero.pay.WandaPayResp;

/**
 * CtoB订单页
 */
public class CtoBOrderActivity extends GalvalioBaseAsyncActivity {

    private PayResponseReceiver responseReceiver;
    private LocalBroadcastManager broadcastManager;
    
    /**
     * Each value goes in as its own string extra, unchecked, so a null argument reaches the
     * fragment as null.
     */
    public static void start(Context context, String merchantId, String storeId, String storeName, String outMemCode) {
        Intent intent = new Intent(context, CtoBOrderActivity.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("store_id", storeId);
        intent.putExtra("store_name", storeName);
        intent.putExtra("out_mem_code", outMemCode);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        context.startActivity(intent);
    }

    public static void launchWithMerchant(Context context, String merchantId, String storeId, String storeName, String outMemCode) {
        start(context, merchantId, storeId, storeName, outMemCode);
    }

    /**
     * Opens the order page for a scanned goods page; the model goes along as the "goods_page" extra.
     */
    public static void launchWithGoodsPage(Context context, ScanCodeGoodsPageModel goodsPage) {
        Intent intent = new Intent(context, CtoBOrderActivity.class);
        intent.putExtra("goods_page", goodsPage);
        // store_name is set only when both the model and its goods page bean are present.
        // Otherwise the fragment gets the goods page without a store name.
        if (goodsPage != null && goodsPage.getGoodsPageBean() != null) {
            intent.putExtra("store_name", goodsPage.getGoodsPageBean().getMerchantName());
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        contentFragment = CtoBOrderFragment.newInstance(getIntent().getExtras());
        showFragment(contentFragment);
        
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent through
        // it within this app reach the receiver.
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        responseReceiver = new PayResponseReceiver();
        IntentFilter responseFilter = new IntentFilter();
        responseFilter.addAction("com.mirero.pay.RESPONSE");
        responseFilter.addAction("com.ffpay.action.CLOSE");
        broadcastManager.registerReceiver(responseReceiver, responseFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These checks cover the case where onCreate never reached registration. Both fields are
        // cleared afterwards so the receiver is not held.
        if (broadcastManager != null && responseReceiver != null) {
            broadcastManager.unregisterReceiver(responseReceiver);
        }
        broadcastManager = null;
        responseReceiver = null;
    }

    @Override
    protected String getTitleText() {
        // An empty title leaves the title bar without text.
        return "";
    }

    private class PayResponseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while the activity is already finishing are ignored, so
            // finish is not requested again.
            if(isFinishing()) {
                return ;
            }
            if (intent == null) {
                return;
            }
            
            final String action = intent.getAction();
            if("com.mirero.pay.RESPONSE".equals(action)) {
                final WandaPayResp payResult = intent.getParcelableExtra("payResult");
                if (payResult != null) {
                    // Only status 9999 finishes the page; any other status, or a missing
                    // payResult, leaves it open.
                    switch (payResult.mPayStatus) {
                        case 9999:
                            finish();
                            break;
                    }
                }
            }else if("com.ffpay.action.CLOSE".equals(action)) {
                finish();
            }
        }
        
    }
    
}
