/*
 * Hosts ParkingCreateOrderFragment to confirm and pay a parking order, then reports the payment
 * outcome to the caller. The launchers put the car plate, the order info, the merchant data and
 * the points choice into the intent. When a callback is given, they register it with
 * CreateOrderManager and carry the returned id. While the page lives, a local broadcast receiver
 * waits for the pay response. When it arrives, the receiver dispatches that id, a paid or unpaid
 * status and the fragment's order id to CreateOrderManager, then closes the page. The order info
 * is saved across recreation.
 */
package com.galvalio.o2o.business.trade.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.trade.fragment.ParkingCreateOrderFragment;
import com.galvalio.o2o.business.trade.manager.CreateOrderManager;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.pay.WandaPayResp;

/***
 * 创建停车Activity
 */
public class ParkingCreateOrderActivity extends GalvalioBaseAsyncActivity {
    /**
     * Id of the caller's registered callback, kept at -1 when no callback was given.
     */
    private long createOrderId = -1;
    private CreateOrderInfo orderInfo;

    private LocalBroadcastManager broadcastManager;
    private PayResultReceiver payResultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // On recreation the saved copy is used instead of the launch intent.
        if (savedInstanceState != null) {
            orderInfo = savedInstanceState.getParcelable("order_tags");
        } else {
            orderInfo = intent.getParcelableExtra("extra_order");
        }
        // Without order info there is nothing to show, so the page closes before the fragment or
        // the receiver is set up. onDestroy then finds payResultReceiver null and skips
        // unregistering.
        if (orderInfo == null) {
            finish();
            return;
        }
        // Writing the order back into the intent means a restored copy also reaches the fragment
        // through the extras below.
        intent.putExtra("extra_order", orderInfo);
        createOrderId = intent.getLongExtra("extra_create_order_id", -1);

        contentFragment = (BaseFragment) Fragment.instantiate(this, ParkingCreateOrderFragment.class.getName(), getIntent().getExtras());
        showContentFragment(contentFragment);
        // The receiver is registered with the app-wide LocalBroadcastManager, so it must be
        // unregistered in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        payResultReceiver = new PayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mirero.pay.RESPONSE");
        broadcastManager.registerReceiver(payResultReceiver, intentFilter);
    }

    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored once the page is finishing. A second response after finish()
            // therefore dispatches nothing more.
            if (!isFinishing() && intent != null && "com.mirero.pay.RESPONSE".equals(intent.getAction())) {
                // The fragment's order id is passed as the third argument of dispatchStatus,
                // whatever the payment outcome.
                String status = ((ParkingCreateOrderFragment) contentFragment).getOrderId();
                // 获取支付结果
                WandaPayResp response = intent.getParcelableExtra("payResult");
                // Only mPayStatus 9999 counts as paid. A missing response or any other code
                // reports CREATED_NOT_PAYED.
                if (response != null && response.mPayStatus == 9999) {
                    // With no callback registered, createOrderId is still -1 and is dispatched as
                    // it is.
                    CreateOrderManager.getInstance().dispatchStatus(createOrderId, CreateOrderManager.CreateOrderStatus.CREATED_PAYED, status);
                } else {
                    CreateOrderManager.getInstance().dispatchStatus(createOrderId, CreateOrderManager.CreateOrderStatus.CREATED_NOT_PAYED, status);
                }
                finish();
            }
        }

    }

    public static void start(Context context, String carNumber, CreateOrderInfo orderInfo, String parkingData, boolean defaultPointSelected,
            CreateOrderManager.OrderCallback callBack) {
        Intent intent = new Intent(context, ParkingCreateOrderActivity.class);
        intent.putExtra("extra_car_license", carNumber);
        intent.putExtra("extra_order", orderInfo);
        intent.putExtra("extra_merchant_id", parkingData);
        // The points choice travels as an int: 1 when selected, 0 otherwise.
        intent.putExtra("extra_use_point", (defaultPointSelected ? 1 : 0));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (callBack != null) {
            // registerCallback returns the id that onCreate later reads back with getLongExtra.
            intent.putExtra("extra_create_order_id", CreateOrderManager.getInstance().registerCallback(callBack));
        }
        context.startActivity(intent);
    }

    /**
     * Like start, with the parking source and fee that ParkingCreateOrderFragment shows.
     */
    public static void launch(Context context, String carNumber, String parkingSource, String parkingFee,
            CreateOrderInfo orderInfo, String parkingData, boolean defaultPointSelected,
            CreateOrderManager.OrderCallback callBack) {
        Intent intent = new Intent(context, ParkingCreateOrderActivity.class);
        intent.putExtra("extra_car_license", carNumber);
        // Parking source and fee are the only extras added over start.
        intent.putExtra("extra_parking_source", parkingSource);
        intent.putExtra("extra_parking_fee", parkingFee);
        intent.putExtra("extra_order", orderInfo);
        intent.putExtra("extra_merchant_id", parkingData);
        intent.putExtra("extra_use_point", (defaultPointSelected ? 1 : 0));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (callBack != null) {
            intent.putExtra("extra_create_order_id", CreateOrderManager.getInstance().registerCallback(callBack));
        }
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only when a receiver was registered, which onCreate's early finish
        // skips.
        if (payResultReceiver != null) {
            broadcastManager.unregisterReceiver(payResultReceiver);
            broadcastManager = null;
        }
        payResultReceiver = null;
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.confirm_order);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key order_tags matches the one onCreate reads. A null orderInfo is not saved, so a
        // restore would finish the page.
        if (orderInfo != null) {
            outState.putParcelable("order_tags", orderInfo);
        }
    }
}
