/*
 * Activity that both launches a WeChat payment and receives WeChat's reply to it. A launch intent
 * built by WxPay.startWxPay carries key_mode, an order id, extra data and a parcelable params
 * object. handleIntent copies these into fields, from saved state after recreation or otherwise
 * from the intent, and then calls startWxPay, which picks the WxPayImpl method by mode. An intent
 * without params is handed to the WeChat API, which calls onResp. onResp maps the error code to
 * success, cancel or failure, broadcasts a WandaPayResp locally and finishes. pendingIntent,
 * together with a delayed check in onResume, closes the activity when the user returns without any
 * reply.
 */
package com.mirero.pay.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mirero.pay.InternalConstants;
import com.mirero.pay.WandaPay;
import com.mirero.pay.WandaPayResp;

/** 仅仅初始化并接受 IWXAPIEventHandler 的回调，并未进行子线程的异步操作 */
public abstract class BaseWXPayEntryActivity  extends Activity implements IWXAPIEventHandler, InternalConstants {

    /**
     * Created in onCreate with the configured app id; it dispatches WeChat reply intents to onReq
     * and onResp.
     */
    private IWXAPI api;

    private LocalBroadcastManager broadcastManager;

    private String orderId;
    private int extraInt;
    private String extraString;

    private WxPayParams wxParams;
    private NotificationUrlParams localParams;
    private int payMode;		// 1: wxParams    otherwise: localParams

    /**
     * Bound to the main looper, so the delayed finish check runs on the UI thread.
     */
    private Handler mainHandler;

    // Set while an intent or a response is being handled, so that onResume does not finish the activity.
    private boolean pendingIntent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        mainHandler = new Handler(getMainLooper());
        api = WXAPIFactory.createWXAPI(this, WandaPay.getWxpayAppId(this.getApplicationContext()));
        api.handleIntent(getIntent(), this);
        // Set so that the first onResume after creation only clears the flag and does not schedule
        // a finish.
        pendingIntent = true;
        handleIntent(getIntent(), savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Example: at launch, onCreate sets the flag and the first onResume clears it. The user
        // then leaves for WeChat. If they return with no reply, onResume finds false and posts a
        // check for 1000 ms later. A reply arriving within that second, through onNewIntent or
        // onResp, sets the flag again, and the check skips finish.
        if (pendingIntent){
            pendingIntent = false;
        }
        else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(this);

                    if (!pendingIntent && !isFinishing()) {
                        // Here must be caution, when wx-payMode used as ActivityWithoutResult-Context!!!!!
                        finish();
                    }
                }
            }, 1000);
        }

        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The saved keys match the intent extra keys, so handleIntent reads both sources the same
        // way.
        outState.putInt("key_mode", payMode);
        outState.putString("order_id", orderId);
        outState.putInt("extra_int_data", extraInt);
        outState.putString("extra_string_data", extraString);
        // Only the params object of the current mode is saved, under one shared key.
        if (1 == payMode) {
            outState.putParcelable("extra_parceable_data", wxParams);
        }
        else {
            outState.putParcelable("extra_parceable_data", localParams);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that created the
        // activity.
        setIntent(intent);
        pendingIntent = true;
        handleIntent(intent, null);
    }

	protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        // Saved state takes priority over the intent. A recreated activity that still holds params
        // therefore starts the payment again.
        if (savedInstanceState != null){

            int localPayMode = savedInstanceState.getInt("key_mode", 0);
            Parcelable data = null;
            // The parcelable is read here only to test whether it is present. payMode decides
            // below which typed field receives it.
            if (1 == localPayMode){
                data = savedInstanceState.getParcelable("extra_parceable_data");
            }
            else {
                data = savedInstanceState.getParcelable("extra_parceable_data");
            }
            // No params means this is not a launch request, for example a reply from WeChat, so it
            // goes to the API for dispatch.
            if (data != null){
                orderId = savedInstanceState.getString("order_id");
                extraInt = savedInstanceState.getInt("extra_int_data", 0);
                extraString =  savedInstanceState.getString("extra_string_data");

                payMode = localPayMode;
                if  (1 == payMode) {
                    wxParams = savedInstanceState.getParcelable("extra_parceable_data");
                }
                else {
                    localParams = savedInstanceState.getParcelable("extra_parceable_data");
                }

                startWxPay();
            }
            else {
                api.handleIntent(intent, this);
            }

        }
        else {
            // getIntExtra defaults to 0, so an intent without key_mode is treated as local-params
            // mode.
            int localPayMode = intent.getIntExtra("key_mode", 0);
            Parcelable data = null;
            if (1 == localPayMode){
                data = intent.getParcelableExtra("extra_parceable_data");
            }
            else {
                data = intent.getParcelableExtra("extra_parceable_data");
            }
            if (data != null){
                orderId = intent.getStringExtra("order_id");
                extraInt = intent.getIntExtra("extra_int_data", 0);
                extraString =  intent.getStringExtra("extra_string_data");

                payMode = localPayMode;
                if  (1 == payMode) {
                    wxParams = intent.getParcelableExtra("extra_parceable_data");
                }
                else {
                    localParams = intent.getParcelableExtra("extra_parceable_data");
                }

                startWxPay();
            }
            else {
                api.handleIntent(intent, this);
            }
        }

	}

    /**
     * Mode 1 pays with server-signed params; any other mode uses notification-URL params. A null
     * params object starts nothing. The stored extraInt and extraString are not passed here; they
     * go into the broadcast WandaPayResp instead.
     */
    protected void startWxPay(){
        if (1 == payMode){
            if (wxParams != null) {
                WxPayImpl.pay(getBaseContext(), wxParams, orderId, 0, "");
            }
        }
        else {
            if (localParams != null) {
                WxPayImpl.payByLocalParams(getBaseContext(), localParams, orderId, 0, "");
            }
        }
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // Marks that a reply arrived, so a pending onResume check does nothing.
        pendingIntent = true;
		// 5: pay command
		if (resp.getType() == 5) {
            PayResp payResp = null;
            try {
                // A type-5 response that is not a PayResp fails the cast, leaves payResp null and
                // is reported as a failure.
                payResp = (PayResp)resp;
            }catch (Exception e){}

            if (payResp != null) {
                // Example: errCode 0 leads to paySuccess, -2 and -4 both lead to payCancelled, and
                // any other code, such as -1, leads to payFail.
                switch (resp.errCode) {
                    case 0:
                        paySuccess();
                        break;
                    case -2:
                        //取消操作
                        payCancelled();
                        break;
                    case -4:
                        payCancelled();
                        break;
                    default:
                        //返回错误
                        payFail();
                        break;
                }
            }
            else {
                payFail();
            }
		}

		// The activity finishes after every response, including those that are not payments.
		finish();
	}

    /**
     * Results go out as a local broadcast with action "com.mirero.pay.RESPONSE" and extra
     * "payResult", so only receivers in this process get them. The three results differ only in
     * the third WandaPayResp argument.
     */
    protected void paySuccess(){
        WandaPayResp wandaPayResp = new WandaPayResp(orderId, 4, 9999, extraInt, extraString);
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", wandaPayResp);
        broadcastManager.sendBroadcast(intent);
    }

    protected void payCancelled(){
        WandaPayResp wandaPayResp = new WandaPayResp(orderId, 4, 10000, extraInt, extraString);
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", wandaPayResp);
        broadcastManager.sendBroadcast(intent);
    }

    protected void payFail(){
        WandaPayResp wandaPayResp = new WandaPayResp(orderId, 4, 10002, extraInt, extraString);
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", wandaPayResp);
        broadcastManager.sendBroadcast(intent);
    }

}
