/*
 * Drives a wallet top-up requested by an H5 page. handleRequest stores the amount, re-registers a
 * local broadcast receiver, and chains two network checks, wallet info and then payment-password
 * status, before RechargeActivity opens. Screens that must come first, setting a payment password
 * or adding a bank card, are started for a result, and onActivityResult resumes the flow by
 * request code. The page is answered only when the "GoToPocketRecharge.finish" broadcast reaches
 * rechargeReceiver, which replies once and unregisters itself; sendRechargeResult posts that
 * broadcast on early failures. pocketInfo, filled during the wallet check, is the state that
 * routeToRecharge depends on.
 */
package com.galvalio.pay.common.jsbridge.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.galvalio.o2o.base.jsbridge.JSMessageHandler;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.identity.capture.IdentifyTipManager;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.galvalio.pay.sub.pocketmoney.activity.RechargeActivity;
import com.galvalio.pay.sub.pocketmoney.model.PocketInfoModel;
import com.galvalio.pay.sub.pocketmoney.request.PocketInfoRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * h5 进入钱包钱包充值
 */
public class GoToPocketRecharge extends JSMessageHandler<GoToPocketRecharge.RequestData, GoToPocketRecharge.ResponseData> {

    /**
     * code is "cancel", "success" or "fail", as set by rechargeReceiver, and message holds the
     * matching text.
     */
    public class ResponseData implements JSMessageHandler.ResponseData {
        /**
         * 充值结果msg
         */
        private String message;
        private String code;

        public ResponseData(String message, String code) {
            this.message = message;
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    public class RequestData implements JSMessageHandler.RequestData {
        /**
         * 充值金额
         */
        private String amount;

        public String getAmount() {
            return amount;
        }
    }

    @Override
    public String getActionName() {
        return "galvalio.pocketmoney.recharge";
    }

    /**
     * Set as a side effect of hasFrozenAccount; routeToRecharge does nothing while it is null.
     */
    private PocketInfoModel.Data pocketInfo;

    /**
     * Kept from the last request that had a body and passed to each RechargeActivity launch; a
     * null request keeps the previous value.
     */
    private String amount = "";

    @Override
    public void handleRequest(RequestData req) {
        if (getFragment() == null || !getFragment().isAdded()) {
            return;
        }
        if (req != null) {
            amount = req.getAmount();
        }

        // Unregistering first keeps a repeated request from registering the same receiver a second
        // time.
        LocalBroadcastManager.getInstance(getFragment().getActivity()).unregisterReceiver(rechargeReceiver);
        LocalBroadcastManager.getInstance(getFragment().getActivity()).registerReceiver(rechargeReceiver,
                new IntentFilter("GoToPocketRecharge.finish"));

        // Results from the password and bank-card screens reach onActivityResult through this
        // listener, which is added only once.
        ensureActivityResultListener();
        
        // The password check runs only if the wallet info loads with a success status and no
        // account is frozen.
        loadPocketInfo(new Runnable() {
            @Override
            public void run() {
                queryPasswordStatus();
            }
        });
    }

    /**
     * Shows the loading view, requests wallet info and runs callback only on success with no
     * frozen account. Every other outcome posts a failure broadcast, so the page gets a "fail"
     * reply; it also shows a toast when there is a message.
     */
    public void loadPocketInfo(final Runnable callback) {
        getFragment().showLoadingView();
        new PocketInfoRequest().setDataCallback(new DataCallback<PocketInfoModel>() {
            @Override
            public void onDataCallback(PocketInfoModel data) {
                handlePocketInfo(data);
            }

            public void handlePocketInfo(PocketInfoModel data) {
                // A result that arrives after the fragment is detached is dropped without any
                // reply.
                if (!getFragment().isAdded()) {
                    return;
                }
                getFragment().dismissLoadingView();
                if (data != null) {
                    if (ResponseUtils.isSuccess(data.getStatus())) {
                        if (hasFrozenAccount(data.getData())) {
                            ToastUtils2.showToast(R.string.pocket_money_freeze_tips);
                            // With cancel and succeed both false, the receiver replies "fail" with
                            // this text.
                            sendRechargeResult(getFragment().getActivity(), false, false,
                                    getFragment().getString(R.string.pocket_money_freeze_tips));
                        } else {
                            callback.run();
                        }
                    } else {
                        ToastUtils2.showToast(data.getMessage());
                        sendRechargeResult(getFragment().getActivity(), false, false, data.getMessage());
                    }
                } else {
                    // A null message becomes "" in the receiver's reply.
                    sendRechargeResult(getFragment().getActivity(), false, false, null);
                }
            }

        }).build().execute();
    }

    /**
     * 查询状态
     */
    private void queryPasswordStatus() {
        getFragment().showLoadingView();
        // The user cannot cancel the loading view while the password status is being checked.
        getFragment().setLoadingViewCancelable(false);
        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        request.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {

            @Override
            public void onDataCallback(CheckIsSetPasswordModel data) {
                handlePasswordStatus(data);
            }

            public void handlePasswordStatus(CheckIsSetPasswordModel data) {
                if (!getFragment().isAdded()) {
                    return;
                }
                getFragment().dismissLoadingView();
                if (data == null) {
                    ToastUtils2.showToast(R.string.network_error);
                    sendRechargeResult(getFragment().getActivity(), false, false,
                            getFragment().getString(R.string.network_error));
                    return;
                }
                if (ResponseUtils.isSuccess(data.getStatus())) {
                    // 未设置支付密码
                    SetPayPasswordActivity.launchForResult(getFragment(), 1009);
                } else if (2006 == data.getStatus()) {
                    // Status 2006 skips the password screen and goes straight to routeToRecharge
                    // with init false. Any other status fails with the server's message.
                    routeToRecharge(getFragment().getActivity(), false);
                } else {
                    ToastUtils2.showToast(data.getMessage());
                    sendRechargeResult(getFragment().getActivity(), false, false, data.getMessage());
                }
            }

        });
        request.build().execute();
    }

