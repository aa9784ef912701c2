/*
 * Shows the payment confirmation screen and turns taps into calls on the host activity and on the
 * presenter. In onCreateView, bindViews caches the widgets and bindClickListeners routes their
 * taps to onClick. onViewCreated then builds a PayOrderDetailPresenter, which pushes data straight
 * back through the show* methods. Each tap passes through EventDispatcher's around-advice as a
 * ClickClosure, which reaches handleClick and dispatches by view id. The paying flag is toggled by
 * the lifecycle and by showPaying and showPayResult, and it decides whether the close icon acts.
 * Loading and host actions go to the activity only if it implements PayContract.View2 or
 * PayViewCallback.
 */
package com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.business.foundation.context.BaseFragment;
import com.dalvonor.kuaiqian.framework.business.model.pay.PayRequest;
import com.dalvonor.kuaiqian.framework.business.model.pay.PaymentType;
import com.dalvonor.kuaiqian.framework.core.logging.CrashReporter;
import com.dalvonor.kuaiqian.framework.utils.AmountUtils;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;
import com.dalvonor.kuaiqian.framework.widget.view.FormInputView;
import com.dalvonor.kuaiqian.framework.widget.view.ImportantButton;
import com.dalvonor.kuaiqian.framework.widget.view.progressbar.CheckMarkProgressBar;
import com.dalvonor.kuaiqian.framework.widget.view.progressbar.OnAnimationFinishListener;
import com.dalvonor.kuaiqian.module.pay.data.callback.PayOrderManager;
import com.dalvonor.kuaiqian.module.pay.data.model.PayOrderDetail;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ResponseM315;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayContract;
import com.dalvonor.kuaiqian.module.pay.paymodule.PayViewCallback;
import com.dalvonor.kuaiqian.module.pay.utils.PayUtil;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 通用支付界面 Fragment
 */
@NBSInstrumented
public class PayOrderDetailFragment extends BaseFragment  implements View.OnClickListener, OnAnimationFinishListener, PayOrderDetailContract.PayOrderDetailView {

    /**
     * Static join point describing the execution of onClick. It is built once in the static
     * initializer and combined with each click's target and argument in onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private View rootView;
    private LinearLayout payProgressLayout;
    private FormInputView orderInfoView;  // 收款方
    private FormInputView payTypeView; //支付方式入口
    private FormInputView installmentView; // 支付方式分期数
    private FormInputView voucherView;   // 使用加油券的入口
    private FormInputView amountView;  //实付金额
    private ImportantButton confirmButton;
    private CheckMarkProgressBar progressBar;
    private TextView statusText;
    private boolean paying = false;

    private PayRequest payRequest; // 支付请求
    private PayOrderDetailContract.Presenter presenter;
    private PayContract.View2 payListener;
    private PayViewCallback payHost;

    static {
        initStaticParts();
    }

    public PayOrderDetailFragment() {
    }

    // 点击事件的切面静态连接点
    private static void initStaticParts() {
        // Registers onClick's signature with an AspectJ Factory so that the around-advice sees
        // each click as an execution of onClick(View).
        Factory factory = new Factory("PayOrderDetailFragment.java", PayOrderDetailFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvonor.kuaiqian.module.pay.paymodule.orderdetail.PayOrderDetailFragment",
                "android.view.View", "v", "", "void"), 140);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_ordetail;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before bindViews and bindClickListeners, which look up every widget
        // inside it. bindViews must also run first because bindClickListeners uses the cached
        // confirmButton and progressBar fields.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        bindViews();
        bindClickListeners();
        PayUtil.onEvent("FFTinapp_querenfukuan_show");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, not in onCreateView, because loadDetail calls straight
        // back into the show* methods, and those need the views already bound.
        initPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both host interfaces are optional. If the activity implements neither, the fields stay
        // null and the callbacks that use them are skipped.
        if (activity instanceof PayContract.View2) {
            payListener = (PayContract.View2) activity;
        }
        if (activity instanceof PayViewCallback) {
            payHost = (PayViewCallback) activity;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Each click builds a fresh join point and a closure holding this fragment, the view
            // and that join point. The handling itself happens in handleClick, once the
            // dispatcher's aroundClick runs the closure.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            EventDispatcher.aspectOf().aroundClick(new ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows whatever the advice threw, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes a click to its handler by view id. Ids without a branch are ignored, and the join
     * point is not used.
     */
    static final void handleClick(PayOrderDetailFragment fragment, View view, JoinPoint joinPoint) {
        if(view.getId() == R.id.img_close_icon) {
            fragment.onCloseClicked();
        } else if(view.getId() == R.id.paytype_view) {
            fragment.onPayTypeClicked();
        } else if(view.getId() == R.id.installment_view) {
            fragment.onInstallmentClicked();
        } else if(view.getId() == R.id.voucher_view) {
            fragment.onVoucherClicked();
        } else if(view.getId() == R.id.btn_confirm_pay) {
            fragment.onConfirmClicked();
        }

    }

