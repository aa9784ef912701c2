package com.mirero.pay.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.mirero.sdk.event.EventBus;

/**
 * Alipay entry screen: launched with "key_mode" 1 and the server-signed "order_info"; the outcome
 * is posted on EventBus as an Integer (9999 paid, 10000 cancelled, 10002 failed).
 * The Alipay client SDK is not part of this build, so no payment can be made here: every
 * request is answered as cancelled.
 */
public class AliPay extends Activity {

    private static final String TAG = "AliPay";

    static final int RESULT_PAID = 9999;
    static final int RESULT_CANCELLED = 10000;
    static final int RESULT_FAILED = 10002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent().getStringExtra("order_info");
        int mode = getIntent().getIntExtra("key_mode", 0);
        Log.w(TAG, "Alipay SDK not available, order not paid (mode " + mode + ", "
                + (orderInfo == null ? 0 : orderInfo.length()) + " chars of order info)");
        EventBus.getDefault().post(Integer.valueOf(RESULT_CANCELLED));
        finish();
    }
}
