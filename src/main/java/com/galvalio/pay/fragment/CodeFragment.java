/*
 * Shows the user's payment code as text, as a CODE_128 barcode and as a QR code. The code is
 * reloaded on resume, on each run of the polling task and on a throttled refresh tap.
 * PayCodeManager returns the code through a callback, and loadPayCode pushes it into all three
 * views together. Tapping the barcode or the QR code enlarges it with an animation and hides the
 * other controls and the action bar; tapping the code background collapses it. While resumed,
 * brightness is forced to full and the scheduler and pay status tracker run; onPause restores
 * brightness and stops both, and onDestroy releases them.
 */
package com.galvalio.pay.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogButtonListener;
import com.galvalio.o2o.business.pay.poll.PollScheduler;
import com.galvalio.o2ocommon.base.navigation.NavigationHelper;
import com.galvalio.pay.R;
import com.galvalio.pay.manager.PayCodeManager;
import com.galvalio.pay.manager.PayStatusTracker;
import com.galvalio.pay.sub.main.dialog.NobackCommonTwoBtnDialog;
import com.galvalio.pay.interf.CodeFetchCallback;
import com.galvalio.pay.util.CodeFormatter;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.uuzuche.lib_zxing.widget.BarcodeView;
import com.uuzuche.lib_zxing.widget.QRCodeView;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.SystemUtil;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.thememanager.ThemeManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付条码（条形码，二维码）页面
 */
public class CodeFragment extends AsyncLoadFragment implements View.OnClickListener, PayStatusTracker.PayStatusListener {

    /**
     * Selects which animation startCodeAnimation loads and which view it toggles.
     */
    static enum AnimationType {
        BAR_CODE, QR_CODE
    }

    /**
     * The toggle methods expand one view only while the other flag is false, so at most one of
     * these two flags is true at a time.
     */
    private boolean barcodeExpanded = false;
    private boolean qrCodeExpanded = false;
    private LinearLayout refreshLayout;
    private LinearLayout barcodeLayout;
    private BarcodeView barcodeView;
    private QRCodeView qrCodeView;
    
    private Animation animation;
    private TextView codeText;
    private List<String> codeHistory;
    /**
     * Minimum gap in milliseconds between manual refreshes; refreshCode reloads only when more
     * than this has passed since lastRefreshTime.
     */
    private static long refreshIntervalMs = 2000;
    /**
     * Set when the fragment is constructed, so refresh taps within its first 2000 ms are ignored.
     */
    private long lastRefreshTime = System.currentTimeMillis();
    private PayStatusTracker payStatusTracker;
    private LinearLayout paymentTopLayout;
    private LinearLayout codeLayout;
    /**
     * The manager and tracker are set up here, before onResume uses them; the tracker is created
     * with this fragment, which implements PayStatusListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payCodeManager = PayCodeManager.getInstance();
        payStatusTracker = PayStatusTracker.create(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads a fresh code every time the page is resumed, not only when it is first shown.
        loadPayCode();
        // savedBrightness is -1 when the setting could not be read; brightness is then left
        // untouched here and in onPause.
        if(savedBrightness >= 0){
            setScreenBrightness(255);//强制使用最大的亮度
        }
        // pollScheduler is created in onInflated, so that must have run before the fragment
        // resumes.
        pollScheduler.start();
        payStatusTracker.start();
    }

    /**
     * Asks whether to keep paying: the left button finishes the host activity and the right one
     * resumes status tracking, and either way the dialog is dismissed if it is still showing.
     */
    @Override
    public void showPayFinishDialog() {
        final NobackCommonTwoBtnDialog dialog = new NobackCommonTwoBtnDialog();
        dialog.setContent(ResourceUtils.getString(R.string.scan_poll_finish_tips))
                .setLeftText(ResourceUtils.getString(R.string.no_thanks))
                .setRightText(ResourceUtils.getString(R.string.continue_pay))
                .setButtonListener(new DialogButtonListener() {

                    @Override
                    public void onButtonClick(View view) {
                        int id = view.getId();
                        if (id == R.id.tv_left_common_dialog) {
                            getActivity().finish();
                        } else if (id == R.id.tv_right_common_dialog) {
                            payStatusTracker.resume();
                        }
                        if (dialog.isShowing()) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }
                });
        dialog.show(getActivity().getSupportFragmentManager());

    }