    @Override
    public void showOrderDetail(PayOrderDetail payOrderDetail,final String userName2) {

        // The merchant name takes precedence and the sub-merchant name is the fallback. The row is
        // hidden only when both are empty.
        if (orderInfoView != null) {
            // 商户名称
            String merchantName = payOrderDetail.getMerchantName();
            String subMerchantName = payOrderDetail.getSubMerchantName();

            if (StringUtils2.isEmpty(merchantName) && StringUtils2.isEmpty(subMerchantName)) {
                orderInfoView.setVisibility(View.GONE);
            } else {
                orderInfoView.setVisibility(View.VISIBLE);
                if (StringUtils2.isNotEmpty(merchantName)) {
                    orderInfoView.setValue(merchantName);
                } else if (StringUtils2.isNotEmpty(subMerchantName)) {
                    orderInfoView.setValue(subMerchantName);
                }
            }
        }


        // An empty amount leaves the amount row as it was rather than clearing it.
        if (StringUtils2.isNotEmpty(payOrderDetail.getPayAmount())) {
            showPayAmount(payOrderDetail.getPayAmount());
        }

    }

    public void showPayAmount(String payAmount) {
        if (StringUtils2.isNotEmpty(payAmount) && amountView != null) {
            // The raw amount is normalised by AmountUtils.formatDecimal and then placed into the
            // pay_amount_with_yuan template.
            String realAmount = AmountUtils.formatDecimal(payAmount);
            amountView.setValue(getFormattedString(R.string.pay_amount_with_yuan, realAmount));
        }
    }

    @Override
    public void showSelectHint(boolean isInstallment) {
        // Called from checkPayable. true means a stagable type has no stage chosen yet; false
        // means there is no pay type at all.
        if (isInstallment) {
            showToast(R.string.title_pay_installment_select);
        } else {
            showToast(R.string.title_pay_type_select);
        }
    }

    @Override
    public void showBalanceInsufficient(String payType) {

        // Maps the current pay type code to a specific insufficient-balance toast. Codes 1 and 5
        // share the bank card message, and any other code, including null, gets the generic
        // message.
        if ("2".equals(payType)) {
            showToast(R.string.insufficient_account_balance);
        } else if ("4".equals(payType)) {
            showToast(R.string.insufficient_kuaiyihua_balance);
        } else if ("3".equals(payType)) {
            showToast(R.string.insufficient_kuaililai_balance);
        } else if ("5".equals(payType)||"1".equals(payType)) {
            showToast(R.string.insufficient_bank_card_balance);
        }else if ("6".equals(payType)) {
            showToast(R.string.insufficient_credit_medical_balance);
        }
        else {
            showToast(R.string.insufficient_balance);
        }
    }

