/*
 * Runs a balance payment inside a dialog. Once the dialog is ready, it checks whether a pay
 * password is set and then opens either the set-password screen (request 1009) or the password
 * input screen (1004). The entered password drives a balance pay request. Order ids, token data
 * and extra data come from the arguments or the saved state on inflation, while the order id,
 * instruction id and password are updated from each pay response. The pay callback branches on
 * status and pay result: it finishes, asks for confirmation, starts phone verification, offers
 * password re-entry or opens a failure screen (1008). Results from those screens come back through
 * onActivityResult, and failure or cancel outcomes are broadcast locally as a pay response.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.dialog.ConfirmDialog;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.activity.InputPayPasswordActivity;
import com.galvalio.pay.activity.PayFinishActivity;
import com.galvalio.pay.activity.PayResultFailActivity;
import com.galvalio.pay.activity.ResetPasswordActivity;
import com.galvalio.pay.activity.SetPayPasswordActivity;
import com.galvalio.pay.config.ResetPasswordFragmentType;
import com.galvalio.pay.sub.pocketmoney.request.BalancePayRequest;
import com.galvalio.pay.request.CheckPasswordSetRequest;
import com.galvalio.pay.dialog.PayVerifyPhoneDialog;
import com.galvalio.pay.model.CheckIsSetPasswordModel;
import com.galvalio.pay.model.PayResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.pay.WandaPayResp;
import com.mirero.rpc.http.listener.ResponseListener;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Holds the payment state shared across the screens and dialogs it opens. extraData is passed
 * unchanged into every broadcast response and into the finish screen.
 */
public class BalancePayDialogFragment extends GalvalioPayDialogFragment {
    /**
     * Order ids sent with each pay request. init replaces this with a fresh empty list before
     * restoring, so it is non-null after inflation.
     */
    private ArrayList<String> orderIds;
    private String tokenData;
    private LocalBroadcastManager broadcastManager;
    /**
     * Set from a successful response that carries data, and used as the order id in broadcast
     * responses. It stays null until such a response arrives.
     */
    private String orderId;
    /**
     * Taken from the latest successful response and sent with the next pay request and to the
     * phone verification dialog. It is null for the first request.
     */
    private String payInstructId;

    private String extraData;

    private String orderAmount;
    /**
     * Pay password from the input screen. It is cleared on every response and written back only
     * for results that may lead to another attempt.
     */
    private String password;
    private GalvalioLoadingView loadingView2;

    private String payChannel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Local broadcasts reach only receivers in the same app process.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    protected void onDialogReady() {
        // Every payment starts with the password-set check.
        checkPasswordSet();
    }

