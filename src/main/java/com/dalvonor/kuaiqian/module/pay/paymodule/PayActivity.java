/*
 * Hosts a payment flow. initListeners reads a PayRequest from the "pay" extra and starts a
 * PayFlowPresenter, which drives the screen by calling back into this activity: it swaps fragments
 * into frame_container, opens warning dialogs, launches fingerprint verification and finishes with
 * a result. Package-private fields such as payRequest, payPresenter, pswFragment and timeoutDialog
 * are shared with the PayActivity$N listener classes, which act on them after dialog clicks.
 * Results from started activities return through onActivityResult, keyed by request code. Back
 * presses are filtered by fragment state and postponed while instance state is saved.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseToolBarActivity;
import com.dalvonor.kuaiqian.framework.business.foundation.fragments.FragmentNavigator;
import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.framework.widget.dialog.SharpDialog;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOptions;
import com.dalvonor.kuaiqian.module.pay.paymodule.cvv2change.CVV2ChangeFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.fingerprintverify.FingerPrintVerifyActivity;
import com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail.PayOrderDetailFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.passwordverify.PayPswFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.payfinish.PaySuccessH5Activity;
import com.dalvonor.kuaiqian.module.pay.paymodule.paytype.InstallmentSelectFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.paytype.PaymentTypeSelectFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.paytype.VoucherListFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.paytype.VoucherUnusedFragment;
import com.dalvonor.kuaiqian.module.pay.paymodule.smsverify.SmsVerifyFragment;
import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.galvalio.basecore.base.activity.loading.LoadingViewAdapter;
import com.galvalio.pay.R;
import com.galvalio.pay.framework.window.WindowHelper;
import com.galvalio.pay.sub.bankcard.manager.BindCardHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class PayActivity extends BaseToolBarActivity implements PayContract.View2, PayViewCallback, FullHost, BindCardHelper.ResultCallback, TraceFieldInterface {

    private static final String TAG = PayActivity.class.getSimpleName();
    /**
     * Read from the intent once, in initListeners. isShowPayDetail decides whether going back
     * returns to the order detail fragment or completes the flow.
     */
    PayRequest payRequest;
    /**
     * Created only when the intent carries a request, and set to null by showDialog. Methods that
     * dereference it, such as clearInput and showOptionMessage, need it to be non-null.
     */
    PayFlowPresenter payPresenter;
    private PayOrderDetailFragment orderDetailFragment;
    /**
     * Replaced by a new fragment on every setButtonsState call; PayActivity$3 and PayActivity$4
     * read it to reopen the keyboard.
     */
    PayPswFragment pswFragment;
    private SmsVerifyFragment smsFragment;
    /**
     * Created by PayActivity$2 on the first timeout and reused afterwards.
     */
    SharpDialog timeoutDialog;
    private RelativeLayout errorLayout;
    private TextView errorText;
    private LoadingView loadingView2;
    /**
     * Created on the first onBack call. Results for request codes 1025 to 1028 are forwarded only
     * once it exists; results that arrive before that are dropped.
     */
    private BindCardHelper bankCardManager;

    /**
     * Set when back is pressed after onSaveInstanceState; onPostResume replays the press and
     * clears this flag.
     */
    private boolean backPressedWhilePaused;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_main;
    }

    @Override
    protected void initListeners() {
        // If the "pay" extra is missing, no presenter is created and nothing is started.
        Intent intent = getIntent();
        payRequest = intent.getParcelableExtra("pay");
        if (payRequest != null) {
            payPresenter = new PayFlowPresenter(payRequest, PayOrderManager.getInstance(), this);
            payPresenter.start(false);
        }
    }

    /**
     * Static, so one setSystemServiceHook call affects every PayActivity instance and every later
     * service lookup.
     */
    private static boolean systemServiceHook = false;

    @Override
    public Object getSystemService(@NonNull final String name) {
        Object service = super.getSystemService(name);
        // Services are wrapped only while the hook is switched on
        return systemServiceHook ? WindowHelper.wrapWindowManager(service, name) : service;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 is the result of the fingerprint activity that showTitle starts. Request
        // 1004 finishes through setProgressVisible(true) whatever the result code. Request 1000
        // acts only on RESULT_OK: it pops all fragments and lets the presenter dispatch again.
        switch (requestCode) {
            case 1002:
                handleFingerPrintResult(resultCode, data);
                break;
            case 8095:
                handleRepayResult(resultCode, data);
                break;
            case 1000:
                if (RESULT_OK == resultCode) {
                    FragmentNavigator.popAllFragments(getSupportFragmentManager());
                    payPresenter.dispatchByTradeType(true);
                }
                break;
            case 1004:
                setProgressVisible(true);
                break;
            case 1025:
            case 1026:
            case 1027:
            case 1028:
                if (bankCardManager != null) {
                    bankCardManager.onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCardNumber(String cardValue) {
        if (errorLayout != null) {
            errorLayout.setVisibility(View.VISIBLE);
        }
        if (errorText != null) {
            // The value is masked by StringUtils2.maskPhoneNumber before display, and each view is
            // touched only when it is non-null.
            errorText.setText(StringUtils2.maskPhoneNumber(cardValue));
        }
    }

    @Override
    public void showPayPage() {
        // Kept in a field so setSubmitEnabled, handleVerifyResult and onBackPressed can reach it;
        // true selects the bottom-in animation.
        orderDetailFragment = new PayOrderDetailFragment();
        addFragment(orderDetailFragment, true);
    }

    @Override
    public void hideKeyboard() {
        if (payPresenter != null) {
            payPresenter.queryPayInfo();
        }
    }

    @Override
    public void setButtonsState(boolean needValidSms, boolean fingerNotMatch) {
        // Builds a new password fragment on each call; the two booleans reach it as arguments
        // under extra_finger_not_match and extra_need_valid_sms.
        pswFragment = new PayPswFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_finger_not_match", fingerNotMatch);
        bundle.putBoolean("extra_need_valid_sms", needValidSms);
        pswFragment.setArguments(bundle);
        addFragment(pswFragment);
    }

    @Override
    public void showTitle(String title) {
        // Starts fingerprint verification with the given text as extra_bill_order; the result
        // comes back through request code 1002 to handleFingerPrintResult.
        Intent intent = new Intent(this, FingerPrintVerifyActivity.class);
        intent.putExtra("extra_bill_order", title);
        startActivityForResult(intent, 1002);
    }

    @Override
    public void finishPay() {
        smsFragment = new SmsVerifyFragment();
        addFragment(smsFragment);
    }

    @Override
    public void goBack() {
        setProgressVisible(false);
    }

    @Override
    public void showPayAmount(String msg) {
        // clearInput runs before the dialog opens. The dialog is not cancelable, so only its two
        // buttons close it.
        clearInput();
        final SharpDialog.Builder builder = new SharpDialog.Builder(this);
        final SharpDialog dialog = builder.setType(SharpDialog.Type.TYPE_WARNING).setMessage(msg)
                .setCancelable(false).setCancelText(R.string.option_dialog_cancel)
                .setConfirmText(R.string.option_dialog_submit).create();
        // Listeners are attached after create because each needs the dialog itself in order to
        // dismiss it. Cancel goes to PayActivity$1, which starts password retrieval; confirm goes
        // to PayActivity$3, which reopens the keyboard.
        dialog.setCancelListener(new PayActivity$1(this, dialog));
        dialog.setConfirmListener(new PayActivity$3(this, dialog));
        dialog.show();
    }

    @Override
    public void showBankName(String msg) {
        clearInput();
        final SharpDialog.Builder builder = new SharpDialog.Builder(this);
        final SharpDialog dialog = builder.setType(SharpDialog.Type.TYPE_WARNING).setMessage(msg)
                .setCancelable(false).setCancelText(R.string.confirm)
                .setConfirmText(R.string.option_dialog_retrieve).create();
        // Cancel (PayActivity$4) reopens the keyboard and confirm (PayActivity$5) starts password
        // retrieval, the reverse of the showPayAmount pairing.
        dialog.setCancelListener(new PayActivity$4(this, dialog));
        dialog.setConfirmListener(new PayActivity$5(this, dialog));
        dialog.show();
    }

    @Override
    public void reloadPage() {
        addFragment(new CVV2ChangeFragment());
        PayUtil.onEvent("error3-xiugai");
    }

    @Override
    public void showOrderNo(String orderNo) {
        PayUtil.showChangePaymentDialog(payRequest.isShowPayDetail(), this, orderNo, new PayActivity$6(this));
    }

    @Override
    public void showTip(String msg) {
        PayUtil.showChangePaymentDialog(payRequest.isShowPayDetail(), this, msg, new PayActivity$7(this));
    }

    @Override
    public void showStatus(boolean finishOnCancel, boolean showTypeSelect, String msg) {
        final SharpDialog.Builder builder = new SharpDialog.Builder(this);
        final SharpDialog dialog = builder.setType(SharpDialog.Type.TYPE_WARNING).setMessage(msg)
                .setCancelable(false).setCancelText(R.string.cancel)
                .setConfirmText(R.string.change_pay_type_str).create();
        dialog.setCancelListener(new PayActivity$8(this, dialog));
        // PayActivity$9 takes showTypeSelect before the dialog and finishOnCancel last, the
        // reverse of this method's parameter order.
        dialog.setConfirmListener(new PayActivity$9(this, showTypeSelect, dialog, finishOnCancel));
        dialog.show();
    }

    @Override
    public void onPayStart() {
        goBackToPayDetail();
    }

    @Override
    public void showMessage(String msg) {
        payPresenter.onPasswordInput(msg);
    }

    @Override
    public void showWarning(String msg) {
        payPresenter.onRetryInput(msg);
    }

    @Override
    public void onPayFinish() {
        addFragment(new VoucherListFragment());
    }

    @Override
    public void onRetry() {
        addFragment(new PaymentTypeSelectFragment());
    }

    @Override
    public void onCancel() {
        addFragment(new InstallmentSelectFragment());
    }

    @Override
    public void setLoading(boolean flag) {
        if (flag) {
            addFragment(new VoucherListFragment());
        } else {
            addFragment(new VoucherUnusedFragment());
        }
    }

    @Override
    public void setEnabled(boolean flag) {
        payPresenter.finishPayment(flag);
    }

    @Override
    public void onIntentResult(Intent intent) {
        FragmentNavigator.popAllFragments(getSupportFragmentManager());
        payPresenter.dispatchByTradeType(true);
    }

    @Override
    public void onConfirm() {
        onBackPressed();
    }

    @Override
    public void setPageIndex(int index) {
        setResult(index);
        finish();
    }

    @Override
    public void clearInput() {
        // Routes by presenter state. When verification is required, the submit state follows
        // shouldShowDetail. Otherwise a submitted password sends the call to the SMS fragment, and
        // an unsubmitted one to the password fragment. A null target fragment makes the step a
        // no-op.
        if (payPresenter.isVerifyRequired()) {
            setSubmitEnabled(payPresenter.shouldShowDetail());
        } else if (payPresenter.isPasswordSubmitted() && smsFragment != null) {
            smsFragment.showInput();
        } else if (!payPresenter.isPasswordSubmitted() && pswFragment != null) {
            pswFragment.hideProgress();
        }
    }

    @Override
    public void setProgressVisible(boolean flag) {
        // Ends the flow: PayUtil.finishWithPayResult receives this activity, the flag and the
        // order detail held by the PayOrderManager singleton.
        PayUtil.finishWithPayResult(this, flag, PayOrderManager.getInstance().getPayOrderDetail());
    }

    @Override
    public void showSuccess() {
        clearInput();
        final SharpDialog.Builder builder = new SharpDialog.Builder(this);
        final SharpDialog dialog = builder.setType(SharpDialog.Type.TYPE_WARNING)
                .setMessage(getString(R.string.pay_over_time)).setCancelable(false)
                .setConfirmText(R.string.confirm).create();
        // The dialog has only a confirm button; PayActivity$10 reports the timeout text through
        // showOptionMessage and dismisses.
        dialog.setConfirmListener(new PayActivity$10(this, dialog));
        dialog.show();
    }

    @Override
    public void showFailure() {
        // runOnUiThread runs the work at once when called on the main thread and posts it
        // otherwise. Nothing is scheduled while the activity is being destroyed.
        if (!isDestroying()) {
            runOnUiThread(new PayActivity$2(this));
        }
    }

    public void addFragment(Fragment fragment, boolean flag) {
        // Skipped entirely while destroying. true replaces the container with the bottom-in
        // animation; false uses the slide transition.
        if (!isDestroying()) {
            if (flag) {
                FragmentNavigator.replaceFragment(getSupportFragmentManager(), fragment, R.id.frame_container,
                        FragmentNavigator.BOTTOM_IN_ANIMS);
            } else {
                FragmentNavigator.replaceFragmentSlide(getSupportFragmentManager(), fragment, R.id.frame_container);
            }
        }
    }

    public void addFragment(Fragment fragment) {
        addFragment(fragment, false);
    }

    @Override
    public void showWaitLoading() {
        setTitleBarLoading(true);
    }

    @Override
    public void hideLoading() {
        setTitleBarLoading(false);
    }

    /**
     * Calls the superclass versions directly. This class's showWaitLoading and hideLoading call
     * back into this method, so going through them would recurse without end.
     */
    public void setTitleBarLoading(boolean shown) {
        if (shown) {
            super.showWaitLoading();
        } else {
            super.hideLoading();
        }
    }

    @Override
    public void setCardVisible(boolean flag) {
        if (flag) {
            super.showWaitLoading();
        } else {
            super.hideLoading();
        }
    }

    @Override
    public void showDialog(String desc) {
        // Finishes with RESULT_OK and the error bundle built from desc. Callers pass "5004" from
        // dialog listeners, and "99" when back finds no fragment to pop.
        Bundle bundle = PayUtil.buildErrorBundle(desc);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        // Reset and dropped after finish is requested; from here on, payPresenter is null.
        if (payPresenter != null) {
            payPresenter.reset();
            payPresenter = null;
        }
    }

    @Override
    public void setSubmitEnabled(boolean flag) {
        // false hides the loading indicator. true tells the order detail fragment it is paying,
        // and does nothing if that fragment was never shown.
        if (!flag) {
            setCardVisible(false);
        } else if (flag && orderDetailFragment != null) {
            orderDetailFragment.showPaying();
        }
    }

    @Override
    public void setOptionVisible(boolean resultResume, boolean flag) {
        // The first flag lands in showOptionMessage's error parameter: setOptionVisible(true,
        // false) becomes showOptionMessage(true, false, "").
        showOptionMessage(resultResume, flag, "");
    }

    @Override
    public void showOptionMessage(boolean error, boolean resultResume, String msg) {
        // Same three-way routing as clearInput. In the verification case msg is unused, and
        // handleVerifyResult receives shouldShowDetail first.
        if (payPresenter.isVerifyRequired()) {
            handleVerifyResult(payPresenter.shouldShowDetail(), error, resultResume);
        } else if (payPresenter.isPasswordSubmitted() && smsFragment != null) {
            smsFragment.showPayResult(error, resultResume, msg);
        } else if (!payPresenter.isPasswordSubmitted() && pswFragment != null) {
            pswFragment.showResult(error, resultResume, msg);
        }
    }

    @Override
    public void showError(String url) {
        if (!TextUtils.isEmpty(url)) {
            PaySuccessH5Activity.start(this, url);
        }
    }

    public void handleVerifyResult(boolean show, boolean error, boolean flag) {
        // Without the detail page, an error shows loading through setCardVisible(true), and any
        // other outcome finishes payment through setEnabled(flag). With the detail page, the order
        // detail fragment gets the result if it exists.
        if (!show) {
            if (error) {
                setCardVisible(true);
            } else {
                setEnabled(flag);
            }
        } else if (show) {
            if (orderDetailFragment != null) {
                orderDetailFragment.showPayResult(error, flag);
            }
        }
    }

    private void handleFingerPrintResult(int resultCode, Intent intent) {
        PayOptions options = new PayOptions();
        // On RESULT_OK the intent is read with no null check, so that branch expects result data.
        // On RESULT_CANCELED a null intent counts as no mismatch. Any other code reaches the
        // presenter with untouched options.
        if (resultCode == RESULT_OK) {
            // 授权成功
            options.setLabel(intent.getStringExtra("extra_finger_token"));
            options.setEnabled(true);
        } else if (resultCode == RESULT_CANCELED) {
            options.setSecure(intent != null && intent.getBooleanExtra("extra_finger_not_match", false));
            options.setEnabled(false);
        }
        payPresenter.onVerifyResult(options);
    }

    private void handleRepayResult(int resultCode, Intent intent) {
        // RESULT_OK pops all fragments and passes the returned intent on as this activity's
        // result. A cancel returns to the payment detail only when the data carries repay set to
        // true; every other case is ignored.
        if (RESULT_OK == resultCode) {
            FragmentNavigator.popAllFragments(getSupportFragmentManager());
            setResult(RESULT_OK, intent);
            finish();
        } else if (resultCode == RESULT_CANCELED && intent != null && intent.getBooleanExtra("repay", false)) {
            goBackToPayDetail();
        }
    }

    private void goBackToPayDetail() {
        // With the detail page, fragments above PayOrderDetailFragment are popped. Without it, all
        // fragments are popped and the presenter is told to complete the payment.
        if (payRequest.isShowPayDetail()) {
            FragmentNavigator.popFragmentsTo(getSupportFragmentManager(), PayOrderDetailFragment.class.getName());
        } else {
            FragmentNavigator.popAllFragments(getSupportFragmentManager());
            payPresenter.onCompletePayment();
        }
    }

    protected LoadingView createLoadingView() {
        // Returns null when there is no window or decor view; callers of getLoadingView check for
        // that. Integer.MAX_VALUE removes the line limit on hint text.
        LoadingViewAdapter loadingView = null;
        if (getWindow() != null) {
            ViewGroup root = (ViewGroup) getWindow().getDecorView();
            if (root != null) {
                loadingView = new LoadingViewAdapter(root);
                loadingView.setLoadingTextMaxLines(Integer.MAX_VALUE);
            }
        }
        return loadingView;
    }

    @Override
    public void onBack() {
        // The helper is built and given this activity as its callback on the first call only;
        // every call starts a new check.
        if (bankCardManager == null) {
            bankCardManager = new BindCardHelper(this);
            bankCardManager.setResultCallback(this);
        }
        bankCardManager.startCheck();
    }

    @Override
    public LoadingView getLoadingView() {
        // Cached after the first non-null creation; a null result is retried on the next call.
        if (loadingView2 == null) {
            loadingView2 = createLoadingView();
        }
        return loadingView2;
    }

    @Override
    public void setLoadingViewCancelable(boolean cancellable) {
        LoadingView loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setCancelable(cancellable);
        }
    }

    @Override
    public void showLoadingView() {
        LoadingView loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.showDefault();
        }
    }

    @Override
    public void showLoadingView(String hint) {
        LoadingView loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.showWithText(hint);
        }
    }

    @Override
    public void dismissLoadingView() {
        // Unlike the show methods, this never creates a loading view that does not exist yet.
        if (loadingView2 != null && loadingView2.isShowing()) {
            loadingView2.dismiss();
        }
    }

    @Override
    public boolean isLoadingViewShowing() {
        return (loadingView2 != null && loadingView2.isShowing());
    }

    @Override
    public void setLoadingView(LoadingView loadingView) {
        if (loadingView2 != null && loadingView2.isShowing()) {
            loadingView2.dismiss();
        }
        loadingView2 = loadingView;
    }

    @Override
    public boolean isViewActive() {
        return !destroyed && !isFinishing();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public boolean getCanFlingBack() {
        return false;
    }

    @Override
    public boolean getCanRelativeMove() {
        return true;
    }

    public static void setSystemServiceHook(boolean systemServiceHook) {
        PayActivity.systemServiceHook = systemServiceHook;
    }

    /**
     * True from onSaveInstanceState until the next onPostResume. While it is set, fragment pops
     * are deferred. Both onSaveInstanceState overloads set it.
     */
    private boolean stateSaved;

    @Override
    protected void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
        // The pending back press is replayed after super.onPostResume; both flags are then
        // cleared, whichever path ran.
        if (backPressedWhilePaused) {
            finishIfNoFragments();
        }
        backPressedWhilePaused = false;
        stateSaved = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        stateSaved = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the password fragment is not ready or the SMS fragment is not
        // interactive; a fragment that was never created does not block it.
        if ((pswFragment == null || pswFragment.isReady())
                && (smsFragment == null || smsFragment.isInteractive())) {
            if (orderDetailFragment != null && orderDetailFragment.isPaying()) {
                // A payment in progress on the detail page is reset before the back action goes
                // on.
                orderDetailFragment.resetState();
            }
            // After the state is saved, the back action waits until the activity resumes
            if (!stateSaved) {
                finishIfNoFragments();
            } else {
                backPressedWhilePaused = true;
            }
        }
    }

    private void finishIfNoFragments() {
        // popFragment returning false means nothing was popped; the activity then finishes through
        // showDialog with code "99".
        if (!FragmentNavigator.popFragment(getSupportFragmentManager())) {
            showDialog("99");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate; in onStart and onStop, the start and stop reports
        // come before the super calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
