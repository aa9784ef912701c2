/*
 * Runs a cashier page: it reads the cashier arguments from the fragment bundle, fills the shared
 * payment request for a password or card payment, and sends it through a processor chosen by where
 * the cashier was opened from. Results come back through the view callbacks (showResult,
 * showStatus, showError, showNotice, showVerifyPhoneDialog, showPayProcessing). These play a
 * success or fail animation on the host activity's loading view and then open a success page, a
 * fail page or an unknown-result dialog. cashierArgs.payRequest is the one request object that the
 * payment methods and every retry dialog change before calling startPayment again. The host
 * activity, when it implements ViewProvider, LoadingView or BundleLifecycle, supplies the loading
 * views, the loading layer and the restore callback.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalvonor.kuaiqian.module.pay.data.model.PayH5Result;
import com.dalvonor.kuaiqian.module.pay.paymodule.payfinish.PaySuccessH5Activity;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.dialog.FfpayCommonTwoBtnDialog;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.common.result.PayResponses;
import com.galvalio.pay.sub.bankcard.manager.BindCardHelper;
import com.galvalio.pay.activity.FfPayPayFailActivity;
import com.galvalio.pay.activity.FfPayPaySuccessActivity;
import com.galvalio.pay.sub.cashier.manager.CashierArgsParser;
import com.galvalio.pay.sub.cashier.manager.CashierRequestHelper;
import com.galvalio.pay.sub.cashier.model.FfpayCashierArgs;
import com.galvalio.pay.sub.main.dialog.FfpayVerifyPhoneDialog;
import com.galvalio.pay.sub.main.interf.BundleLifecycle;
import com.galvalio.pay.sub.main.interf.CsbPayResultView;
import com.galvalio.pay.sub.main.interf.Describable;
import com.galvalio.pay.sub.main.interf.DismissListener;
import com.galvalio.pay.sub.main.interf.LoadingView;
import com.galvalio.pay.sub.main.interf.PayResultErrorView;
import com.galvalio.pay.sub.main.interf.RequestHandler;
import com.galvalio.pay.sub.main.interf.ScanPayResultView;
import com.galvalio.pay.sub.main.interf.ViewProvider;
import com.galvalio.pay.sub.main.payflow.CsbPayProcessor;
import com.galvalio.pay.sub.main.payflow.FfpayPayProcessor;
import com.galvalio.pay.sub.main.payflow.OfflinePayProcessor;
import com.galvalio.pay.sub.main.model.FfpayCsbPayResultModel;
import com.galvalio.pay.sub.main.model.PayResultFromScanCodeModel;
import com.galvalio.pay.sub.main.model.PayResultModel;
import com.galvalio.pay.sub.main.util.AmountFormatUtil;
import com.galvalio.pay.sub.scancode.manager.ScanCodePayManager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.pay.WandaPayResp;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台页面的基础类
 */