    @Override
    public void showPayType(boolean paymentTypeChangeable, PaymentType paymentType, boolean showInstallment, boolean hasCreditType, boolean installmentChangeable) {
        // A locked pay type switches the row to display mode with the title colour. When
        // paymentType is non-null, that colour is replaced further down by the label colour.
        if (!paymentTypeChangeable) {
            payTypeView.setMode(FormInputView.Mode.DISPLAY);
            payTypeView.setValueColor(getContext().getResources().getColor(R.color.title_color));
        }
        // The activity short message is shown as the row's third value only when present;
        // otherwise it is hidden, so repeated calls leave no stale text.
        if (paymentType != null && paymentType.getActivityInfo() != null && !TextUtils.isEmpty(paymentType.getActivityInfo().getShortMsg())) {
            payTypeView.showValue3();
            payTypeView.setValue3(paymentType.getActivityInfo().getShortMsg());
        }else{
            payTypeView.hideValue3();
        }

        // hasOtherActivities must equal exactly 1 to show the marker; any other value hides it.
        if (paymentType != null && paymentType.getHasOtherActivities() == 1) {
            payTypeView.showOtherActivities();
        } else {
            payTypeView.hideOtherActivities();
        }
        if (paymentType != null) {
            payTypeView.setValueColor(getSafeColor(R.color.label));
            if (!TextUtils.isEmpty(paymentType.getDisplayName())) {
                payTypeView.setValue(paymentType.getDisplayName());
            }
            // Only stagable types reveal the installment row. Otherwise it keeps whatever
            // visibility it already has.
            if (paymentType.isStagable()) {
                installmentView.setVisibility(View.VISIBLE);
                showInstallment(paymentType.getCurrentStage(), installmentChangeable);
            }
            // queryStage is called for every non-null type, and the presenter itself skips types
            // that are not stagable or need no query.
            presenter.queryStage();
        } else {
            // With no usable type the value turns red. The hint text depends on whether the
            // order's type list contains code 1 or 5.
            payTypeView.setValueColor(getSafeColor(R.color.red));
            if (hasCreditType) {
                payTypeView.setValue(getStringSafe(R.string.tip_has_no_payment));
            } else {
                payTypeView.setValue(getStringSafe(R.string.tips_has_no_usable_payment));
            }
        }
    }


    private void showInstallment(ResponseM315.Stage stage, boolean changeable) {
        // A missing stage, or one with an empty count, shows the select prompt and leaves the mode
        // alone. Only a real stage can lock the row into display mode.
        if (stage == null || TextUtils.isEmpty(stage.getStageCount())) {
            installmentView.setValue(getStringSafe(R.string.tip_select_installment));
        } else {
            installmentView.setValue(stage.getStageInfo());
            if (!changeable) {
                installmentView.setMode(FormInputView.Mode.DISPLAY);
                installmentView.setValueColor(getContext().getResources().getColor(R.color.title_color));
            }
        }
    }

    @Override
    public void showVoucher(boolean showVoucher, boolean isVoucherChangeable, String discountAmount, int availableVoucherCount, String voucherInfoName) {
        // When vouchers are not to be shown, the row is hidden and nothing else is touched.
        if (!showVoucher) {
            voucherView.setVisibility(View.GONE);
        } else {
            // As in showPayType, the title colour set for a locked row is overwritten by the
            // colour chosen in either branch below.
            if (!isVoucherChangeable) {
                voucherView.setMode(FormInputView.Mode.DISPLAY);
                voucherView.setValueColor(getContext().getResources().getColor(R.color.title_color));
            }
            // A discount amount is shown formatted with its unit. With a voucher name, the text
            // becomes the name template plus that amount, and a discount parsing to 0 (for example
            // "0.00") leaves only the name.
            if (!TextUtils.isEmpty(discountAmount)) {
                voucherView.setValueColor(getSafeColor(R.color.light_grey));
                voucherView.setValue(AmountUtils.formatWithUnit(discountAmount));
                if (!TextUtils.isEmpty(voucherInfoName)) {
                    final String voucherSting = getFormattedString(R.string.pay_voucher_with_name, voucherInfoName);
                    String discountDesc = voucherSting + AmountUtils.formatWithUnit(discountAmount);
                    voucherView.setValue(discountDesc);
                    try {
                        final double dctMnt = AmountUtils.parseAmount(discountAmount);
                        if (dctMnt == 0) {
                            voucherView.setValue(voucherInfoName);
                        }
                    } catch (NumberFormatException e) {
                        // An unparsable amount keeps the name-plus-amount text and is only
                        // reported.
                        CrashReporter.logException(e);
                    }
                }
            } else {
                // Without a discount, the count text uses the subtitle colour, switching to light
                // grey when at least one voucher is available. A count of -1 from the presenter
                // means there is no voucher data.
                voucherView.setValueColor(getSafeColor(R.color.subtitle_text_color));
                if (availableVoucherCount > 0) {
                    voucherView.setValueColor(getSafeColor(R.color.light_grey));
                }
                voucherView.setValue(buildVoucherText(availableVoucherCount));
            }
        }
    }

