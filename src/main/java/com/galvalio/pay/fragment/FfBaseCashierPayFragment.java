/*
 * Shared base for cashier payment screens. It reads the cashier arguments from the fragment bundle
 * and passes loading, error and view-callback requests to the host activity when the host
 * implements the host interfaces. Payment goes through submitPay, which creates an online or
 * offline pay handler on first use and hands it the pay request that fillPayRequest and the
 * dialogs have filled in. The handler reports back through onPayLoading, onPayResume, onPayFailed
 * and the success callbacks. These either drive the phone verification dialog or open the result
 * activities and finish the host. A local close broadcast finishes the host while the fragment is
 * added, and subclasses hook in through onCashierReady and onPayRetry.
 */
package com.galvalio.pay.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.FfPayPayFailActivity;
import com.galvalio.pay.activity.FfPayPaySuccessActivity;
import com.galvalio.pay.helper.ActionThrottle;
import com.galvalio.pay.helper.CashierArgsHelper;
import com.galvalio.pay.helper.CashierOfflinePayHandler;
import com.galvalio.pay.helper.CashierOnlinePayHandler;
import com.galvalio.pay.dialog.FfpayVerifyPhoneDialog;
import com.galvalio.pay.interf.CancelCallback;
import com.galvalio.pay.interf.CashierHostCallback;
import com.galvalio.pay.interf.CashierDialogCallback;
import com.galvalio.pay.interf.CashierLoadingCallback;
import com.galvalio.pay.interf.CashierLoadingHost;
import com.galvalio.pay.interf.CashierPageCallback;
import com.galvalio.pay.interf.CashierPayHandler;
import com.galvalio.pay.model.FfpayCashierArgs;
import com.galvalio.pay.model.FfpayOfflineRequest;
import com.galvalio.pay.model.PayResultModel;
import com.galvalio.pay.model.PaySuccessModel;
import com.galvalio.pay.util.BindCardGuideHelper;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResourceUtils;

/**
 * Base cashier fragment for handling user events.
 */
