/*
 * Shows a payment code for one payment method as text, a Code 128 barcode and a QR code, and keeps
 * it current. The method comes from the fragment arguments or from an order request. requestCode
 * asks PayCodeCache for a code for the pending method if one is set, otherwise for the selected
 * one. It promotes the pending method only once a code arrives. While resumed, a 60-second
 * RepeatingTimer refreshes the code, ScanCodePayManager polls payment status and screen brightness
 * is raised to full, all undone in onPause; tapping a code shows an enlarged snapshot of it on an
 * overlay attached to the window's decor view, animated by CodeSwitchAnimator.
 */
package com.galvalio.pay.sub.scancode.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvonor.kuaiqian.framework.analytics.StatService;
import com.bumptech.glide.Glide;
import com.galvalio.basecore.commonUI.dialog.CommonSingleBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.pay.utils.RepeatingTimer;
import com.galvalio.o2o.common.util.FFDialUtil;
import com.galvalio.pay.R;
import com.galvalio.pay.common.service.PayServiceImpl;
import com.galvalio.pay.framework.util.LinkSpanHelper;
import com.galvalio.pay.framework.util.UrlClickSpan;
import com.galvalio.pay.sub.main.request.CodePayOrderRequest;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.sub.main.model.GalvalioPayOrderModel;
import com.galvalio.pay.sub.main.model.PayCodeResultModel;
import com.galvalio.pay.sub.main.util.ScanCodeUrlParser;
import com.galvalio.pay.sub.scancode.callback.PayCodeCallback;
import com.galvalio.pay.sub.scancode.manager.PayCodeCache;
import com.galvalio.pay.sub.scancode.manager.PaymentCodeManager;
import com.galvalio.pay.sub.scancode.manager.ScanCodePayManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.uuzuche.lib_zxing.widget.BarcodeView;
import com.uuzuche.lib_zxing.widget.QRCodeView;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.List;

/**
 * Fragment that hosts the code views and handles view clicks, protocol-link clicks and
 * status-polling callbacks. Lifecycle order matters: onCreate builds the helpers, onInflated binds
 * views and creates the timer, and onResume starts refreshing and polling.
 */
@NBSInstrumented
public class CodePayFragment extends FFBaseAsyncFragment implements View.OnClickListener, UrlClickSpan.UrlClickListener, ScanCodePayManager.ScanCodePayListener {
    /**
     * 刷新和切换支付方式的最短点击间隔（毫秒）
     */
    public static long clickIntervalMillis = 2000L;
    /**
     * Passed to LinkSpanHelper.applyLinkStyle when the protocol text is styled.
     */
    private final int noneValue = -1;
    private PayCodeCache codeManager;
    private ScanCodePayManager statusPoller;
    private CodeSwitchAnimator animator;
    private PaymentSelectListener paymentSelectListener;
    private TextView codeText;
    private TextView refreshText;
    private BarcodeView barcodeView;
    private QRCodeView qrCodeView;
    private LinearLayout payTypeLayout;
    private ImageView payIcon;
    private TextView payNameText;
    private TextView protocolText;
    private RepeatingTimer refreshTimer;
    /**
     * Method the shown code belongs to; it is replaced by pendingPayment only after a code for the
     * new method has been fetched.
     */
    private GalvalioPayOrderModel.Data selectedPayment;
    /**
     * Method the user has just picked whose code has not arrived yet, or null when no switch is in
     * progress; requestCode gives it priority over selectedPayment.
     */
    private GalvalioPayOrderModel.Data pendingPayment;
    private RelativeLayout overlayLayout;
    private ImageView qrSnapshotView;
    private ImageView barCodeSnapshotView;
    private LinearLayout barCodeLayout;
    /**
     * Both throttle timestamps start at construction time. A refresh tap within
     * clickIntervalMillis of creation is therefore ignored, and so is a method tap within a
     * quarter of it.
     */
    private long lastClickTime = System.currentTimeMillis();
    private long lastSwitchTime = System.currentTimeMillis();
    private LinearLayout blankLayout;
    private TextView blankText;
    private TextView blankButton;
    /**
     * Brightness read in onCreate and restored in onPause. It is -1 when the setting could not be
     * read, which setBrightness treats as handing brightness back to the system.
     */
    private int originalBrightness = -1;
    /**
     * One listener serves the error panel's button, and selectPaymentError sets which action it
     * performs.
     */
    private ErrBtnClickListener errBtnListener = new ErrBtnClickListener();

