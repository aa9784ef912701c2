/*
 * Runs a chain of pay prerequisites and reports the outcome through CheckerListener. startCheck
 * first checks login; when the user is not logged in and a host is attached, it starts login and
 * resumes when login succeeds. It then checks real-name status from a per-account preference, or
 * fetches it and caches the result. If the user is not real-name, a dialog offers to add a bank
 * card; accepting it queries whether a pay password exists and opens the set or reset password
 * screen. onActivityResult then moves on to card binding and finally success. Every request shares
 * one tag so cancelCheck stops them, and the host shows loading while each one runs.
 */
package com.galvalio.pay.sub.cashier.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.pay.model.RealNameInfoResult;
import com.galvalio.o2o.common.precheck.ICheckManager;
import com.galvalio.o2o.framework.prefs.PreferenceStore;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddBankCardActivity;
import com.galvalio.pay.sub.bankcard.activity.ResetPasswordActivity;
import com.galvalio.pay.sub.bankcard.activity.SetPayPasswordActivity;
import com.galvalio.pay.sub.bankcard.type.FragmentItem;
import com.galvalio.pay.sub.bankcard.type.ResetPasswordFragmentType;
import com.galvalio.pay.sub.identity.request.RealNameInfoRequest;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.sub.main.model.CheckIsSetPasswordModel;
import com.galvalio.pay.sub.main.request.CheckIsSetPasswordRequest;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.volley.TimeoutRetryPolicy;

import java.io.Serializable;

public class GeneralPayPreChecker implements ICheckManager {

    /**
     * One tag is used for every request this checker sends, so cancelCheck stops them all at once.
     */
    private static final String REQUEST_TAG = GeneralPayPreChecker.class.getName();

    private transient FullHost mView;
    private transient CheckerListener listener;
    /**
     * This is used only when login was needed. Success continues with the real-name check, failure
     * reports its message, and onStart does nothing.
     */
    protected AccountChangeListener mLoginListener = new AccountChangeListener() {

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(WandaAccountModel account) {
            checkRealName();
        }

        @Override
        public void onFailure(String failureMessage) {
            onError(failureMessage);
        }
    };

    public interface CheckerListener extends Serializable {
        void onSuccess();

        void onError(String errorMessage);
    }

    /**
     * Without a host, checkLogin and showAddBankCardDialog end in onError and no loading view
     * shows, unless onAttach supplies a host later.
     */
    public GeneralPayPreChecker(CheckerListener listener) {
        this.listener = listener;
    }

    public GeneralPayPreChecker(FullHost view, CheckerListener listener) {
        mView = view;
        this.listener = listener;
    }

    private void onSuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void onError() {
        // This reports an empty error message.
        onError("");
    }

    private void onError(String errorMessage) {
        if (listener != null) {
            listener.onError(errorMessage);
        }
    }

    public CheckerListener getListener() {
        return listener;
    }

    public void setListener(CheckerListener listener) {
        this.listener = listener;
    }

    @Override
    public void cancelCheck() {
        // This cancels requests tagged REQUEST_TAG but does not call the listener itself.
        HttpClientManager.getInstance().getDefaultConfig().getRequestQueue().cancelAll(REQUEST_TAG);
    }

    @Override
    public void onAttach(FragmentHost mView) {
        this.mView = mView;
    }

    @Override
    public void startCheck() {
        // This is the entry point; the chain continues through callbacks and onActivityResult.
        checkLogin();
    }

    private void checkLogin() {
        if (WandaAccountManager.getInstance().isLogin()) {
            checkRealName();
        } else {
            if (mView == null) {
                onError();
            } else {
                // The listener is registered before login starts so that its result can resume the
                // chain.
                ServiceLocator.getService().getNavigator().registerLoginListener(mLoginListener);
                ServiceLocator.getService().getNavigator().startLogin(mView.getContext());
            }
        }
    }

    private void checkRealName() {
        // The cache key is per account (pwid followed by a fixed suffix) in the SP_PAY_SDK store.
        final String key = WandaAccountManager.getInstance().getPwid() + "real_name_status_key";
        final PreferenceStore store = PreferenceStore.of("SP_PAY_SDK");
        // Only a cached true skips the request; a missing or false value queries the server again.
        boolean isRealName = store.getBoolean(key, false);
        if (isRealName) {
            onSuccess();
            return;
        }
        showLoadingView();
        RealNameInfoRequest request = new RealNameInfoRequest();
        request.setDataCallback(new DataCallback<RealNameInfoResult>() {
            @Override
            public void onDataCallback(RealNameInfoResult data) {
                handleResult(data);
            }

            public void handleResult(RealNameInfoResult result) {
                // Loading is dismissed before any outcome, including a null result.
                dismissLoadingView();
                if (result == null) {
                    onError();
                } else if (ResponseUtils.isSuccess(result.getStatus())) {
                    // Any non-null data counts as real-name, and the result is cached either way.
                    boolean isRealName = result.getData() != null;
                    store.putBoolean(key, isRealName);
                    if (isRealName) {
                        onSuccess();
                    } else {
                        // A user who is not real-name is offered bank card binding before the
                        // check can succeed.
                        showAddBankCardDialog();
                    }
                } else {
                    // The server message is toasted and the listener gets an empty error message.
                    ToastUtils2.show(result.getMessage());
                    onError();
                }
            }
        });
        setRequestTag(request);
    }

