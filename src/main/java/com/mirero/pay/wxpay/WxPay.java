/*
 * Entry points for starting a WeChat payment. Each one first calls checkPayAvailable, which shows
 * an optional toast and returns false when WeChat is missing or too old. The instance pay calls
 * WxPayImpl directly and relays the result from the local broadcast to EventBus. The startWxPay
 * overloads instead launch a caller-chosen BaseWXPayEntryActivity subclass with extras that its
 * handleIntent reads back: key_mode 1 for server-signed params and 0 for notification-URL params.
 * The deprecated static methods call WxPayImpl directly and register no receiver here.
 */
package com.mirero.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.mirero.pay.InternalConstants;
import com.mirero.pay.WandaPayResp;
import com.mirero.sdk.event.EventBus;

public class WxPay implements InternalConstants {

    private final Context mContext;

    public WxPay(Context context) {
        // The application context is kept, so the instance never holds on to an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Instance form: pays with server-signed params; the outcome (9999 paid, 10000 cancelled,
     * 10002 failed) is posted once on EventBus as an Integer.
     */
    public boolean pay(WxPayParams wxParams, int notInstalledToastResId, int notSupportedToastResId) {
        if (!checkPayAvailable(mContext, notInstalledToastResId, notSupportedToastResId)) {
            return false;
        }
        // The receiver is registered before the payment starts, so the result broadcast cannot
        // arrive before anyone is listening. Each call adds its own receiver.
        ResultToEventBus.listen(mContext);
        WxPayImpl.pay(mContext, wxParams, null, 0, null);
        return true;
    }

    /** Forwards the next pay result broadcast to EventBus as its status, then stops listening. */
    private static class ResultToEventBus extends BroadcastReceiver {

        static void listen(Context context) {
            LocalBroadcastManager.getInstance(context).registerReceiver(new ResultToEventBus(),
                    new IntentFilter("com.mirero.pay.RESPONSE"));
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters on its first broadcast, so each listen call posts at most
            // one status.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(this);
            WandaPayResp resp = intent.getParcelableExtra("payResult");
            // A broadcast without a payResult extra is consumed but posts nothing.
            if (resp != null) {
                EventBus.getDefault().post(Integer.valueOf(resp.mPayStatus));
            }
        }
    }

    /**
     * The extra keys here must match the ones BaseWXPayEntryActivity reads in handleIntent.
     */
    public static <T extends BaseWXPayEntryActivity> boolean startWxPay(Class<T> activityCls, Context activityContext, WxPayParams wxParams, String orderId, int extraInt, String extraString, int notInstalledToastResId, int notSupportedToastResId) {

        boolean canPay = checkPayAvailable(activityContext, notInstalledToastResId, notSupportedToastResId);
        if (canPay) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so activityContext needs to be an Activity to
            // start another activity.
            Intent intent = new Intent(activityContext, activityCls);
            intent.putExtra("order_id", orderId);
            intent.putExtra("extra_int_data", extraInt);
            intent.putExtra("extra_string_data", extraString);
            intent.putExtra("extra_parceable_data", wxParams);
            // Mode 1 tells the entry activity to read the parcelable as WxPayParams.
            intent.putExtra("key_mode", 1);
            activityContext.startActivity(intent);
        }

        return canPay;
    }

    public static <T extends BaseWXPayEntryActivity> boolean startWxPay(Class<T> activityCls, Context activityContext, NotificationUrlParams notificationUrlParams, String orderId, int extraInt, String extraString, int notInstalledToastResId, int notSupportedToastResId) {

        boolean canPay = checkPayAvailable(activityContext, notInstalledToastResId, notSupportedToastResId);
        if (canPay) {
            Intent intent = new Intent(activityContext, activityCls);
            intent.putExtra("order_id", orderId);
            intent.putExtra("extra_int_data", extraInt);
            intent.putExtra("extra_string_data", extraString);
            intent.putExtra("extra_parceable_data", notificationUrlParams);
            // Mode 0 tells the entry activity to read the parcelable as NotificationUrlParams.
            intent.putExtra("key_mode", 0);
            activityContext.startActivity(intent);
        }

        return canPay;
    }

    /** internal used */
    @Deprecated
    public static boolean pay(final Context context, final WxPayParams wxParams, final String orderId, final int extraInt, final String extraString, final int notInstalledToastResId, final int notSupportedToastResId){

        boolean canPay = checkPayAvailable(context, notInstalledToastResId, notSupportedToastResId);
        if (canPay == false){
            return false;
        }

        WxPayImpl.pay(context, wxParams, orderId, extraInt, extraString);
        return true;
    }

    /** internal used */
    @Deprecated
    public static boolean payByLocalParams(final Context context, final NotificationUrlParams localParams, final String orderId, final int extraInt, final String extraString, final int notInstalledToastResId, final int notSupportedToastResId){

        boolean canPay = checkPayAvailable(context, notInstalledToastResId, notSupportedToastResId);
        if (canPay == false){
            return false;
        }

        WxPayImpl.payByLocalParams(context, localParams, orderId, extraInt, extraString);
        return true;
    }

    /**
     * The installed check runs first, so a missing app shows the not-installed message rather than
     * the not-supported one. A resource id of 0 suppresses that toast.
     */
    static boolean checkPayAvailable (Context context, int notInstalledToastResId, int notSupportedToastResId) {

        if (WXUtil.isWXInstalled(context) == false) {
            if (notInstalledToastResId != 0) {
                Toast.makeText(context, notInstalledToastResId, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        if (WXUtil.isSupportPay(context) == false) {
            if (notSupportedToastResId != 0) {
                Toast.makeText(context, notSupportedToastResId, Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        return true;
    }
}