    /**
     * Implemented by the host to open payment-method selection; it receives the currently selected
     * method.
     */
    public interface PaymentSelectListener {
        void onPaymentSelected(GalvalioPayOrderModel.Data param);
    }

    public CodePayFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animator = new CodeSwitchAnimator();
        codeManager = PayCodeCache.getInstance();
        statusPoller = ScanCodePayManager.create(this, 0);
        // Read here, before onResume raises brightness, so the saved value is the user's own
        // setting.
        originalBrightness = readBrightness();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // readArguments must run before loadPaymentInfo so that a method passed in the arguments
        // skips the order request. bindViews must run before bindClickListeners because the
        // overlay it creates is one of the click targets.
        readArguments();
        bindViews();
        bindClickListeners();
        // refreshRunnable starts this timer again after each run, so it keeps firing every 60
        // seconds while the fragment is attached.
        refreshTimer = RepeatingTimer.create(refreshRunnable, 60 * 1000L);
        loadPaymentInfo();
    }

    private View findViewById(int viewId) {
        return mContentView.findViewById(viewId);
    }

    @Override
    protected void onStartLoading() {
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null && args.getSerializable("select_payment") != null) {
            this.selectedPayment = (GalvalioPayOrderModel.Data) args.getSerializable("select_payment");
        }
    }

    private void bindViews() {
        codeText = (TextView) findViewById(R.id.tv_code);
        refreshText = (TextView) findViewById(R.id.tv_refresh);
        barcodeView = (BarcodeView) findViewById(R.id.barcode_view);
        qrCodeView = (QRCodeView) findViewById(R.id.qrcode_view);
        payTypeLayout = (LinearLayout) findViewById(R.id.ll_payType);
        payIcon = (ImageView) findViewById(R.id.iv_icon);
        payNameText = (TextView) findViewById(R.id.tv_payName);
        protocolText = (TextView) findViewById(R.id.tv_protocol);
        barCodeLayout = (LinearLayout) findViewById(R.id.ll_barCode);
        blankLayout = (LinearLayout) findViewById(R.id.ll_blank);
        blankText = (TextView) findViewById(R.id.tv_blank);
        blankButton = (TextView) findViewById(R.id.tv_blankbtn);
        // setupCodeSize must run before setupOverlays, which copies the resized widths and heights
        // into the snapshot views.
        setupCodeSize();
        showProtocol();
        setupOverlays();
        setupBlankView();
    }

    private void setupBlankView() {
        // Lets the user tap links inside an error message shown in the blank panel.
        blankText.setMovementMethod(LinkMovementMethod.getInstance());
        blankLayout.setVisibility(View.GONE);
        blankButton.setOnClickListener(errBtnListener);
    }

    /**
     * Replaces both codes with the error panel. The server action is one-based: "1" picks change
     * method, "2" refresh and "3" feedback, and an empty or non-numeric action falls back to
     * change method. Any other number leaves the button hidden and sets an action the listener
     * ignores, for example "0" giving index -1 or "5" giving index 4.
     */
    private void selectPaymentError(PayCodeResultModel.Data resultData) {
        barCodeLayout.setVisibility(View.GONE);
        qrCodeView.setVisibility(View.GONE);
        blankLayout.setVisibility(View.VISIBLE);
        // The text is cleared and the button hidden first, so nothing from an earlier error
        // remains when the new data lacks a message or a valid action.
        blankText.setText("");
        blankButton.setVisibility(View.INVISIBLE);
        String errMessage = resultData.getErrMsg();
        String action = resultData.getAction();
        String[] actions = new String[]{getResources().getString(R.string.ffan_code_change), getResources().getString(R.string.ffan_code_refresh), getResources().getString(R.string.ffan_code_feedback)};
        int index;
        if (!TextUtils.isEmpty(action) && isNumeric(action)) {
            index = Integer.valueOf(action) - 1;
        } else {
            index = 0;
        }
        if (index >= 0 && index < actions.length) {
            blankButton.setText(actions[index]);
            blankButton.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(errMessage)) {
            blankText.setText(errMessage);
        }
        if (errBtnListener != null) {
            errBtnListener.setAction(index);
        }
    }

    /**
     * Returns true only if every character is a digit. An empty string also returns true, and the
     * caller guards against that with TextUtils.isEmpty.
     */
    private boolean isNumeric(String numStr) {
        for (int i = 0; i < numStr.length(); ++i) {
            if (!Character.isDigit(numStr.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Undoes selectPaymentError. requestCode calls it on every result before deciding whether to
     * show an error again.
     */
    private void showCodeView() {
        blankLayout.setVisibility(View.GONE);
        qrCodeView.setVisibility(View.VISIBLE);
        barCodeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the action chosen by selectPaymentError; the three constants equal the indices of the
     * button labels built there.
     */
    class ErrBtnClickListener implements View.OnClickListener {

        final int changeAction = 0;
        final int refreshAction = 1;
        final int feedbackAction = 2;
        int action = -1;

        public void setAction(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            switch (action) {
                case changeAction:
                    // Uses the same throttles as the normal method and refresh taps, so the error
                    // button cannot get past them.
                    if (paymentSelectListener != null && allowPayTypeClick()) {
                        paymentSelectListener.onPaymentSelected(selectedPayment);
                    }
                    break;
                case refreshAction:
                    if (allowRefresh()) {
                        refreshCode();
                        refreshTimer.start();
                    }
                    break;
                case feedbackAction:
                    showContactDialog();
                    break;
                default:
                    break;
            }
        }
    }

    private void showContactDialog() {
        final NobackCommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.ffan_code_cellphone)).setLeftText(ResourceUtils.getString(R.string.ffan_code_cancel)).setRightText(
                ResourceUtils.getString(R.string.ffan_code_phonecall)).setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View view) {
                int id = view.getId();
                if (id == R.id.tv_left_common_dialog) {
                } else if (id == R.id.tv_right_common_dialog) {
                    // Guards against the fragment having left its activity while the dialog was
                    // open.
                    if (isAdded() && getActivity() != null) {
                        FFDialUtil.contactCustomService(getActivity());
                    }
                }

                // Both buttons close the dialog, and only the right one dials.
                if (dialog.isShowing()) {
                    dialog.dismissAllowingStateLoss();
                }

            }
        });
        dialog.setCentered(true);
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    private void showProtocol() {
        protocolText.setText(Html.fromHtml(getString(R.string.galvalio_b2c_protocol)));
        LinkSpanHelper.applyLinkStyle(this, this.protocolText, noneValue);
    }

    /**
     * Creates a white full-window overlay and two hidden image views for the enlarged snapshots,
     * each sized like the code view it copies. They are added straight to the decor view so they
     * can cover the whole screen, but only when the decor view is a FrameLayout; otherwise they
     * are never attached. CodeSwitchAnimator later sets margins that place each snapshot over its
     * live code.
     */
    private void setupOverlays() {
        overlayLayout = new RelativeLayout(getActivity());
        overlayLayout.setBackgroundColor(Color.WHITE);
        overlayLayout.setVisibility(View.GONE);
        barCodeSnapshotView = new ImageView(getActivity());
        barCodeSnapshotView.setVisibility(View.GONE);
        LinearLayout.LayoutParams barCodeParams = (LinearLayout.LayoutParams) barcodeView.getLayoutParams();
        FrameLayout.LayoutParams barCodeSnapParams = new FrameLayout.LayoutParams(barCodeParams.width, barCodeParams.height);
        LinearLayout.LayoutParams qrCodeParams = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
        qrSnapshotView = new ImageView(getActivity());
        qrSnapshotView.setVisibility(View.GONE);
        FrameLayout.LayoutParams qrCodeSnapParams = new FrameLayout.LayoutParams(qrCodeParams.width, qrCodeParams.height);
        View decorView = getActivity().getWindow().getDecorView();
        if (decorView instanceof FrameLayout) {
            ((FrameLayout) decorView).addView(overlayLayout);
            ((FrameLayout) decorView).addView(qrSnapshotView, qrCodeSnapParams);
            ((FrameLayout) decorView).addView(barCodeSnapshotView, barCodeSnapParams);
        }
    }

    private void bindClickListeners() {
        refreshText.setOnClickListener(this);
        payTypeLayout.setOnClickListener(this);
        qrCodeView.setOnClickListener(this);
        barcodeView.setOnClickListener(this);
        overlayLayout.setOnClickListener(this);
    }

    private void setupCodeSize() {
        // Example: on a 1080 px screen with dp_15 at 45 px, codeWidth is 1080 - 180 = 900. The QR
        // code then becomes 720 x 720 and the barcode 900 x 201, since 720 x 0.28 = 201.6 is
        // truncated.
        int codeWidth = ScreenUtils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelOffset(R.dimen.dp_15) * 4;
        LinearLayout.LayoutParams qrCodeParams = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
        qrCodeParams.width = (int) (codeWidth * 0.8);
        qrCodeParams.height = (int) (codeWidth * 0.8);
        qrCodeView.setLayoutParams(qrCodeParams);
        qrCodeView.setCenterLogoBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.galvalio_card_icon_qr_code_icon));

        LinearLayout.LayoutParams barCodeParams = (LinearLayout.LayoutParams) barcodeView.getLayoutParams();
        barCodeParams.width = codeWidth;
        // The barcode height follows the QR width, not codeWidth.
        barCodeParams.height = (int) (qrCodeParams.width * 0.28);
        barcodeView.setLayoutParams(barCodeParams);
        barcodeView.setBarcodeFormat(BarcodeView.Format.CODE_128);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_card_code_fragment;
    }

    public void refreshCode() {
        requestCode(false);
    }

    /**
     * paymentChangeRequest only adds an analytics event on success. The method is read when the
     * request is made, so a later selectPayment before the result arrives changes which method the
     * next request uses.
     */
    public void requestCode(final boolean paymentChangeRequest) {
        codeManager.fetchPayCode(new PayCodeCallback() {
            @Override
            public void onPayCodeResult(String payCode, PayCodeResultModel.Data payCodeError) {
                // The result can arrive after the fragment has been detached or while its activity
                // is finishing; in that case no view is touched.
                if (getHost() == null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                showCodeView();
                // An empty code means failure, and payCodeError, if present, carries the message
                // and the suggested action.
                if (TextUtils.isEmpty(payCode)) {
                    handleCodeResult(payCodeError);
                    return;
                }
                if (paymentChangeRequest) {
                    StatService.onEvent("Bsaoc_erweima");
                }
                setRefreshState(true);
                codeText.setText(ScanCodeUrlParser.formatCode(payCode));
                barcodeView.setCode(payCode);
                qrCodeView.setCode(payCode);
                // Promoting only here, after a success, means a failed switch leaves the old
                // method selected and keeps pendingPayment for the next attempt.
                if (pendingPayment != null) {
                    selectedPayment = pendingPayment;
                    pendingPayment = null;
                }
                updatePaymentInfo();
            }
        }, pendingPayment == null ? selectedPayment : pendingPayment);
    }

    /**
     * Network absence is checked first, so a missing connection shows a toast even when error data
     * is present. Without error data and with a connection, the failure is reported as a timeout.
     */
    private void handleCodeResult(PayCodeResultModel.Data payCodeError) {
        if (!isAdded()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.no_network);
        } else if (payCodeError != null) {
            selectPaymentError(payCodeError);
        } else {
            ToastUtils2.show(R.string.overtime_network);
        }
    }

    /**
     * With no selection the icon URL and title are empty. Glide then shows the default bank icon
     * placeholder, and the name is blank.
     */
    private void updatePaymentInfo() {
        if (!isAdded()) {
            return;
        }
        String imgUrl = "";
        String title = "";
        if (selectedPayment != null) {
            imgUrl = selectedPayment.getImgUrl();
            title = selectedPayment.getTitle();
        }
        Glide.with(getActivity()).load(imgUrl).placeholder(R.drawable.card_bank_icon_default).into(payIcon);
        payNameText.setText(title);
    }

    /**
     * Shows the refreshed label and icon, then after one second calls itself with false to restore
     * the normal refresh label. The icon is forced to a 16dp square and placed left of the text.
     */
    public void setRefreshState(boolean refreshed) {
        if (getHost() == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int drawableWidth = getResources().getDimensionPixelSize(R.dimen.dp_16);
        refreshText.setText(refreshed ? R.string.galvalio_card_code_refresh_done : R.string.galvalio_card_code_refresh);
        Drawable topDrawable;
        if (refreshed) {
            topDrawable = getResources().getDrawable(R.drawable.ic_qr_refresh_complete);
        } else {
            topDrawable = getResources().getDrawable(R.drawable.ic_qr_refresh);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, drawableWidth, drawableWidth);
        }
        refreshText.setCompoundDrawables(topDrawable, null, null, null);
        if (refreshed) {
            // Posted on the view, so it runs on the UI thread. The host checks at the top skip the
            // update if the activity has gone by then.
            refreshText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRefreshState(false);
                }
            }, 1000L);
        }
    }

    /**
     * Reads the system-wide brightness setting and returns -1 if the setting does not exist.
     */
    public int readBrightness() {
        int brightness = -1;
        try {
            brightness = Settings.System.getInt(getActivity().getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return brightness;
    }

    private void setBrightness(int brightness) {
        try {
            Window window = getActivity().getWindow();
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            // -1 交还给系统亮度，其余按 0~255 换算，最低取 1
            if (brightness == -1)
                params.screenBrightness = -1;
            else
                params.screenBrightness = (float) (brightness > 0 ? brightness : 1) / 255F;
            // Example: 255 gives 1.0 and 128 gives about 0.5, while 0 is raised to 1, giving about
            // 0.004, so the window never goes fully dark.
            window.setAttributes(params);
            // Also writes the system setting. Any exception from this method is caught and
            // printed, so a brightness change never propagates an error to the lifecycle
            // callbacks.
            Settings.System.putInt(getActivity().getContentResolver(), "screen_brightness", brightness);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A refresh tap fetches a new code and restarts the periodic timer only when allowRefresh
        // lets it through.
        if (id == R.id.tv_refresh) {
            if(allowRefresh()) {
                refreshCode();
                refreshTimer.start();
            }
        } else if (id == R.id.barcode_view) {
            toggleBarCodeSnapshot(true);
        } else if (id == R.id.qrcode_view) {
            toggleQrSnapshot();
        } else if (v == overlayLayout) {
            if (barCodeSnapshotView.getVisibility() == View.VISIBLE) {
                toggleBarCodeSnapshot(false);
            } else {
                hideSnapshots();
            }
        } else if (id == R.id.ll_payType) {
            if (paymentSelectListener != null && allowPayTypeClick()) {
                paymentSelectListener.onPaymentSelected(selectedPayment);
            }
        }

    }

    // 距上次有效点击超过间隔时才返回 true
    private boolean allowRefresh() {
        // Example with the default 2000 ms: the last accepted tap was at 10000. A tap at 11500 is
        // rejected and lastClickTime stays 10000; a tap at 12100 is accepted and becomes the new
        // reference.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickIntervalMillis) {
            lastClickTime = currentTime;
        }

        // The values are equal only when the field was just updated, so rejected taps do not
        // extend the waiting period.
        return lastClickTime == currentTime;
    }

    private boolean allowPayTypeClick() {
        long current = System.currentTimeMillis();
        // Uses a quarter of the interval, 500 ms by default, and otherwise follows the same
        // pattern as allowRefresh.
        if ((current - lastSwitchTime) > (clickIntervalMillis / 4)) {
            lastSwitchTime = current;
        }
        return lastSwitchTime == current;
    }

    /**
     * A method from the arguments is shown directly. Otherwise the method list is fetched and one
     * method is chosen by PaymentCodeManager.filterPayment. An empty list closes the activity, and
     * an error shows the server message, or a default text when the response is null.
     */
    private void loadPaymentInfo() {
        if (selectedPayment != null) {
            updatePaymentInfo();
        } else {
            showLoadingView();
            CodePayOrderRequest req = new CodePayOrderRequest();
            req.setDataCallback(new DataCallback<GalvalioPayOrderModel>() {

                @Override
                public void onDataCallback(GalvalioPayOrderModel response) {
                    if (isAdded()) {
                        dismissLoadingView();
                        if (response == null || !ResponseUtils.isSuccess(response.getStatus())) {
                            ToastUtils2.show(response == null ? getResources().getString(R.string.galvalio_b2c_payment_null)
                                    : response.getMessage());
                        } else {
                            List<GalvalioPayOrderModel.Data> datas = response.getData();
                            if (datas == null || datas.isEmpty()) {
                                getActivity().finish();
                                return;
                            }
                            // filterPayment is called once, on the full list, as soon as any
                            // non-null element is found. A list holding only nulls leaves nothing
                            // selected.
                            for (GalvalioPayOrderModel.Data data : response.getData()) {
                                if (data != null) {
                                    selectedPayment = PaymentCodeManager.filterPayment(response.getData());
                                    updatePaymentInfo();
                                    break;
                                }
                            }
                        }
                    }
                }
            });
            req.execute();
        }
    }

    /**
     * Called by the status poller. The left button finishes the activity; the right one, labelled
     * continue pay, stops the poller. Both buttons dismiss the dialog.
     */
    @Override
    public void showPollFinishDialog() {
        final NobackCommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.scan_poll_finish_tips))
                .setLeftText(ResourceUtils.getString(R.string.no_thanks))
                .setRightText(ResourceUtils.getString(R.string.continue_pay))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View view) {
                        int id = view.getId();
                        if (id == R.id.tv_left_common_dialog) {
                            getActivity().finish();
                        } else if (id == R.id.tv_right_common_dialog) {
                            statusPoller.stop();
                        }

                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.setCentered(false);
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    @Override
    public void showPollOverDialog(String message) {
        // Single-button notice; confirming only dismisses it.
        final CommonSingleBtnDialog dialog = new CommonSingleBtnDialog();
        dialog.setDescription(ResourceUtils.getString(R.string.scan_poll_over_tips))
                .setRightText(ResourceUtils.getString(R.string.confirm))
                .setListener(new DialogClickListener() {
                    @Override
                    public void onDialogButtonClick(View view) {
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.showD(getActivity().getSupportFragmentManager());
    }

    /**
     * Ignored when no code is shown yet or an overlay animation is still running. The drawing
     * cache of the barcode row is rebuilt on each call so the snapshot matches the current code,
     * and the hide path also requires this capture to succeed.
     */
    private void toggleBarCodeSnapshot(boolean show) {
        if (TextUtils.isEmpty(codeText.getText()) || !animator.isAnimationIdle(overlayLayout)) {
            return;
        }

        barCodeLayout.destroyDrawingCache();
        barCodeLayout.setDrawingCacheEnabled(true);
        barCodeLayout.buildDrawingCache(true);

        Bitmap copy = barCodeLayout.getDrawingCache(true);
        if (copy != null && !copy.isRecycled()) {
            if (show) {
                barCodeSnapshotView.setImageBitmap(copy);
                animator.showBarCodeSnapshot();
            } else {
                animator.hideBarCodeSnapshot();
            }
        }
    }

    /**
     * Requires the QR view to hold a BitmapDrawable whose bitmap is not recycled, a shown code and
     * an idle overlay. The image is redrawn into a new bitmap, so the snapshot holds its own copy.
     */
    private void toggleQrSnapshot() {
        if (isDrawableEmpty(qrCodeView.getDrawable()) || TextUtils.isEmpty(codeText.getText())
                || !animator.isAnimationIdle(overlayLayout)) {
            return;
        }

        Drawable currentQrDrawable = qrCodeView.getDrawable();
        if (currentQrDrawable != null) {
            Bitmap bitmap = drawableToBitmap(currentQrDrawable);
            if (bitmap != null) {
                qrSnapshotView.setImageDrawable(new BitmapDrawable(null, bitmap));
                animator.showQrSnapshot();
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap. A non-opaque drawable gets
     * ARGB_8888 to keep transparency, and an opaque one gets the smaller RGB_565.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Only starts the shrink and fade animations; the overlay and QR snapshot are hidden by the
     * end listener of the shrink animation.
     */
    private void hideSnapshots() {
        if (animator.isAnimationIdle(overlayLayout)) {
            animator.hideQrSnapshot();
        }
    }

    /**
     * Anything other than a BitmapDrawable with a live bitmap counts as empty, so toggleQrSnapshot
     * does nothing until the QR view holds such a bitmap.
     */
    private boolean isDrawableEmpty(Drawable drawable) {
        return drawable == null || !(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null || ((BitmapDrawable) drawable).getBitmap().isRecycled();
    }

    /**
     * Each resume fetches a fresh code, sets full brightness, and starts the refresh timer and
     * payment-status polling.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCode();
        setBrightness(255);
        refreshTimer.start();
        statusPoller.start();
    }

    @Override
    public void onPause() {
        // Reverses onResume: restores the saved brightness, stops the timer and cancels polling.
        super.onPause();
        setBrightness(originalBrightness);
        refreshTimer.stop();
        statusPoller.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after release so that a refreshRunnable still pending does not start the
        // timer again.
        RepeatingTimer.release(refreshTimer);
        refreshTimer = null;
        statusPoller.release();
    }

    /**
     * Switches method only if the new card ID is non-empty and differs, ignoring case, from the
     * current one. With nothing selected the current ID is empty, so any non-empty ID counts as a
     * change. The new method waits in pendingPayment until requestCode receives its code.
     */
    public void selectPayment(GalvalioPayOrderModel.Data paymentSelected) {
        String currentCardId = selectedPayment == null ? "" : selectedPayment.getCardId();
        if (paymentSelected != null && !TextUtils.isEmpty(paymentSelected.getCardId())) {
            boolean changed = !currentCardId.equalsIgnoreCase(paymentSelected.getCardId());
            if (changed) {
                pendingPayment = paymentSelected;
                requestCode(true);
                refreshTimer.start();
            }
        }
    }

    /**
     * Timer task: fetches a new code, then starts the timer again unless the fragment is detached
     * or the timer has been released.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshCode();
            if (!isAdded() || refreshTimer == null) {
                return;
            }
            refreshTimer.start();
        }
    };

    @Override
    public void openProtocol(String protocolUrl) {
        PayServiceImpl.getInstance().getH5Navigator(getActivity()).setUrl("https://agreement.example/app/qrpay-notice.html").open();
    }

    public void setPaymentSelectListener(PaymentSelectListener paymentSelectListener) {
        this.paymentSelectListener = paymentSelectListener;
    }

    /**
     * Runs the snapshot show and hide effects: a fade of the white overlay, a scale or resource
     * animation on the snapshot, and a status bar colour change. The animations are built once on
     * first use and reused, and isAnimationIdle on the overlay gates new taps.
     */
    public class CodeSwitchAnimator {

        private AlphaAnimation overlayFadeIn;
        private AlphaAnimation overlayFadeOut;
        private ScaleAnimation qrScaleIn;
        private ScaleAnimation qrScaleOut;
        private Animation barCodeAnimation;
        /**
         * Screen positions are cached once both coordinates are positive; a zero or negative value
         * means they are read again on the next call.
         */
        private int[] qrLocation = new int[2];
        private int[] barCodeLocation = new int[2];

        /**
         * Fills qrLocation from the QR view's screen position unless both coordinates are already
         * positive.
         */
        private void updateBarCodeLocation() {
            if (qrLocation == null
                    || (qrLocation[0] <= 0 || qrLocation[1] <= 0)) {
                qrCodeView.getLocationOnScreen(qrLocation);
            }
        }

        /**
         * Fills barCodeLocation from the barcode row's screen position unless both coordinates are
         * already positive.
         */
        private void updateQrLocation() {
            if (barCodeLocation == null
                    || (barCodeLocation[0] <= 0 || barCodeLocation[1] <= 0)) {
                barCodeLayout.getLocationOnScreen(barCodeLocation);
            }
        }

        /**
         * Moves the QR snapshot by left and top margins to the QR view's screen position so it
         * appears exactly over it. The margins are reset only when the top value differs.
         */
        private void placeQrSnapshot() {
            updateBarCodeLocation();
            initAnimations();
            if (((ViewGroup.MarginLayoutParams) qrSnapshotView.getLayoutParams()).topMargin != qrLocation[1]) {
                ((ViewGroup.MarginLayoutParams) qrSnapshotView.getLayoutParams()).setMargins(qrLocation[0], qrLocation[1], 0, 0);
                qrSnapshotView.requestLayout();
            }
        }

        /**
         * Places the barcode snapshot over the barcode row the same way, using barCodeLocation.
         */
        private void placeBarCodeSnapshot() {
            updateQrLocation();
            initAnimations();
            if (((ViewGroup.MarginLayoutParams) barCodeSnapshotView.getLayoutParams()).topMargin != barCodeLocation[1]) {
                ((ViewGroup.MarginLayoutParams) barCodeSnapshotView.getLayoutParams()).setMargins(barCodeLocation[0],
                        barCodeLocation[1], 0, 0);
            }
        }

        /**
         * fillAfter keeps each final frame, so after an animation ends the snapshot stays enlarged
         * and the overlay stays opaque.
         */
        private void initAnimations() {
            if (qrScaleIn == null) {
                qrScaleIn = createScaleAnimation(true);
            }
            if (qrScaleOut == null) {
                qrScaleOut = createScaleAnimation(false);
            }
            if (overlayFadeIn == null) {
                overlayFadeIn = createAlphaAnimation(false);
            }
            if (overlayFadeOut == null) {
                overlayFadeOut = createAlphaAnimation(true);
            }
            if (barCodeAnimation == null) {
                barCodeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bar_code_view_animation);
                barCodeAnimation.setFillAfter(true);
                barCodeAnimation.setDuration(500L);
            }
        }

        private void showBarCodeSnapshot() {
            placeBarCodeSnapshot();
            initAnimations();
            overlayLayout.setVisibility(View.VISIBLE);
            barCodeSnapshotView.setVisibility(View.VISIBLE);
            overlayLayout.startAnimation(overlayFadeIn);
            barCodeSnapshotView.startAnimation(barCodeAnimation);
            animateStatusBar(false);
        }

        /**
         * Hides the barcode snapshot at once: it cancels and clears the running animations before
         * hiding both views, then returns the status bar colour.
         */
        private void hideBarCodeSnapshot() {
            barCodeSnapshotView.getAnimation().cancel();
            overlayLayout.getAnimation().cancel();
            barCodeSnapshotView.clearAnimation();
            overlayLayout.clearAnimation();
            barCodeSnapshotView.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.GONE);
            animateStatusBar(true);
        }

        private void showQrSnapshot() {
            placeQrSnapshot();
            initAnimations();
            animateStatusBar(false);
            overlayLayout.setVisibility(View.VISIBLE);
            qrSnapshotView.setVisibility(View.VISIBLE);
            overlayLayout.startAnimation(overlayFadeIn);
            qrSnapshotView.startAnimation(qrScaleIn);
        }

        /**
         * The views stay visible here; the end listener of qrScaleOut hides them after 500 ms.
         */
        private void hideQrSnapshot() {
            placeQrSnapshot();
            initAnimations();
            animateStatusBar(true);
            overlayLayout.startAnimation(overlayFadeOut);
            qrSnapshotView.startAnimation(qrScaleOut);
        }

        /**
         * From API 21, animates the status bar over 500 ms between the payment background colour
         * and white. false goes to white as the overlay appears, and true goes back to the
         * background colour as the overlay leaves.
         */
        private void animateStatusBar(final boolean bgIn) {
            if (Build.VERSION.SDK_INT >= 21) {
                int coloryellow = getResources().getColor(R.color.feifanpay_payment_background);
                // ArgbEvaluator blends each colour channel separately; interpolating the packed
                // int directly would pass through unrelated colours.
                ValueAnimator colorAnimator = ValueAnimator.ofInt(new int[] { bgIn ? Color.WHITE : coloryellow, bgIn ? coloryellow : Color.WHITE});
                colorAnimator.setDuration(500L);
                colorAnimator.setEvaluator(new ArgbEvaluator());
                colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @SuppressLint({ "InlinedApi", "NewApi" })
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animator can outlive the fragment, so every frame checks that the
                        // fragment is still added before touching the window.
                        if (Build.VERSION.SDK_INT >= 21 && isAdded()) {
                            getActivity().getWindow().setStatusBarColor((Integer) animation.getAnimatedValue());
                        }
                    }
                });
                colorAnimator.start();
            }
        }

        /**
         * Grow runs from 1 to 1.3 and shrink from 1.3 to 1, both around the view's centre. When a
         * shrink ends, the animations are cleared and the snapshot and overlay are hidden.
         */
        private ScaleAnimation createScaleAnimation(final boolean grow) {
            float inFactor = grow ? 1f : 1.3f;
            float outFactor = grow ? 1.3f : 1f;
            ScaleAnimation scaleAnimation = new ScaleAnimation(inFactor, outFactor, inFactor, outFactor, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(500L);
            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (!grow) {
                        qrSnapshotView.clearAnimation();
                        overlayLayout.clearAnimation();
                        qrSnapshotView.setVisibility(View.GONE);
                        overlayLayout.setVisibility(View.GONE);
                    }
                }
            });
            return scaleAnimation;
        }

        /**
         * Fade-out runs alpha from 1 to 0 and fade-in from 0 to 1, both over 500 ms, keeping the
         * last frame.
         */
        private AlphaAnimation createAlphaAnimation(final boolean fadeOut) {
            float alphaIn = fadeOut ? 1f : 0f;
            final float alphaOut = fadeOut ? 0f : 1f;
            AlphaAnimation alphaAnimation = new AlphaAnimation(alphaIn, alphaOut);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setDuration(500L);
            return alphaAnimation;
        }

        /**
         * A null view, a view with no attached animation, or one whose animation has ended counts
         * as idle. The hasEnded check is needed because fillAfter animations stay attached after
         * they finish.
         */
        boolean isAnimationIdle(View view) {
            return view == null || view.getAnimation() == null || view.getAnimation().hasEnded();
        }
    }
}