    @Override
    protected boolean shouldSkipFullScreen() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only these four values are saved, so orderId, payInstructId and password start empty
        // again after recreation.
        outState.putStringArrayList("order_id", orderIds);
        outState.putString("extra_token_data", tokenData);
        outState.putString("extra_string_data", extraData);
        outState.putString("extra_order_amount", orderAmount);
    }

    @Override
    protected void onInflated(View root, Bundle savedInstanceState) {
        // The loading view is attached to the dialog window's decor view so it covers the dialog
        // content. requestPay uses it, so pay requests can only follow inflation.
        loadingView2 = GalvalioLoadingView.attachTo((ViewGroup) getDialog().getWindow().getDecorView());
        init(root, savedInstanceState);
    }

    private void init(View root, Bundle savedInstanceState) {
        // The list must exist before restoreState clears and fills it.
        initOrderIds();
        restoreState(getArguments(), savedInstanceState);
    }

    private void initOrderIds() {
        orderIds = new ArrayList<>();
    }

    private void restoreState(Bundle arguments, Bundle savedInstanceState) {
        // Saved state wins over arguments when it holds any key; otherwise the arguments are read.
        // If both are null, the fields keep their defaults and orderIds stays empty.
        if (savedInstanceState != null && savedInstanceState.keySet() != null && !savedInstanceState.keySet().isEmpty()) {
            ArrayList<String> argu = savedInstanceState.getStringArrayList("order_id");
            // A missing list leaves orderIds as the empty list created in initOrderIds.
            if (argu != null) {
                orderIds.clear();
                orderIds.addAll(argu);
            }
            tokenData = savedInstanceState.getString("extra_token_data", null);
            extraData = savedInstanceState.getString("extra_string_data");
            orderAmount = savedInstanceState.getString("extra_order_amount");
        } else if (arguments != null) {
            ArrayList<String> argu = arguments.getStringArrayList("order_id");
            if (argu != null) {
                orderIds.clear();
                orderIds.addAll(argu);
            }
            tokenData = arguments.getString("extra_token_data", null);
            extraData = arguments.getString("extra_string_data");
            orderAmount = arguments.getString("extra_order_amount");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1004 is the password input screen. OK with data stores the password and pays
        // with token data, cancel closes the whole dialog, and OK without data does nothing.
        if (1004 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                password = data.getStringExtra("extra_password");
                requestPay(true);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                dismissAllowingStateLoss();
            }
        } else if (1008 == requestCode) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                int action = data.getIntExtra("extra_data", 0);
                switch (action) {
                    case 0:
                        dismissDialog();
                        break;
                    case 1:
                        retryPayWithPassword();
                        break;
                    case 2:
                        notifyPayFailed();
                        break;
                }
            }
        } else if (requestCode == 1009) {
            dismissDialog();
        }
        // Runs after the branches for every request code, including codes not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void notifyPayFailed() {
        // The third argument, 9999, is what separates this response from the cancel response,
        // which uses 10000.
        WandaPayResp resp = new WandaPayResp(orderId, 7, 9999, 0, extraData);
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", resp);
        // The broadcast, dismiss and finish happen only while the fragment is attached, which
        // guards the getActivity() call.
        if (isAdded()) {
            broadcastManager.sendBroadcast(intent);
            dismissAllowingStateLoss();
            getActivity().finish();
        }
    }

    private void openPayFinish(PayResultModel model) {
        // The finish screen is started before the dialog is dismissed and the host activity
        // finished. The pay callback calls this only after its isAdded check.
        PayFinishActivity.start(getActivity(), model, 0, extraData);
        dismissAllowingStateLoss();
        getActivity().finish();
    }

    private void retryPayWithPassword() {
        requestPay(true);
    }

    private void dismissDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * Sends the cancel response and closes the dialog. Unlike notifyPayFailed, it neither checks
     * isAdded nor finishes the host activity.
     */
    public void notifyPayCancelled() {
        WandaPayResp resp = new WandaPayResp(orderId, 7, 10000, 0, extraData);
        Intent intent = new Intent("com.mirero.pay.RESPONSE");
        intent.putExtra("payResult", resp);
        broadcastManager.sendBroadcast(intent);
        dismissAllowingStateLoss();
    }

    private void requestPay(boolean shouldCarryToToken) {
        // Order ids are serialized as a JSON array string: ids A1 and B2 give ["A1","B2"], an
        // empty list gives [], and a null list leaves an empty string.
        JSONArray orders = new JSONArray();
        String realOrders = "";
        if (orderIds != null) {
            for (String orderId : orderIds) {
                orders.put(orderId);
            }
            realOrders = orders.toString();
        }
        // The user cannot dismiss the loading view, so it stays until the response hides it.
        loadingView2.setCancelable(false);
        loadingView2.show(ResourceUtils.getString(R.string.paying));

        BalancePayRequest request = new BalancePayRequest();
        request.setPassword(password);
        request.setOrderIds(realOrders);
        request.setCallback(payCallback);
        request.setPayChannel(payChannel);
        request.setPayInstructId(payInstructId);
        // Token data is attached on password-driven attempts (true) and left off when continuing
        // from the confirmation dialog (false).
        if (shouldCarryToToken) {
            request.setTokenData(tokenData);
        }
        request.build().execute();
    }

    /**
     * Handles every pay response. It acts only while attached and hides the loading view first.
     */
    private ResponseListener<PayResultModel> payCallback = new ResponseListener<PayResultModel>() {

        @Override
        public void onResponse(PayResultModel model) {
            if (isAdded()) {
                loadingView2.hide();
                // The password is cleared on every response, and the saved copy is written back
                // only for results 30, 40 and unlisted results, so a later retry or the
                // verification dialog still has it. On success, on a null model or on a failure
                // status, it stays empty.
                String conflictPassword = password;
                password = "";
                // A null model closes the dialog without broadcasting any result.
                if (model == null) {
                    dismissAllowingStateLoss();
                } else {
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        // A success status with null data leaves the dialog open with the loading
                        // view hidden.
                        if (model.getData() != null) {
                            orderId = model.getData().getOrderId();
                            payInstructId = model.getData().getPayInstructId();
                            // Result 10 shows the success toast and opens the finish screen, which
                            // also closes the dialog and the host activity.
                            if ("10".equals(model.getData().getPayResult())) {
                                ToastUtils2.show(R.string.pay_pay_success_tip);
                                openPayFinish(model);
                            } else if ("30".equals(model.getData().getPayResult())) {
                                password = conflictPassword;
                                showConfirmDialog("本次优惠资格已抢光，是否继续支付？");
                            } else if ("40".equals(model.getData().getPayResult())) {
                                password = conflictPassword;
                                showVerifyPhoneDialog();
                            } else {
                                password = conflictPassword;
                                ToastUtils2.show(R.string.pay_pay_result_fail);
                                PayResultFailActivity.startForResult(BalancePayDialogFragment.this, model.getMessage(), 1008);
                            }
                        }
                    } else {
                        // Status 1131 offers finding or re-entering the password. Any other
                        // failure status shows its message and closes the dialog.
                        if (1131 == model.getStatus()) {
                            showPasswordWrongDialog();
                        } else {
                            ToastUtils2.show(model.getMessage());
                            dismissDialog();
                        }
                    }
                }
            }
        }
    };

    private void showPasswordWrongDialog() {
            // Choosing find password starts the reset screen and closes this dialog. Choosing
            // re-input reopens the password screen for request 1004.
            Dialog dialog = new ConfirmDialog.Builder(getActivity())
                    .setMessage(R.string.pay_password_wrong)
                    .setNegativeButton(R.string.find_password, new ConfirmDialog.OnNegativeClickListener() {
                        @Override
                        public void onNegativeClick() {
                            goResetPassword();
                        }
                    })
                    .setPositiveButton(R.string.reinput, new ConfirmDialog.OnPositiveClickListener() {
                        @Override
                        public void onPositiveClick() {
                            goInputPassword();
                        }
                    })
                    .create();
            // Back and outside touches are disabled, so the user must pick one of the two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            dialog.show();
    }

    private void goResetPassword() {
        // The reset screen is started from this fragment and the dialog is then dismissed.
        // onActivityResult has no branch for its result.
        ResetPasswordActivity.startFromFragment(BalancePayDialogFragment.this, ResetPasswordFragmentType.AUTO_SELECT);
        dismissAllowingStateLoss();
    }

    private void goInputPassword() {
        // Request code 1004 brings the entered password back to onActivityResult, which starts the
        // payment.
        InputPayPasswordActivity.startForResult(this, getString(R.string.pay_input_pay_password_for_pay_title), getString(R.string.pay_input_pay_password_for_pay_tip), 1004);
    }

    private void showVerifyPhoneDialog() {
        // The setters copy the current order ids, token, instruction id, order id and restored
        // password into the verification dialog.
        PayVerifyPhoneDialog dialog = new PayVerifyPhoneDialog();
        dialog.show(getFragmentManager(), "payVerifyPhoneDialog");
        dialog.setOrderIds(orderIds);
        dialog.setTokenData(tokenData);
        dialog.setPayInstructId(payInstructId);
        dialog.setOrderId(orderId);
        dialog.setPassword(password);
        dialog.setDismissListener(new PayVerifyPhoneDialog.DismissListener() {
            @Override
            public void onDismiss(boolean canFinish) {
                // When canFinish is false, this dialog stays open.
                if (canFinish) {
                    dismissAllowingStateLoss();
                }
            }
        });
        dialog.setVerifyResultListener(new PayVerifyPhoneDialog.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean canPay) {
                // When canPay is true, the failure response is broadcast and the host activity
                // finished; when false, only this dialog closes.
                if (canPay) {
                    notifyPayFailed();
                }else{
                    dismissDialog();
                }
            }
        });
    }

    private void checkPasswordSet() {
        // A non-cancelable loading view covers the check until its response arrives.
        showLoading();
        setLoadingCancelable(false);
        CheckPasswordSetRequest request = new CheckPasswordSetRequest();
        request.setCallback(new ResponseListener<CheckIsSetPasswordModel>() {
            @Override
            public void onResponse(CheckIsSetPasswordModel model) {
                // Responses after detach are dropped, so neither the loading view nor navigation
                // is touched.
                if (isAdded()) {
                    hideLoading();
                    if (model != null) {
                        // A success status opens the set-password screen (1009), status 2006 opens
                        // password input (1004), and any other status closes the dialog with the
                        // server message.
                        if (ResponseUtils.isSuccess(model.getStatus())) {
                            goSetPassword();
                        } else {
                            if (2006 == model.getStatus()) {
                                goInputPassword();
                            } else {
                                dismissAllowingStateLoss();
                                ToastUtils2.show(model.getMessage());
                            }
                        }
                    } else {
                        dismissAllowingStateLoss();
                        ToastUtils2.show(R.string.network_error);
                    }
                }
            }
        });
        request.build().execute();
    }

    private void goSetPassword() {
        SetPayPasswordActivity.startForResult(this, 1009);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance_pay;
    }

    private void showConfirmDialog(String msg) {
        // The title is the message parsed as HTML. The dialog cannot be cancelled, so one of its
        // buttons must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(Html.fromHtml(msg))
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyPayCancelled();
                    }
                })
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pays again without token data, using the password restored in the pay
                        // callback.
                        requestPay(false);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }
}
