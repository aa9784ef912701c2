package com.mirero.pay.wappay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.mirero.pay.WandaPayResp;

/**
 * The WAP payment browser launched through WapPay. Besides telling its activity, a finished payment
 * is announced with the "com.mirero.pay.RESPONSE" broadcast for the order given in the arguments.
 */
public class WapPayBrowser extends com.mirero.pay.wapbrowser.WapPayBrowser {

    private BrowserTitleUpdate mTitleUpdate;

    public void setBrowserTitleUpdate(BrowserTitleUpdate browserTitleUpdate) {
        mTitleUpdate = browserTitleUpdate;
        super.setBrowserTitleUpdate(browserTitleUpdate == null ? null : new TitleForwarder());
    }

    @Override
    protected void onPayDone() {
        Bundle args = getArguments();
        Context context = getActivity();
        if (args != null && args.containsKey(WapPay.EXTRA_ORDER_ID) && context != null) {
            WandaPayResp resp = new WandaPayResp(args.getString(WapPay.EXTRA_ORDER_ID),
                    args.getInt(WapPay.EXTRA_PAY_TYPE), 9999,
                    args.getInt(WapPay.EXTRA_INT_DATA), args.getString(WapPay.EXTRA_STRING_DATA));
            Intent intent = new Intent("com.mirero.pay.RESPONSE");
            intent.putExtra("payResult", resp);
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
        }
        super.onPayDone();
    }

    private class TitleForwarder implements com.mirero.pay.wapbrowser.BrowserTitleUpdate {
        @Override
        public void updateTitle(String newTitle) {
            if (mTitleUpdate != null) {
                mTitleUpdate.updateTitle(newTitle);
            }
        }
    }
}