    public void startCodeAnimation(AnimationType type) {
        switch (type) {
            case BAR_CODE:
                // The animation is loaded on every tap, even when the tap collapses the view;
                // collapsing clears the animation and does not run this one.
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bar_code_view_animation);
                toggleBarcodeView();

                break;
            case QR_CODE:
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.qr_code_view_animation);
                toggleQrCodeView();
                break;
        }
    }

    private void toggleQrCodeView(){
        if (qrCodeExpanded) {
            collapseQrCode();
        } else {
            // While the barcode is expanded, a tap on the QR code is ignored until the barcode is
            // collapsed.
            if(!barcodeExpanded) {
                expandQrCode();
            }
        }
    }
    private void expandQrCode() {
        qrCodeExpanded = true;
        // The barcode is made INVISIBLE, which keeps its layout space, whereas expandBarcode
        // removes the QR view with GONE; the collapse methods set both back to VISIBLE.
        barcodeLayout.setVisibility(View.INVISIBLE);
        refreshLayout.setVisibility(View.GONE);
        paymentTopLayout.setVisibility(View.GONE);
        setActionBarVisible(false);
        codeLayout.setBackgroundColor(Color.WHITE);
        qrCodeView.startAnimation(animation);
    }

    private void expandBarcode() {
        barcodeExpanded = true;
        refreshLayout.setVisibility(View.GONE);
        qrCodeView.setVisibility(View.GONE);
        paymentTopLayout.setVisibility(View.GONE);
        setActionBarVisible(false);
        codeLayout.setBackgroundColor(Color.WHITE);
        barcodeLayout.startAnimation(animation);
    }

    /**
     * Undoes expandBarcode; barcodeLayout's own visibility is not changed here because
     * expandBarcode never hides it.
     */
    public void collapseBarcode() {
            barcodeExpanded = false;
            barcodeLayout.clearAnimation();
            refreshLayout.setVisibility(View.VISIBLE);
            qrCodeView.setVisibility(View.VISIBLE);
            paymentTopLayout.setVisibility(View.VISIBLE);
            setActionBarVisible(true);
            // Restores the themed payment background, replacing the white set during expansion.
            codeLayout.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.feifanpay_payment_background));
    }

    public void collapseQrCode() {
        qrCodeExpanded = false;
        qrCodeView.clearAnimation();
        refreshLayout.setVisibility(View.VISIBLE);
        barcodeLayout.setVisibility(View.VISIBLE);
        paymentTopLayout.setVisibility(View.VISIBLE);
        setActionBarVisible(true);
        codeLayout.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.feifanpay_payment_background));
    }

    /**
     * Does nothing unless the host is an AppCompatActivity that has a support action bar.
     */
    void setActionBarVisible(boolean visible) {
        if(getActivity() instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if(activity.getSupportActionBar()!=null){
                if(visible){
                    activity.getSupportActionBar().show();
                }else{
                    activity.getSupportActionBar().hide();
                }
            }
        }
    }
    private void toggleBarcodeView() {
        if (barcodeExpanded) {
            collapseBarcode();
        } else {
            //if not expand qr code to expand bar code
            if(!qrCodeExpanded) {
                expandBarcode();
            }
        }
    }


    private PayCodeManager payCodeManager;
    private PollScheduler pollScheduler;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        // The polling task is given to the scheduler with a 60000 value; the scheduler is started
        // in onResume and stopped in onPause.
        pollScheduler = PollScheduler.create(pollingTask, 60000);
    }

    private View findView(int resId) {
        return mContentView.findViewById(resId);
    }

    private void initViews() {
        codeHistory = new ArrayList<>();
        codeText = (TextView) findView(R.id.tv_code);
        barcodeView = (BarcodeView) findView(R.id.barcode_view);
        qrCodeView = (QRCodeView) findView(R.id.qrcode_view);

        refreshLayout = (LinearLayout) findView(R.id.ll_refresh);
        refreshLayout.setOnClickListener(this);

        barcodeLayout = (LinearLayout) findView(R.id.layout_barcode_view);
        barcodeLayout.setOnClickListener(this);

        qrCodeView.setOnClickListener(this);

        codeLayout = (LinearLayout) findView(R.id.layout_code);
        codeLayout.setOnClickListener(this);


        paymentTopLayout = (LinearLayout) findView(R.id.ll_payment_top);

        scanHintText = (TextView) findView(R.id.tv_saoyisao);
        scanHintText.setOnClickListener(scanClickListener);
        // Must run after the views are found, because it resizes them through their layout params.
        adjustCodeSizes();
        // Brightness is captured while the views are built, before onResume raises it, and is the
        // value onPause writes back.
        savedBrightness = getScreenBrightness();
        codeLayout.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.feifanpay_payment_background));
    }

    private void adjustCodeSizes() {
        WindowManager wm = getActivity().getWindowManager();
        int deviceWidth = wm.getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams parent = (LinearLayout.LayoutParams) qrCodeView.getLayoutParams();
        // Integer division runs first, so a 1080 px wide display gives 1080/3 = 360, times 2 = 720
        // px; the QR code is square at that width.
        parent.width = deviceWidth / 3*2;
        parent.height = parent.width;
        qrCodeView.setLayoutParams(parent);
        LinearLayout.LayoutParams barCodeView = (LinearLayout.LayoutParams) barcodeView.getLayoutParams();
        barCodeView.width = deviceWidth / 3*2;
        // The barcode keeps a 3:1 ratio, for example 720 px wide and 240 px tall.
        barCodeView.height = barCodeView.width / 3;
        barcodeView.setLayoutParams(barCodeView);
        barcodeView.setBarcodeFormat(BarcodeView.Format.CODE_128);
        Bitmap centerBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.galvalio_card_icon_qr_code_icon);
        qrCodeView.setCenterLogoBitmap(centerBitmap);
        savedBrightness = SystemUtil.getSystemBrightness();
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.card_code_fragment;
    }

    private TextView scanHintText;

    private int savedBrightness = -1;

    @Override
    public void onPause() {
        super.onPause();
        // The saved value is written back both to the system setting and to the window, undoing
        // the forced maximum from onResume.
        if (savedBrightness >= 0) {
            SystemUtil.setSystemBrightness(getActivity(), savedBrightness);
            setScreenBrightness(savedBrightness);//显示时强制使用最大的亮度,取消时让系统恢复默认亮度
        }
        // Polling and status tracking pause while the page is hidden and restart in onResume.
        pollScheduler.stop();
        payStatusTracker.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has already stopped the scheduler; here it is cancelled and the reference
        // cleared.
        PollScheduler.cancel(pollScheduler);
        pollScheduler = null;
        payStatusTracker.release();
    }

    private Runnable pollingTask = new Runnable() {
        @Override
        public void run() {
            // Reloads the code, then starts the scheduler again for the next run.
            loadPayCode();
            pollScheduler.start();
        }
    };


    private void loadPayCode() {
        payCodeManager.fetchCode(new CodeFetchCallback() {

            @Override
            public void onCodeFetched(String code) {
                // A null or empty code counts as a failed load: the previous code stays on screen
                // and only a toast is shown.
                if (TextUtils.isEmpty(code)) {
                    showLoadError();
                } else {
                    // Only the displayed text is formatted; the barcode and QR views receive the
                    // raw code.
                    String prettyNumber = CodeFormatter.format(code);
                    codeText.setText(prettyNumber);
                    barcodeView.setCode(code);
                    qrCodeView.setCode(code);
                }
            }
        });
    }


    private View.OnClickListener scanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            // Opening the scanner also finishes the host activity, so this code page is closed.
            NavigationHelper.getInstance().getScanNavigator().openScan(getContext());
            getActivity().finish();
        }
    };

    private void showLoadError() {
        // The fetch callback may complete after the fragment has left its activity; in that case
        // the toast is skipped.
        if (isAdded()) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.show(R.string.no_network);
            } else {
                ToastUtils2.show(R.string.overtime_network);
            }
        }
    }

    public int getScreenBrightness() {
        int nowBrightnessValue = -1;
        android.content.ContentResolver resolver = getActivity().getContentResolver();
        try {
            // Returns the raw system value, or the initial -1 if SCREEN_BRIGHTNESS is not found.
            nowBrightnessValue = android.provider.Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }

    /**
     * 设置亮度
     */
    private void setScreenBrightness(int brightness) {
        try {
            android.content.ContentResolver resolver = getActivity().getContentResolver();
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window takes a 0–1 fraction, so 255 becomes 1.0 and 128 about 0.5.
            float f = brightness / 255.0f;
            layoutParams.screenBrightness = f;
            // The window is updated before the system setting is written, so if putInt throws, the
            // exception is logged and the window brightness still applies.
            window.setAttributes(layoutParams);
            android.provider.Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int id = v.getId();
        // Taps are routed by view id to refresh, barcode, QR code or the surrounding code layout.
        if (id == R.id.ll_refresh) {
            refreshCode();
        } else if (id == R.id.layout_barcode_view) {
            startCodeAnimation(AnimationType.BAR_CODE);
        } else if (id == R.id.qrcode_view) {
            startCodeAnimation(AnimationType.QR_CODE);
        } else if (id == R.id.layout_code) {
            toggleCodeViews();
        }
    }

    private void refreshCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with lastRefreshTime at 10000, a tap at 11500 (a gap of 1500) is ignored, and a
        // tap at 12001 reloads and becomes the new lastRefreshTime.
        if (currentTimeMillis - lastRefreshTime > refreshIntervalMs) {
            loadPayCode();
            lastRefreshTime = currentTimeMillis;
        }
    }

    private void toggleCodeViews() {
        // Tapping the background collapses whichever view is expanded; with neither expanded it
        // does nothing.
        if (qrCodeExpanded) {
            collapseQrCode();
        }
        if (barcodeExpanded) {
            collapseBarcode();
        }
    }


}