public abstract class FfBaseCashierPayFragment extends BaseFragment implements CancelCallback,
        CashierDialogCallback, CashierLoadingCallback, CashierHostCallback, CashierPageCallback,
        BindCardGuideHelper.BindCreditCardListener {

    /**
     * Cashier state parsed from the arguments in onActivityCreated, and null when there is no
     * arguments bundle. Subclasses and the dialogs change its pay request in place, and
     * buildArgsBundle turns it into a bundle for the next screen.
     */
    protected FfpayCashierArgs cashierArgs;

    /**
     * Created on the first submit by initPayHandler and reused for every later submit. It stays
     * null when cashierArgs is neither fromFfpay nor fromOffline, and submitPay then sends
     * nothing.
     */
    protected CashierPayHandler payHandler;

    /**
     * Created on the first bindCreditCard call and kept, so that activity results with other
     * request codes can be routed to it.
     */
    private BindCardGuideHelper bindCardHelper;
    /**
     * Held so that unregisterCloseReceiver removes the same instance that registerCloseReceiver
     * added.
     */
    private CloseActionReceiver closeReceiver;

    /**
     * True from showVerifyPhoneDialog until that dialog is dismissed. Together with
     * verifyPhoneDialog, it sends progress feedback to the dialog instead of the host.
     */
    protected boolean verifying;
    private FfpayVerifyPhoneDialog verifyPhoneDialog;
    /**
     * Counts the codes entered since the verify dialog opened and is reset to zero when the dialog
     * is dismissed.
     */
    private int verifyRetryCount = 0;

    @Override
    protected abstract int getLayoutResId();

    @Override
    protected abstract void onInflated(View contentView, Bundle savedInstanceState);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Parsed before the super call, so cashierArgs is already set for anything that
        // super.onActivityCreated triggers.
        parseArguments();
        super.onActivityCreated(savedInstanceState);
        // Posting delays onCashierReady until the content view's queued messages have run. The
        // isAdded check skips it if the fragment was removed in between.
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    onCashierReady();
                }
            }
        });

        // Registration here pairs with unregistration in onDestroyView.
        registerCloseReceiver();
    }

    /**
     * Register the receiver for the close action
     */
    protected void registerCloseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only this action reaches the receiver, and onReceive checks it again before finishing.
        intentFilter.addAction("com.ffpay.action.CLOSE");

        closeReceiver = new CloseActionReceiver();
        // LocalBroadcastManager delivers the close action only to receivers inside this app
        // process.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(closeReceiver, intentFilter);
    }

    /**
     * Unregister the action
     */
    protected void unregisterCloseReceiver() {
        if (closeReceiver != null) {
            // The null guard covers onDestroyView running before any receiver was registered.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(closeReceiver);
        }
    }

    private class CloseActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives after removal would otherwise call finish on a detached
            // fragment's activity.
            if(!isAdded()) {
                return;
            }

            if (intent != null && "com.ffpay.action.CLOSE".equals(intent.getAction())) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unregisterCloseReceiver();
    }

    /**
     * Called after the content view is posted, while the fragment is still added.
     */
    protected void onCashierReady() {

    }

    /**
     * Copies the password and the selected channel's pay type, card id and token into the shared
     * pay request before submitting. It does nothing when cashierArgs or its pay channel is null,
     * and it expects payRequest to be non-null. Only an FfpayOfflineRequest also receives the
     * chosen stage.
     */
    protected void fillPayRequest(String password) {
        if (cashierArgs != null && cashierArgs.payChannel != null) {
            cashierArgs.payRequest.setPayPwd(password);
            cashierArgs.payRequest.setPayType(cashierArgs.payChannel.getPayType());
            cashierArgs.payRequest.setCardId(cashierArgs.payChannel.getCardId());
            cashierArgs.payRequest.setToken(cashierArgs.payChannel.getToken());

            //Add credit pay specific fields
            if (cashierArgs.payRequest instanceof FfpayOfflineRequest) {
                ((FfpayOfflineRequest) cashierArgs.payRequest).setStageInfo(cashierArgs.stageInfo);
            }
        }
    }

    /**
     * Submit the payment according to current pay state.
     */
    protected void submitPay() {
        // When ActionThrottle.canProceed returns false, the submit is dropped, and no handler is
        // created and nothing is paid.
        if (ActionThrottle.canProceed()) {
            initPayHandler();
            if (payHandler != null) {
                payHandler.pay(cashierArgs.payRequest);
            }
        }
    }

    /**
     * Called when the user backs out of the confirm or verify dialog.
     */
    protected void onPayRetry() {

    }

    protected void initPayHandler() {
        if (payHandler == null) {
            // fromFfpay is checked first and gives the online handler; otherwise fromOffline gives
            // the offline one. Once set, this method never replaces the handler, even if
            // cashierArgs changes later.
            if (cashierArgs.fromFfpay()) {
                payHandler = new CashierOnlinePayHandler(this);
            } else if (cashierArgs.fromOffline()) {
                payHandler = new CashierOfflinePayHandler(this);
            }
        }
    }

    /**
     * Fetch cashier model from the arguments bundle.
     */
    private void parseArguments() {
        // cashierArgs stays null when no arguments bundle exists.
        if (getArguments() != null) {
            cashierArgs = CashierArgsHelper.fromBundle(getArguments());
        }
    }

    /**
     * Converts the current cashierArgs, including any changes made on this screen, so the next
     * screen sees the same selections.
     */
    protected Bundle buildArgsBundle() {
        return CashierArgsHelper.toBundle(cashierArgs);
    }

    protected void bindCreditCard() {
        if (ActionThrottle.canProceed()) {
            if (bindCardHelper == null) {
                // The bind-credit-card support flag is read only when the helper is first built.
                // The listener is set again on every call before start.
                bindCardHelper = new BindCardGuideHelper(this, cashierArgs.supportBindCreditCard());
            }
            bindCardHelper.setBindCreditCardListener(this);
            bindCardHelper.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1008 is handled here; every other result goes to the bind-card helper,
        // if one exists. On RESULT_OK the navigator call is posted, so it runs after
        // onActivityResult returns.
        if (requestCode == 1008) {
            if (resultCode == Activity.RESULT_OK) {
                mContentView.post(new Runnable() {

                    @Override
                    public void run() {
                        getNavigator().onBindCardSuccess(buildArgsBundle());
                    }
                });
            }
        } else {
            if (bindCardHelper != null) {
                bindCardHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onPayCancel() {
    }

    protected void startOrderPoll() {
        // Hands ActionThrottle this fragment's pay tag, so the retry belongs to this screen.
        ActionThrottle.retry(getPayTag());
    }

    public CashierLoadingHost getNavigator() {
        // Returns null when the host does not implement CashierLoadingHost. The callers in this
        // document call methods on the result directly, so they rely on the host implementing it.
        return getActivity() instanceof CashierLoadingHost ? (CashierLoadingHost) getActivity() : null;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Each method that forwards to the host does nothing when the activity is not a
        // CashierHostCallback.
        if (getActivity() instanceof CashierHostCallback) {
            ((CashierHostCallback) getActivity()).setLoading(isLoading);
        }
    }

    /**
     * Clears the view callback and shows the loading state.
     */
    public void resetPayState() {
        // The previous view callback is cleared before loading is shown. The credit stage query in
        // the details page uses this instead of registering the fragment as callback.
        setViewCallback(null);
        setLoading(true);
    }

    @Override
    public void setViewCallback(CancelCallback viewCallback) {
        if (getActivity() instanceof CashierHostCallback) {
            ((CashierHostCallback) getActivity()).setViewCallback(viewCallback);
        }
    }

    @Override
    public void showError(String errorMsg, CancelCallback callback) {
        if (getActivity() instanceof CashierHostCallback) {
            ((CashierHostCallback) getActivity()).showError(errorMsg, callback);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof CashierHostCallback) {
            ((CashierHostCallback) getActivity()).hideLoading();
        }
    }

    @Override
    public String getPayTag() {
        // The runtime class name differs per subclass, so each cashier screen gets its own tag for
        // the throttle and queries keyed by it.
        return getClass().getName();
    }

    @Override
    public void showConfirmDialog(String dialogInfo) {
        // An empty or null dialogInfo falls back to a built-in message. The text is parsed as
        // HTML, so markup in the server message renders in the title.
        String message = TextUtils.isEmpty(dialogInfo) ? "本次优惠资格已抢光，是否继续支付？" : dialogInfo;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(Html.fromHtml(message))
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPayRetry();
                    }
                })
                .setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the channel token that fillPayRequest set, so the resubmit goes
                        // out without it.
                        cashierArgs.payRequest.setToken(null);

                        submitPay();
                    }
                });
        // The dialog cannot be cancelled, so the user must pick: No calls onPayRetry, and Yes
        // resubmits through submitPay.
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showVerifyPhoneDialog() {
        // Set before showing, so onPayLoading and onPayResume send progress to this dialog from
        // the first resubmit on.
        verifying = true;
        verifyPhoneDialog = new FfpayVerifyPhoneDialog();
        // The fixed tag is what findVerifyDialog looks up to decide how onPayFailed reports
        // failures.
        verifyPhoneDialog.show(getFragmentManager(), "FfpayVerifyPhoneDialog");
        // The pay order id is passed as the dialog's business code.
        verifyPhoneDialog.setBizCode(cashierArgs.payRequest.getPayOrderId());
        verifyPhoneDialog.setDismissListener(new AbsDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                // On dismissal, the verify state is reset and the code and instruction id are
                // cleared from the pay request, so a later plain submit carries neither. Then
                // onPayRetry runs.
                verifyPhoneDialog = null;
                verifying = false;
                verifyRetryCount = 0;

                cashierArgs.payRequest.setValidateCode(null);
                cashierArgs.payRequest.setPayInstructId(null);

                onPayRetry();
            }
        });
        verifyPhoneDialog.setVerifyCodeListener(new FfpayVerifyPhoneDialog.OnVerifyCodeListener() {
            @Override
            public void onCodeEntered(String code) {
                // Each entered code is stored on the shared request and submitted again through
                // the same submitPay path, with the throttle still applying.
                cashierArgs.payRequest.setValidateCode(code);

                verifyRetryCount++;
                submitPay();
            }
        });
    }

    private Fragment findVerifyDialog() {
        return getFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog");
    }

    private boolean isVerifyDialogShown() {
        return findVerifyDialog() != null;
    }

    private void dismissVerifyDialog() {
        final Fragment fragment = findVerifyDialog();
        // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
        // state, such as when success arrives in the background.
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPayFailed(String code, String msg) {
        // With the verify dialog open, any failure is only shown as a toast, so the user can retry
        // the code in place. Otherwise "error_timeout" opens the fail screen only for offline
        // payments and is just a toast online. Any other code opens the fail screen with the
        // source, amount and message. Example: an online "error_timeout" with msg "x" only shows a
        // toast reading "x".
        if (!isVerifyDialogShown()) {
            if ("error_timeout".equals(code)) {
                if (cashierArgs.fromOffline()) { // OFFLINE
                    FfPayPayFailActivity.launch(getActivity(), getString(R.string.ffpay_pay_error_timeout));

                    reportCardPayFailure();
                } else {
                    ToastUtils2.show(msg);
                }
            } else {
                FfPayPayFailActivity.launch(this, cashierArgs.cashierFrom, cashierArgs.orderAmount, msg);

                reportCardPayFailure();
            }
        } else {
            ToastUtils2.show(msg);
        }
    }

    /**
     * Stat for credit card payment failure.
     */
    protected void reportCardPayFailure() {
        // Fires the stat event only when the request's pay type is "1105"; other pay types report
        // nothing.
        if ("1105".equals(cashierArgs.payRequest.getPayType())) {
            StatManager.onEvent("CARD_KYHPAYWRONG_SW");
        }
    }

    @Override
    public void onPaySuccess(PayResultModel resultModel) {
        // Closes any open verify dialog before the result is handled.
        dismissVerifyDialog();

        // The result data is tagged with the chosen channel's type and title for the success
        // screen. Then the host finishes, so the cashier is not left behind it.
        resultModel.getData().setPayChannel(cashierArgs.payChannel.getPayType());
        resultModel.getData().setPayTitle(cashierArgs.payChannel.getTitle());

        FfPayPaySuccessActivity.launch(getActivity(), resultModel, cashierArgs.orderInfos);
        getActivity().finish();
    }

    @Override
    public void onPaySuccessModel(PaySuccessModel successModel) {
        FfPayPaySuccessActivity.launch(getActivity(), successModel);
        getActivity().finish();
    }

    @Override
    public void onPayLoading() {
        // While verifying with a live dialog, progress shows inside the dialog. Otherwise the
        // host's error view shows the paying text with no cancel callback.
        if (verifying && verifyPhoneDialog != null) {
            verifyPhoneDialog.showProgress();
        } else {
            showError(ResourceUtils.getString(com.galvalio.pay.R.string.paying), null);
        }
    }

    @Override
    public void onPayResume() {
        if (verifying && verifyPhoneDialog != null) {
            verifyPhoneDialog.hideProgress();
        } else {
            hideLoading();
        }
    }

    protected boolean canSubmit() {
        // False only while a verify dialog is open.
        return !verifying || verifyPhoneDialog == null;
    }

    @Override
    public boolean isViewGone() {
        // Lets asynchronous callbacks skip UI work once the fragment is removed or detached.
        return !isAdded() || isDetached();
    }

    @Override
    public void onRetryClick() {
        // A retry from the host view polls the order again through startOrderPoll instead of
        // submitting the payment again.
        startOrderPoll();
    }

}