@NBSInstrumented
public abstract class FfBaseCashierPayFragment extends FFBaseAsyncFragment implements
        BindCardHelper.ResultCallback, DismissListener, CsbPayResultView, 
        ScanPayResultView, PayResultErrorView, LoadingView, 
        Describable, ScanCodePayManager.ScanCodePayListener {
    
    /**
     * Kept so that onDestroyView unregisters the same receiver instance from
     * LocalBroadcastManager.
     */
    private BroadcastReceiver failReceiver;
    
    /**
     * 绑卡帮助类
     */
    private BindCardHelper bankCardManager;
    
    /**
     * 收银台参数
     */
    protected FfpayCashierArgs cashierArgs;
    
    /**
     * 支付处理器
     */
    protected RequestHandler payProcessor;
    
    /** 是否正在显示手机验证 */
    protected boolean verifyPhoneShowing;
    /**
     * Set only while the dialog opened by showVerifyPhoneDialog is live; its dismiss listener
     * clears it. While it is set and verifyPhoneShowing is true, showLoadingState and
     * hideLoadingState drive the dialog's own spinner instead of the page overlay.
     */
    private FfpayVerifyPhoneDialog verifyPhoneDialog;
    /**
     * Counts code confirmations in the current phone verification dialog: it goes up on each
     * onConfirm and back to 0 when the dialog is dismissed.
     */
    private int verifyRetryCount = 0;
    
    /**
     * Taken from the host activity in bindLoadingViews. The animation methods use it and
     * loadingImage without a null check, so they need a host that is a ViewProvider.
     */
    private View loadingView;
    private ImageView loadingImage;

    /**
     * 二维码支付管理类
     */
    private ScanCodePayManager scanCodePayManager;
    
    /** {@inheritDoc} */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages draw from the args while their views inflate, before onViewCreated.
        readArguments();
    }

    /** {@inheritDoc} */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        
        super.onViewCreated(view, savedInstanceState);
        
        // The loading views are bound here rather than in onCreate, so the animation methods can
        // only be used after the view has been created.
        bindLoadingViews();

        // Registration follows the view lifecycle: it is made here and undone in onDestroyView, so
        // a recreated view registers a new receiver each time.
        registerFailReceiver();

    }

    private void bindLoadingViews() {
        // If the host is not a ViewProvider, loadingView and loadingImage stay null.
        if (getActivity() instanceof ViewProvider) {
            ViewProvider vp = (ViewProvider) getActivity();
            loadingView = vp.getView();
            loadingImage = vp.getImageView();
        }
    }
    
    /**
     * 注册Fail广播，收到Fail广播时关闭页面
     */
    protected void registerFailReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ffpay.action.FAIL");
        failReceiver = new FailActionReceiver();
        // LocalBroadcastManager only delivers broadcasts sent inside this app process, so only
        // in-app senders of this action reach the receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(failReceiver, filter);
    }
    
    /**
     * 注销Fail广播
     */
    protected void unregisterFailReceiver() {
        // Guards calls made before registerFailReceiver has run.
        if (failReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(failReceiver);
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterFailReceiver();
        // Releases the scan-code manager together with the view and drops the reference, so a
        // later handleScanPaySuccess creates a new one.
        releaseScanCodePayManager();
    }
    
    /**
     * 支付失败广播接收器
     */
    private class FailActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // isAdded() guards against a broadcast that arrives after the fragment has left its
            // activity, when getActivity() would be null.
            if (isAdded() && intent != null) {
                if ("com.ffpay.action.FAIL".equals(intent.getAction())) {
                    getActivity().finish();
                }
            }
        }
    }
    
    /** {@inheritDoc} */
    @Override
    protected void onStartLoading() {
    }
    
    /**
     * 密码支付
     * 
     * @param password
     *            密码
     */
    protected void payWithPassword(String password) {
        // Without a selected pay channel the request is left untouched and nothing is prepared.
        if (cashierArgs == null || cashierArgs.payChannel == null)
            return;
        
        // Copies the chosen channel's type, card and token into the shared request that
        // startPayment will send.
        cashierArgs.payRequest.setPayPwd(password);
        cashierArgs.payRequest.setPayType(cashierArgs.payChannel.getPayType());
        cashierArgs.payRequest.setCardId(cashierArgs.payChannel.getCardId());
        cashierArgs.payRequest.setToken(cashierArgs.payChannel.getToken());
        
        // stageInfo is only written for pay type "1105"; for other types it keeps whatever value
        // the request already held.
        if ("1105".equals(cashierArgs.payRequest.getPayType())) {
            cashierArgs.payRequest.setStageInfo(cashierArgs.stageInfo);
        }
        
        // Runs last because the coupon choice depends on the pay type of the channel.
        fillCouponNo();
    }

    /**
     * 免密支付
     * 
     * @param cardId
     *            银行卡ID
     */
    protected void payWithCard(String cardId) {
        if (cashierArgs == null)
            return;
        
        // Clears the password so a value set by an earlier payWithPassword is not sent with this
        // card payment.
        cashierArgs.payRequest.setPayPwd(null);
        cashierArgs.payRequest.setPayType("1103");
        cashierArgs.payRequest.setCardId(cardId);
        // Without a channel the token is cleared rather than kept from an earlier attempt.
        cashierArgs.payRequest.setToken(cashierArgs.payChannel != null ? cashierArgs.payChannel.getToken() : null);
        
        fillCouponNo();
    }
    
    /**
     * Only changes couponNo for offline or static sources; for other sources the field keeps its
     * earlier value. For example, a channel of type "1104" gets null, while a channel of type
     * "1103" with couponData holding a max coupon gets that coupon's number.
     */
    private void fillCouponNo() {
        if ((cashierArgs.fromOffline() || cashierArgs.subFromStatic())) {
            
            if ((cashierArgs.payChannel != null && "1104".equals(cashierArgs.payChannel.getPayType()))
                    || cashierArgs.couponData == null || cashierArgs.couponData.getMaxCouponInfo() == null) {
                // 不使用优惠资格
                cashierArgs.payRequest.setCouponNo(null);
            } else {
                // 使用优惠资格
                cashierArgs.payRequest.setCouponNo(cashierArgs.couponData.getMaxCouponInfo().getCouponNo());
            }
        }
    }
    
    /**
     * 发起支付
     */
    protected void startPayment() {
        // When canRequest() is false nothing happens at all: no processor, no loading and no
        // request.
        if (CashierRequestHelper.canRequest()) {
            //预初始化
            createPayProcessor();
            // Stays null when the cashier source is none of ffpay, offline or csb; in that case no
            // loading is shown and nothing is sent.
            if (payProcessor != null) {
                showLoadingState();
                // Sends the shared request, so every change made by payWith*, fillCouponNo or a
                // retry dialog goes out with it.
                payProcessor.sendRequest(cashierArgs.payRequest);

            }
        }
    }

    /**
     * 付款取消回调
     */
    protected void onPayCanceled () {}
    
    /**
     * 预先创建支付处理器
     */
    protected void createPayProcessor () {
        // Created once and then reused for every retry, so the source check runs only on the first
        // payment.
        if (payProcessor == null) {
            if (cashierArgs.fromFfpay()) {
                payProcessor = new FfpayPayProcessor(this);
            } else if (cashierArgs.fromOffline()) {
                payProcessor = new OfflinePayProcessor(this);
            } else if (cashierArgs.fromCsb()) {
                payProcessor = new CsbPayProcessor(this);
            }
        }
    }
    
    private void readArguments() {
        // With no arguments cashierArgs stays null. payWithPassword and payWithCard then return
        // early, while the other methods assume it is set.
        if (getArguments()!= null) {
            cashierArgs = CashierArgsParser.fromBundle(getArguments());
        }
    }
    
    protected Bundle buildArgsBundle () {
        // Serializes the current args, including any changes made to payRequest, so the host can
        // rebuild the page from them.
        return  CashierArgsParser.toBundle(cashierArgs);
    }
    
    /**
     * 开始绑卡步骤
     */
    protected void startBankCardBinding() {
        if (CashierRequestHelper.canRequest()) {
            // Created once, using the credit-card flag read at the first call; later calls reuse
            // it.
            if(bankCardManager == null){
                bankCardManager = new BindCardHelper(this,cashierArgs.supportBindCreditCard());
            }
            // The callback is set again on every call before the check starts.
            bankCardManager.setResultCallback(this);
            bankCardManager.startCheck();
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // Request code 1008 with RESULT_OK asks the host to restore the page from the current
        // args; other result codes for 1008 are ignored.
        case 1008:
            if (resultCode == Activity.RESULT_OK) {
                getPayCallback().shouldRestore(buildArgsBundle());
            }
            break;
        default:
            // Every other request code goes to the bind-card helper, if one has been created.
            if(bankCardManager != null)
                bankCardManager.onActivityResult(requestCode, resultCode, data);
            break;
        }
    }

    @Override
    public void onIntentResult(Intent data) {
    }
    
    /**
     * 释放收银台状态
     */
    protected void releaseCashierSession () {
        // The request tag is getTitle(), the same tag the result queries pass, so this cancels
        // this page's requests.
        CashierRequestHelper.cancelRequest(getTitle());
    }
    
    public BundleLifecycle getPayCallback() {
        // Null when the host activity does not implement BundleLifecycle.
        return (getActivity() instanceof BundleLifecycle) ? (BundleLifecycle) getActivity() : null;
    }
    
    @Override
    public void setLoadingVisible(boolean visible) {
        // This and the other loading-layer methods forward to the host when it is a LoadingView,
        // and do nothing otherwise.
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).setLoadingVisible(visible);
        }
    }
    
    @Override
    public void showLoadingView() {
        // Clears any earlier dismiss listener before showing, so an old listener is not called
        // when this loading layer closes.
        setDismissListener(null);
        setLoadingVisible(true);
    }

    @Override
    public void setDismissListener(DismissListener cl) {
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).setDismissListener(cl);
        }
    }

    @Override
    public void dismissLoadingView() {
        if (getActivity() instanceof LoadingView) {
            ((LoadingView) getActivity()).dismissLoadingView();
        }
    }

    @Override
    public boolean isLoadingViewShowing() {
        if (getActivity() instanceof LoadingView) {
            return ((LoadingView) getActivity()).isLoadingViewShowing();
        }
        // Reports false when the host has no loading layer.
        return false;
    }

    @Override
    public String getTitle() {
        // The fully qualified class name, which differs for each subclass; it is used as the
        // request tag for queries and cancelation.
        return getClass().getName();
    }
    
    /**
     * 显示错误信息。优惠卷过期错误使用
     * 
     * @param message
     */
    @Override
    public void showError(String message){
        // Hides the loading state first so it does not stay visible behind the dialog.
        hideLoadingState();
        if (TextUtils.isEmpty(message)) {
            message = "本次优惠资格已抢光，是否继续支付？";
        }
        // The message goes through Html.fromHtml, so it may carry HTML markup.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(Html.fromHtml(message))
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPayCanceled();
                    }
                }).setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes clears the token and sends the same request again; No goes to
                        // onPayCanceled.
                        cashierArgs.payRequest.setToken(null);
                        startPayment();

                    }
                });
        // Not cancelable, so the user must pick one of the two buttons and the flow always
        // continues or cancels.
        builder.setCancelable(false);
        builder.show();
    }
    
    /**
     * 显示错误信息。优惠失效错误使用
     * 
     * @param message
     */
    @Override
    public void showNotice(String message) {
        hideLoadingState();
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.pay_coupon_fail_des);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(Html.fromHtml(message))
                .setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPayCanceled();
                    }
                }).setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes drops the coupon number and pays again without it.
                        cashierArgs.payRequest.setCouponNo(null);
                        startPayment();

                    }
                });
        builder.setCancelable(false);
        builder.show();
    }
    
    @Override
    public void showVerifyPhoneDialog() {
        hideLoadingState();
        // The flag is set before the dialog is shown, so the loading state from the following
        // startPayment calls goes into the dialog.
        verifyPhoneShowing = true;
        verifyPhoneDialog = new FfpayVerifyPhoneDialog();
        verifyPhoneDialog.show(getFragmentManager(), "FfpayVerifyPhoneDialog");
        // The pay order id is passed to the dialog as its pending request key.
        verifyPhoneDialog.setPendingRequestKey(cashierArgs.payRequest.getPayOrderId());
        verifyPhoneDialog.setDialogDismissListener(new AbsDialogFragment.DialogDismissListener() {
            
            @Override
            public void onDismiss3() {
                // Dismissing resets all verification state and clears the validate code and
                // instruct id, so later requests don't carry them.
                verifyPhoneDialog = null;
                verifyPhoneShowing = false;
                verifyRetryCount = 0;
                cashierArgs.payRequest.setValidateCode(null);
	            cashierArgs.payRequest.setPayInstructId(null);
                onPayCanceled();
            }
        });
        verifyPhoneDialog.setConfirmListener(new FfpayVerifyPhoneDialog.PhoneConfirmListener() {
            
            @Override
            public void onConfirm(String validateCode) {
                // The entered code is stored on the shared request and the payment is sent again;
                // the dialog stays open and shows the loading state.
                cashierArgs.payRequest.setValidateCode(validateCode);
                verifyRetryCount++;
                startPayment();
            }
        });
    }

    private Fragment findVerifyPhoneDialog() {
        return getFragmentManager().findFragmentByTag("FfpayVerifyPhoneDialog");
    }
    private boolean isVerifyPhoneShowing() {
        // Checks the fragment manager by tag rather than the verifyPhoneShowing flag, so it
        // reflects whether the dialog is really attached.
        return findVerifyPhoneDialog() != null;
    }
    private void dismissVerifyPhoneDialog() {
        Fragment fragment = findVerifyPhoneDialog();
        if (fragment != null) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
    
    /**
     * 支付成功后关闭: closes the cashier.
     */
    @Override
    public void closeView() {
        // getActivity() is null once the fragment is detached, so finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 订单处理中: the result is not known yet, so the user may refresh it or close.
     */
    @Override
    public void showPayProcessing() {
        hideLoadingState();
        showUnknownResultDialog();
    }

    /**
     * 显示未知支付结果对话框
     */
    protected void showUnknownResultDialog(){
        // Final so the click listener can dismiss this same dialog.
        final FfpayCommonTwoBtnDialog dialog = new FfpayCommonTwoBtnDialog();
        
        dialog.setDTitle(getString(R.string.ffpay_result_unknown_title))
        .setDDes(cashierArgs.fromOffline() ?
                getString(R.string.ffpay_result_offline_unknown_content) :
                getString(R.string.ffpay_result_unknown_content))
        .setDLeft(this.getString(R.string.refresh))
        .setDRight(this.getString(R.string.switch_close))
        .setDOnClick(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View v) {
                int viewId = v.getId();
                // The left button refreshes by querying the result; the right button closes.
                if (R.id.tv_left_common_dialog == viewId) {
                    queryPayResult();
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                } else if (R.id.tv_right_common_dialog == viewId) {
                    // On close, an offline cashier releases the scan manager and finishes the
                    // activity, while other sources ask the host to restore the page from the
                    // current args.
                    if (cashierArgs.fromOffline()) {
                        releaseScanCodePayManager();
                        getActivity().finish();
                    } else {
                        if (getPayCallback() != null) {
                            getPayCallback().shouldRestore(buildArgsBundle());
                        }
                    }
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }
                }
            }
        });
        dialog.setDescriptionTextCenter(false);
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * 查询支付结果
     */
    private void queryPayResult () {
        // The query is chosen by source and is gated by canRequest(), like startPayment.
        if (CashierRequestHelper.canRequest()) {
            if (cashierArgs.fromOffline()) {
                queryOfflineResult();
            } else if (cashierArgs.fromCsb()) {
                queryCsbResult();
            } else {
                queryFfpayResult();
            }
        }
    }
    
    /** 查询线下支付结果 */
    private void queryOfflineResult() {
        // The offline branch shows the loading state and stops the scan-code manager; it sends no
        // query of its own.
        showLoadingState();
        if (scanCodePayManager != null) {
            scanCodePayManager.stop();
        }

    }

    /**
     * 查询普通支付结果
     */
    private void queryFfpayResult() {
        showLoadingState();
        // The result is sent to FfpayPayProcessor's static dispatcher, which reports back through
        // this fragment's view callbacks.
        CashierRequestHelper.queryPayResult(cashierArgs, getTitle(), new DataCallback<PayResultModel>() {
            @Override
            public void onDataCallback(PayResultModel data) {
                onPayResult(data);
            }
            
            private void onPayResult(PayResultModel payResult) {
                FfpayPayProcessor.dispatchResultQuiet(FfBaseCashierPayFragment.this, cashierArgs.payRequest, payResult);
            }
        });
    }
    
    /**
     * 查询CSB支付结果
     */
    private void queryCsbResult() {
        showLoadingState();
        // Same pattern as queryFfpayResult, but for the csb result model and dispatcher.
        CashierRequestHelper.queryCsbPayResult(cashierArgs, getTitle(), new DataCallback<FfpayCsbPayResultModel>() {
            @Override
            public void onDataCallback(FfpayCsbPayResultModel data) {
                onCsbResult(data);
            }
            
            private void onCsbResult(FfpayCsbPayResultModel result) {
                CsbPayProcessor.notifyPayResultWithoutToast(FfBaseCashierPayFragment.this, cashierArgs.payRequest, result);
            }
        });
    }
    
    /** 支付失败错误提示 */
    @Override
    final public void showStatus(String errorCode, String msg) {
        final String status = errorCode;
        final String _msg = msg;
        // The error is handled only after the fail animation's delay. isAdded() is checked because
        // the fragment may be removed during that wait.
        postFailAnim(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    handlePayError(status, _msg);
                }
            }
        });
    }

    protected void handlePayError(String errorCode, String msg) {
        hideLoadingState();
        
        // While the verify dialog is attached, errors only show as a toast, so the dialog stays
        // open for another code.
        if (!isVerifyPhoneShowing()) {
            // Timeouts depend on the source: offline opens the fail page with a fixed message,
            // ffpay and csb show the unknown-result dialog, and any other source shows a toast.
            if ("error_timeout".equals(errorCode)) {
                //自定义超时处理
                if (cashierArgs.fromOffline()) {
                    msg = getString(R.string.ffpay_pay_error_timeout);
                    FfPayPayFailActivity.launch(getActivity(), msg);
                    recordWrongCardStat();
                } else if (cashierArgs.fromFfpay() || cashierArgs.fromCsb()) {
                    showUnknownResultDialog();
                } else {
                    ToastUtils2.show(msg);
                }
            } else {
                // Any other error code opens the fail page with the source, the order amount and
                // the message.
                FfPayPayFailActivity.launchFromFragment(this, cashierArgs.cashierFrom, cashierArgs.orderAmount, msg);
                recordWrongCardStat();
            }
        } else {
            ToastUtils2.show(msg);
        }
    }

    protected void recordWrongCardStat() {
        // 分期支付失败统计
        if ("1105".equals(cashierArgs.payRequest.getPayType())) {
            // Records a stat event only for pay type "1105".
            StatHelper.trackEvent("CARD_KYHPAYWRONG_SW");
        }
    }

    /** CSB支付成功 */
    @Override
    final public void showResult(final FfpayCsbPayResultModel result) {
        // Opens the result only after the success animation's delay, and only if the fragment is
        // still added.
        postSuccessAnim(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    finishCsbPaySuccess(result);
                }
            }
        });
    }

    protected void finishCsbPaySuccess(final FfpayCsbPayResultModel result) {
        // Closes the verify dialog first so it does not stay open over the success page.
        dismissVerifyPhoneDialog();
        // The CSB result page: from 4 makes the success page read a FfpayCsbPayResultModel.
        Bundle args = new Bundle();
        args.putSerializable("extra_data", result);
        args.putInt("from", 4);
        com.galvalio.o2o.common.activity.FFSimpleFragmentUI.launch(getActivity(), FfPayPaySuccessFragment.class, args);
        // Finishes the cashier after the success page has been launched.
        getActivity().finish();
        
    }

    /**
     * 普通支付成功
     */
    @Override
    final public void showResult(final PayResultModel result){
        postSuccessAnim(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    finishPaySuccess(result);
                }
            }
        });
    }

    protected void finishPaySuccess(final PayResultModel result) {
        dismissVerifyPhoneDialog();

        // Builds the pay response from the result and the order infos.
        WandaPayResp paySuccessResponse = PayResponses.buildResp(result, cashierArgs.orderInfos);

        // If notifyIfSuccess returns true the activity simply finishes; otherwise the H5 success
        // page opens with the result as JSON.
        if (PayResponses.notifyIfSuccess(getContext(), paySuccessResponse)) {
            getActivity().finish();
        } else {
            String resultJson = buildPayResultJson(result.getData());

            PaySuccessH5Activity.startAfterPay(getActivity(), resultJson, result, cashierArgs.orderInfos);

            getActivity().finish();
        }
    }

    /**
     * Keeps the last four characters: "6222020012345678" gives "5678", "123" stays "123", and null
     * or empty gives "".
     */
    private String lastFourDigits(String payBankCardNum) {
        if (!TextUtils.isEmpty(payBankCardNum)) {
            if (payBankCardNum.length() >= 4) {
                payBankCardNum = payBankCardNum.substring(payBankCardNum.length() - 4, payBankCardNum.length());
            }
        } else {
            payBankCardNum = "";
        }
        return payBankCardNum;
    }

    private String buildPayResultJson(PayResultModel.Data mPayResult) {
        PayH5Result payH5Result = new PayH5Result<>();

        // orderFrom "2" and group "online" are fixed values on every result built here.
        payH5Result.setOrderFrom("2");
        payH5Result.setGroup("online");

        payH5Result.setPayAmount(mPayResult.getRealPayAmount());
        payH5Result.setOrderAmount(mPayResult.getOrderAmount());

        payH5Result.setBillOrderNo(mPayResult.getOrderId());
        payH5Result.setOutTradeNo(mPayResult.getRealOrderId());
        payH5Result.setPayTime(mPayResult.getPayTime());

        // payType is "" when there is no bank name; otherwise it is bank plus last four digits,
        // e.g. "Bank (5678)".
        if (TextUtils.isEmpty(mPayResult.getPayBankName())) {
            payH5Result.setPayType("");
        } else {
            payH5Result.setPayType(mPayResult.getPayBankName() + " ("
                    + lastFourDigits(mPayResult.getPayBankCardNum()) + ")");
        }

        // The city id comes from the plaza manager; the user and platform user ids come from the
        // account manager.
        payH5Result.setCityId(PlazaManager.getInstance().getCurrentCityId());

        payH5Result.setUid(WandaAccountManager.getInstance().getUserId());
        payH5Result.setPuid(WandaAccountManager.getInstance().getPlatformUserId());

        // "1" when the device supports NFC, else "0".
        payH5Result.setIsNfc(NfcUtils.isSupported(AppContextHolder.getContext()) ? "1" : "0");

        // The discount list is always set, as an empty list when the result has none.
        List discountTags = new ArrayList<>();
        if (mPayResult.getDiscountInfo() != null && mPayResult.getDiscountInfo().size() > 0) {
            discountTags.addAll(mPayResult.getDiscountInfo());
        }
        payH5Result.setDiscountInfos(discountTags);

        Gson gson = GsonProvider.getGson();

        // Serialized with the shared Gson instance through an instrumentation wrapper around
        // toJson.
        return NBSGsonInstrumentation.toJson(gson, payH5Result);
    }
    
    /** 二维码支付成功回调 */
    @Override
    final public void showQrSuccess(PayResultFromScanCodeModel.Data.PayQRSuccess payQRSuccess) {
        handleScanPaySuccess(payQRSuccess);
    }

    protected void handleScanPaySuccess(PayResultFromScanCodeModel.Data.PayQRSuccess payQRSuccess) {
        // Created once with this fragment as listener and the argument 1, then stopped; it is
        // released in onDestroyView, in the offline close and in showPollOverDialog.
        if (scanCodePayManager == null) {
            scanCodePayManager = ScanCodePayManager.create(this, 1);
        }
        scanCodePayManager.stop();
    }
    
    /** 显示等待支付结果 */
    public void showLoadingState () {
        // Routes the indicator into the verify dialog while it is open, and otherwise to the
        // page's loading overlay.
        if (verifyPhoneShowing && verifyPhoneDialog != null) {
            verifyPhoneDialog.showLoading();
        } else {
            showLoadingAnim();
        }
    }
    
    public void hideLoadingState () {
        if (verifyPhoneShowing && verifyPhoneDialog != null) {
            verifyPhoneDialog.hideLoading();
        } else {
            hideLoadingAnim();
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean isValid() {
        // True when the fragment is not added or has been detached.
        return !isAdded() || isDetached();
    }
    
    /** {@inheritDoc} */
    @Override
    public void onDismiss() {
        // Closing the loading layer cancels this page's pending requests.
        releaseCashierSession();
    }

    /**
     * 支付成功动画
     */
    protected void postSuccessAnim (Runnable r) {
        playSuccessAnim();
        // Runs r after 1350 ms on loadingView's handler so the animation can play first. The
        // runnable still fires if the fragment leaves meanwhile, which is why the callers check
        // isAdded().
        loadingView.postDelayed(r, 1350);
    }
    
    /**
     * 支付失败动画
     */
    protected void postFailAnim (Runnable r) {
        playFailAnim();
        loadingView.postDelayed(r, 1350);
    }
    
    private void showLoadingAnim () {
        // Starts only when the overlay is not already visible, so repeated calls don't restart the
        // animation.
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingImage.setImageResource(R.drawable.ffpay_loading_anim);
            AnimationDrawable anim = (AnimationDrawable) loadingImage.getDrawable();
            anim.start();
            loadingView.setVisibility(View.VISIBLE);
            loadingView.requestFocus();
        }
    }
    
    private void hideLoadingAnim () {
        // Stops only when the overlay is not already gone; this assumes loadingImage still holds
        // an AnimationDrawable.
        if (loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
            loadingView.clearFocus();
            AnimationDrawable anim = (AnimationDrawable) loadingImage.getDrawable();
            anim.stop();
        }
    }
    
    private void playSuccessAnim () {
        // Swaps the drawable without changing visibility, so the result plays in the overlay that
        // is already shown.
        loadingImage.setImageResource(R.drawable.ffpay_loading_success_anim);
        AnimationDrawable anim = (AnimationDrawable) loadingImage.getDrawable();
        anim.start();
    }
    
    private void playFailAnim () {
        loadingImage.setImageResource(R.drawable.ffpay_loading_fail_anim);
        AnimationDrawable anim = (AnimationDrawable) loadingImage.getDrawable();
        anim.start();
    }
    /**
     * 子类实现，获取页面布局文件ID
     */
    @Override
    abstract protected int getLayoutResId();
    
    /**
     * 子类实现
     * 
     * @param view
     *            根视图
     * @param savedInstanceState
     *            Bundle对象
     */
    @Override
    abstract protected void onInflated(View view, Bundle savedInstanceState);
    
    /** {@inheritDoc} */
    @Override
    public void showPollFinishDialog() {
        // The isAdded() guard skips the dialog once the fragment has left its activity.
        if (isAdded()) {
            hideLoadingState();
            showUnknownResultDialog();
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public void showPollOverDialog(final String message) {
        // Polling finished with a final message: play the success animation, then show the
        // message, release the scan manager and close.
        postSuccessAnim(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    AmountFormatUtil.showMessage(message);
                    releaseScanCodePayManager();
                    getActivity().finish();
                }
            }
        });
    }
    
    /**
     * release() is called at most once for each manager, because the reference is cleared right
     * after it.
     */
    private void releaseScanCodePayManager () {
        if (scanCodePayManager != null) {
            scanCodePayManager.release();
            scanCodePayManager = null;
        }
    }
}