    /**
     * 跳转充值
     */
    public void routeToRecharge(Activity activity, boolean init) {
        // Without stored wallet info nothing happens, and the page gets no reply.
        if (pocketInfo == null) {
            return;
        }
        // init is true only after the add-card screen returns OK. It marks a debit card as bound
        // so the check below goes to recharge. For example, bindDebitCard 0 with init false opens
        // the add-card screen, and its OK result comes back here with init true and opens
        // RechargeActivity.
        if (init) {
            pocketInfo.setBindDebitCard(1);
        }
        if (pocketInfo.getBindDebitCard() == 0 && !init) {
            // 未绑定借记卡
            ensureListener();
        } else {
            RechargeActivity.launch(activity, amount);
        }

    }

    /**
     * 跳转输入银行卡号页面
     */
    public void ensureListener() {
        // Starts AddBankCardActivity on the card-number input step with request code 1006;
        // onActivityResult matches that code.
        AddBankCardActivity.launchForResult(getFragment(), FragmentItem.INPUT_BANK_CARD_NUM, 1006);
    }

    /**
     * 是否有冻结账户
     * 
     * 任意账户状态为1则视为冻结
     */
    public boolean hasFrozenAccount(PocketInfoModel.Data data) {
        boolean hasStatus=false;
        // Storing the data here is what makes pocketInfo available to routeToRecharge later.
        this.pocketInfo = data;
        List<PocketInfoModel.Data.AccountInfo> presentAccountInfo = data.getPresentAccountInfo();
        if (presentAccountInfo != null && presentAccountInfo.size() > 0) {
            // Null entries are skipped and each status is trimmed, so " 1 " counts as frozen,
            // while "-1" and other values leave the result unchanged. A null or empty list gives
            // false.
            for (PocketInfoModel.Data.AccountInfo accountInfo : presentAccountInfo) {
                if (accountInfo != null) {
                    String status = accountInfo.getStatus().trim();
                    if(!status.equals("-1"))
                    {
                        hasStatus = status.equals("1") ? true : hasStatus;
                    }
                }
            }

        }
        
        return hasStatus;
        
    }

    /**
     * Created and added to the fragment on the first request, then reused.
     */
    H5Activity.H5ActivityResultListener activityResultListener;

    private void ensureActivityResultListener() {
        if (activityResultListener == null) {
            activityResultListener = new H5Activity.H5ActivityResultListener() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    GoToPocketRecharge.this.onActivityResult(requestCode, resultCode, data);
                }
            };
            getFragment().addActivityResultListener(activityResultListener);
        }
    }


    /**
     * Each request code resumes the flow on RESULT_OK. Any other result ends the flow here without
     * a reply to the page.
     */
    private void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1006:
                if (resultCode == Activity.RESULT_OK) {
                    routeToRecharge(getFragment().getActivity(), true);
                }
                break;

            case 1009:
                if (resultCode == Activity.RESULT_OK) {
                    routeToRecharge(getFragment().getActivity(), false);
                }
                break;

            case 1019:
                if (resultCode == Activity.RESULT_OK) {
                    // 开关提示
                    IdentifyTipManager.getInstance().setTipEnabled(true);
                    RechargeActivity.launch(getFragment().getActivity(), amount);
                }
                break;
            case 1020:
                if (resultCode == Activity.RESULT_OK) {
                    RechargeActivity.launch(getFragment().getActivity(), amount);
                }
                break;
        }
    }

    /**
     * The receiver unregisters itself before any check, so even a null intent or a detached
     * fragment releases it and at most this one broadcast is answered. Cancel is checked before
     * success, and with both false the reply is "fail". For example, sendRechargeResult(ctx,
     * false, false, null) produces ResponseData("", "fail").
     */
    private BroadcastReceiver rechargeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            if (intent == null || !getFragment().isAdded()) {
                return;
            }
            if (intent.getBooleanExtra("recharge_cancel", false)) {
                respondSuccess(new ResponseData(getFragment().getActivity().getString(R.string.pocket_money_recharge_cancel),
                        "cancel"));
            } else if (intent.getBooleanExtra("recharged", false)) {
                respondSuccess(new ResponseData(getFragment().getString(R.string.pocket_money_recharge_succeed),
                        "success"));
            } else {
                String errorMsg = intent.getStringExtra("recharge_msg");
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "";
                }
                respondSuccess(new ResponseData(errorMsg, "fail"));
            }
        }

    };

    /**
     * Posts through the application context, so any screen with a Context can end the flow; the
     * receiver registered in handleRequest turns the broadcast into the page's reply.
     */
    public static void sendRechargeResult(Context context, boolean cancel, boolean succeed, String errorMsg) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        Intent intent = new Intent("GoToPocketRecharge.finish");
        intent.putExtra("recharge_cancel", cancel);
        intent.putExtra("recharged", succeed);
        intent.putExtra("recharge_msg", errorMsg);
        localBroadcastManager.sendBroadcast(intent);
    }
}