    private void showAddBankCardDialog() {
        // Without a host there is no fragment manager to show the dialog, so the check fails.
        if (mView == null) {
            onError();
            return;
        }
        final CommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.go_add_bank_card_for_start_galvalio_pay_title))
                .setLeftText(ResourceUtils.getString(R.string.cancel))
                .setRightText(ResourceUtils.getString(R.string.go_add_bank_card))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View view) {
                        int id = view.getId();
                        // The left button ends the check with an empty error. The right button
                        // moves on to the password check with codes 1013 and 1015, which
                        // onActivityResult recognises.
                        if (id == R.id.tv_left_common_dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                            onError();
                        } else if (id == R.id.tv_right_common_dialog) {
                            if (dialog.isShowing()) {
                                dialog.dismissAllowingStateLoss();
                            }
                            checkIsSetPayPassword(1013, 1015);
                        }
                    }
                });
        // This needs the host's activity; the host was null-checked above.
        dialog.showD(mView.getActivity().getSupportFragmentManager());
    }

    /**
     * This method is public, so callers can start the password step directly. Request codes that
     * onActivityResult does not handle end there in onError.
     */
    public void checkIsSetPayPassword(final int setPwdRequestCode, final int resetPwdRequestCode) {
        showLoadingView();
        CheckIsSetPasswordRequest request = new CheckIsSetPasswordRequest();
        request.setDataCallback(new DataCallback<CheckIsSetPasswordModel>() {
            @Override
            public void onDataCallback(CheckIsSetPasswordModel data) {
                handleModel(data);
            }

            public void handleModel(CheckIsSetPasswordModel model) {
                dismissLoadingView();
                if (null == model) {
                    onError();
                } else {
                    // 之前没设置过密码
                    if (ResponseUtils.isSuccess(model.getStatus())) {
                        jumpToSetPayPasswordActivity(setPwdRequestCode);
                        // 之前设置过密码了
                    } else if (2006 == model.getStatus()) {
                        jumpToResetPwdActivity(resetPwdRequestCode);
                    } else {
                        // Any other status toasts the server message and fails the check.
                        ToastUtils2.show(model.getMessage());
                        onError();
                    }
                }
            }
        });
        setRequestTag(request);
    }

    /**
     * Besides tagging, this builds and sends the request with the shared timeout retry policy.
     */
    private void setRequestTag(ApiRequest request) {
        RpcRequest<?> rpcRequest = request.build();
        rpcRequest.setTag(REQUEST_TAG);
        rpcRequest.setRetryPolicy(new TimeoutRetryPolicy(15000, 15000, 0, 1.0F));
        rpcRequest.send();
    }

    // 请求设置支付密码
    private void jumpToSetPayPasswordActivity(int requestCode) {
        SetPayPasswordActivity.launch(mView, requestCode);
    }

    // 重置支付密码
    private void jumpToResetPwdActivity(int requestCode) {
        ResetPasswordActivity.launch(mView, requestCode, ResetPasswordFragmentType.DEFAULT_SELECT);
    }

    private void jumpToAddBankCardActivity(int requestCode) {
        // onActivityResult always launches card binding with 1012, and an OK result for 1012
        // finishes the check.
        AddBankCardActivity.startForResult(mView, FragmentItem.INPUT_BANK_CARD_NUM, requestCode);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel with any request code, this checker's or not, fails the check and returns
        // false.
        if (resultCode == Activity.RESULT_CANCELED) {
            onError();
            return false;
        }

        // Code 1004 also needs a result Intent before moving on to card binding.
        if (requestCode == 1004) {
            if (Activity.RESULT_OK == resultCode && data != null) {
                jumpToAddBankCardActivity(1012);
            }
        } else if (requestCode == 1013) { // 设置密码
            // A successful set password (and likewise reset password under 1015) leads to card
            // binding under 1012.
            if (resultCode == Activity.RESULT_OK) {
                jumpToAddBankCardActivity(1012);
            }
        } else if (requestCode == 1012) { // 绑卡成功
            if (resultCode == Activity.RESULT_OK) {
                // This is the only place the activity path reports success. Trace: confirm the
                // dialog, status is success, set password with 1013, OK, card binding with 1012,
                // OK, onSuccess.
                onSuccess();
            }
        } else if (requestCode == 1015) { // 重置密码
            if (resultCode == Activity.RESULT_OK) {
                jumpToAddBankCardActivity(1012);
            }
        } else {
            // Unknown request codes fail the check and return false.
            onError();
            return false;
        }

        // Known codes return true even when the result is neither OK nor CANCELED; nothing else
        // happens then and the listener is not called.
        return true;
    }

    private void showLoadingView() {
        // The loading indicator is shown only when a host is attached.
        if (mView != null) mView.showLoadingView();
    }

    private void dismissLoadingView() {
        if (mView != null) mView.dismissLoadingView();
    }
}