    /**
     * Replaces the confirm button with the progress area and ends the paying state. While
     * processing, the bar animates; otherwise it shows success or failure with matching status
     * text.
     */
    public void showPayResult(boolean isProcessing, boolean isSuccess) {
        if (payProgressLayout != null) {
            payProgressLayout.setVisibility(View.VISIBLE);
        }
        if (confirmButton != null) {
            confirmButton.setVisibility(View.GONE);
        }
        paying = false;  // 支付结束

        if (isProcessing) {      //处理中
            if (statusText != null) {
                statusText.setText(getStringSafe(R.string.finger_pay_progressing));
            }
            if (progressBar != null) {
                progressBar.startLoading();
            }
        } else {
            if (progressBar != null) {
                progressBar.showResult(isSuccess);
            }
            if (statusText != null) {
                statusText.setText(isSuccess ? getStringSafe(R.string.qrcode__pay_success) : getStringSafe(R.string.qrcode__pay_failed));
            }
        }
    }

    /**
     * Undoes showPayResult: the progress area is hidden and reset, the confirm button is visible
     * again, and paying is set so that the close icon acts.
     */
    public void showPaying() {
        paying = true;
        if (payProgressLayout != null) {
            payProgressLayout.setVisibility(View.GONE);
        }
        if (progressBar != null) {
            progressBar.reset();
        }
        if (confirmButton != null) {
            confirmButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStage(ResponseM315.Stage stage) {
        // The row still being in SELECT mode is taken to mean it is changeable, so a stage that
        // arrives after the row was locked keeps it locked.
        showInstallment(stage, installmentView.getMode() == FormInputView.Mode.SELECT);
    }

    public void resetState() {

    }

    @Override
    public void showWaitLoading() {
        // Loading display is delegated to the host activity; without a PayContract.View2 host
        // these calls do nothing.
        if (payListener != null) {
            payListener.showWaitLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (payListener != null) {
            payListener.hideLoading();
        }
    }

    @Override
    public void onVerifyResult(final boolean isVerified) {
        // A successful verification enables the host 3000 ms later on the main thread; a failed
        // one changes nothing. payHost is read when the Runnable fires, not when it is posted.
        if (isVerified) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (payHost != null) {
                        payHost.setEnabled(isVerified);
                    }
                }
            }, 3000);
        }
    }

    // 设置账户信息可见性
    @Override
    public void setAccountInfoVisible(boolean visible) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // paying becomes true whenever the fragment resumes and false when it pauses, on top of
        // the changes made by showPaying and showPayResult.
        paying = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        paying = false;
    }

    public boolean isPaying() {
        return paying;
    }

    /**
     * 点击关闭图标
     */
    private void onCloseClicked() {
        // The close icon acts only while paying is true and a PayViewCallback host exists. It then
        // calls the host's onConfirm and logs the back event.
        if (payHost != null && paying) {
            payHost.onConfirm();
            PayUtil.onEvent("FFTinapp_querenfukuan_fanhui");
        }
    }


    private void onPayTypeClicked() {
        if (payHost != null) {
            payHost.onRetry();
        }
    }

    private void onInstallmentClicked() {
        if (payHost != null) {
            payHost.onCancel();
        }
    }

    private void onVoucherClicked() {
        if (payHost != null) {
            // Passes the host whether a voucher is selected or any exist for the current method.
            // hasVoucher reads the presenter's detail without a null check, so loadDetail must
            // have found one.
            payHost.setLoading(presenter.hasVoucher());

        }
    }



    private void onConfirmClicked() {
        // checkPayable runs first and may show a toast. The keyboard is hidden only when it
        // passes, but the confirm event is logged on every tap.
        if (presenter.checkPayable() && payListener != null) {
            payListener.hideKeyboard();
        }
        PayUtil.onEvent("FFTinapp_querenfukuan");

    }


    private void bindViews() {
        // Every widget is looked up in rootView, and each cast assumes the layout uses that widget
        // type for that id.
        orderInfoView = (FormInputView) rootView.findViewById(R.id.orderinfo_view);
        payTypeView = (FormInputView) rootView.findViewById(R.id.paytype_view);
        installmentView = (FormInputView) rootView.findViewById(R.id.installment_view);
        voucherView = (FormInputView) rootView.findViewById(R.id.voucher_view);
        amountView = (FormInputView) rootView.findViewById(R.id.amount_view);
        confirmButton = (ImportantButton) rootView.findViewById(R.id.btn_confirm_pay);
        progressBar = (CheckMarkProgressBar) rootView.findViewById(R.id.cmpb_pay);
        statusText = (TextView) rootView.findViewById(R.id.tv_pay_status);
        payProgressLayout = (LinearLayout) rootView.findViewById(R.id.ll_pay_progress);

    }

    private void bindClickListeners() {
        // The fragment is the click listener for the close icon, the three selectable rows and the
        // confirm button, and the animation-finish listener for the progress bar.
        rootView.findViewById(R.id.img_close_icon).setOnClickListener(this);
        rootView.findViewById(R.id.paytype_view).setOnClickListener(this);
        rootView.findViewById(R.id.installment_view).setOnClickListener(this);
        rootView.findViewById(R.id.voucher_view).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        progressBar.setOnAnimationFinishListener(this);
    }

    private void initPresenter() {
        // The request comes from the activity intent's "pay" extra and may be null. In that case
        // the presenter hides vouchers and skips setAccountInfoVisible.
        payRequest = getActivity().getIntent().getParcelableExtra("pay");
        presenter = new PayOrderDetailPresenter(payRequest, PayOrderManager.getInstance(), this);
        presenter.loadDetail();
    }

    private CharSequence buildVoucherText(int availableVoucherCount) {
        CharSequence res = "";
        // Any count at or below zero, including -1 for no data, gives the no-voucher text.
        if (availableVoucherCount == -1 || availableVoucherCount <= 0) {
            res = getStringSafe(R.string.pay_without_voucher_list);
        } else {
            String voucherCount = getFormattedString(R.string.pay_has_voucher_hint, availableVoucherCount);
            final String unit = getStringSafe(R.string.pay_voucher_zhang);
            final String prefix = getStringSafe(R.string.pay_voucher_have);
            // The text is the prefix plus the formatted hint. If it contains the unit, the colour
            // span runs from the end of the prefix to one past the unit's start. For example, a
            // 2-character prefix with the unit at index 4 colours indices 2 to 4.
            final String withoutUnit = prefix + voucherCount;
            res = withoutUnit;
            if (withoutUnit.contains(unit)) {
                int color = getSafeColor(R.color.fd6154);
                final int unitIndex = withoutUnit.indexOf(unit) + 1;
                if (unitIndex > 0 && unitIndex < withoutUnit.length()) {
                    SpannableString msp = new SpannableString(res);
                    msp.setSpan(
                            new ForegroundColorSpan(color),
                            prefix.length(),
                            unitIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    res = msp;
                }
            }
        }

        return res;
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
