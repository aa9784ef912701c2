/*
 * Hosts a code scanner screen that swaps between a camera capture fragment (position 1) and a
 * plain-text result fragment (position 2) inside one activity, with static helpers to build the
 * launch intent and to open or close the screen. When the capture fragment decodes a code, the
 * callback set in onPostCreate sends the text to handleScanResult. That method tries, in order:
 * the catering shortcut, the QR router, a handler from the factory, the H5 host check, a
 * digits-only dialog and finally a deep link. Any exception falls back to showOpenUrlDialog, which
 * either asks whether to open an extracted URL or stores the text in scanResult and shows the
 * result fragment, which reads it back through ResultProvider.
 */
package com.galvalio.o2o.business.scancode;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.config.host.HostConfig;
import com.galvalio.basecore.util.StringUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.deprecated.app.BaseFragmentGroupActivity;
import com.galvalio.o2o.ffcommon.utils.DeepLinkRouter;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.scan.factory.ScanHandlerFactory;
import com.galvalio.o2ocommon.scan.handler.ScanResultHandler;
import com.galvalio.o2ocommon.scan.router.QrCodeRouter;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.systembar.tint.SystemBarManager;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.mirero.sliding.SlidingHelper;
import com.mirero.thememanager.ThemeManager;

/**
 * ScanCode Page
 */
public class ScanCode extends BaseFragmentGroupActivity implements View.OnClickListener,
        ScanCodeResultFragment.ResultProvider {

    /**title */
    private TextView titleView;
    /** back button */
    private ImageButton leftButton;
    /**
     * Text for the result fragment; set only by showOpenUrlDialog and read through getScanResult,
     * so it stays null until that fallback path runs.
     */
    private String scanResult;
    private SparseArray<String> cachedTexts;
    /**
     * Handler the factory built for the latest result the QR router did not process; may be null.
     */
    private ScanResultHandler resultHandler;

    /**
     * 用以启动本ScanCode界面
     */
    public static void startScanCode(Context context) {
        context.startActivity(createIntent(context));
    }

    public static void openScanner(Context context) {
        startScanCode(context);
    }

    /**
     * Opens the scanner for a result when the context is an activity.
     */
    public static void openScanner(Context context, int requestCode) {
        // startActivityForResult exists only on Activity, so any other context falls back to a
        // plain start and no result is delivered.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(createIntent(context), requestCode);
        } else {
            startScanCode(context);
        }
    }

    public static void closeScanner(Context context) {
        // Only finishes when the context is this screen itself; any other context is ignored.
        if (context instanceof ScanCode) {
            ((ScanCode) context).finish();
        }
    }

    /**
     * 获取ScanCode界面的Intent
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ScanCode.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scancode);

        setupTranslucentStatusBar();

        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_bar);
        // The title bar and the tinted status bar both use the theme's title color, so they match.
        titleLayout.setBackgroundColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));

        leftButton = (ImageButton) findViewById(R.id.title_bar_left_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        // Callers may pass a custom title under the "scanCode_title" extra; only a missing extra
        // gives the default string, while an empty string is shown as is.
        String title = getIntent().getStringExtra("scanCode_title");
        if (title == null) {
            titleView.setText(R.string.scancode_title);
        } else {
            titleView.setText(title);
        }
        cachedTexts = new SparseArray<String>();

        SlidingHelper.attach(this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void setupTranslucentStatusBar() {
        // SDK 19 is KITKAT, matching the TargetApi annotation; on older devices the window keeps
        // its default status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 创建状态栏的管理实例
            SystemBarManager tintManager = new SystemBarManager(this);

            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // 激活导航栏设置
            tintManager.setNavigationBarTintEnabled(true);

            tintManager.setTintColor(ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mCurrentPrimaryFragment comes from the base activity; the decode callback is wired only
        // if the capture fragment is current once creation has finished.
        Fragment primaryFragment = mCurrentPrimaryFragment;
        if (primaryFragment != null && primaryFragment instanceof CaptureFragment) {
            CaptureFragment captureFragment = (CaptureFragment) primaryFragment;
            captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {

                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    // The decoded bitmap is not used; catId -1 and an empty source are passed, and
                    // handleScanResult does not read either.
                    handleScanResult(result, -1, "");
                }

                // Failed decodes are ignored and the scanner is left as it is.
                @Override
                public void onAnalyzeFailed() {
                }
            });
        }
    }

    @Override
    protected Class<? extends Fragment> getPrimaryFragmentClass(int position) {
        // Only positions 1 and 2 exist; any other value throws, so every switchPrimaryFragment
        // call must use one of these two.
        switch (position) {
            case 1:
                return CaptureFragment.class;
            case 2:
                return ScanCodeResultFragment.class;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected Bundle getPrimaryFragmentArguments(int position) {
        // Neither fragment gets arguments; the result fragment reads its text through
        // ResultProvider instead.
        return new Bundle();
    }

    @Override
    protected int getPrimaryFragmentStubId(int position) {
        return R.id.fragment_stub;
    }

    @Override
    protected void showCaptureFragment() {
        switchPrimaryFragment(1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running screen always returns it to the capture fragment,
        // even if the result fragment is showing.
        switchPrimaryFragment(1);
    }

    public void handleScanResult(String result, long catId, String source) {
        // A null or empty result shows a toast and closes the screen without routing anything.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this.getApplicationContext(), R.string.scancode_no_result, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        try {
            // 餐饮扫码直接返回
            if (result.contains("catering")) {
                // Any result containing the substring "catering" anywhere just closes the screen,
                // before the router runs.
                finish();
            } else {
                // The QR router gets the first chance; when it returns true, nothing below runs.
                if (!QrCodeRouter.getInstance().getProcessor().process(this, result)) {
                    resultHandler = ScanHandlerFactory.getInstance().create(this, result);
                    // A null handler, or one whose handle() returns false, falls through to the
                    // built-in cases.
                    if (resultHandler != null && resultHandler.handle()) {
                        // 已由扫码处理器处理
                    } else {

                        if (isH5HostUrl(result)) {
                            H5Activity.start4(this, H5Pages.DEFAULT_URL.getUrl(result));

                        } else if (result != null && TextUtils.isDigitsOnly(result.replaceAll(" ", ""))) {
                            // Text made only of digits and spaces, for example "6901 2345",
                            // becomes "69012345" after the spaces are removed. It passes the
                            // check, so it is shown in a dialog instead of being opened.
                            showContinueDialog(result);
                        } else {
                            // Everything else goes to the deep link router with type 104, and its
                            // return value is not checked.
                            DeepLinkRouter.open(this, 104, result, null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the steps above is caught here and ends in the URL dialog with
            // deep link type 101.
            showOpenUrlDialog(result, 101);
        }
    }

    private static boolean isH5HostUrl(String result) {
        String h5Host = HostConfig.getH5Host();
        if (TextUtils.isEmpty(h5Host)) {
            return false;
        }
        Uri uri = Uri.parse(result.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        String expected = Uri.parse(h5Host.contains("://") ? h5Host : "http://" + h5Host).getHost();
        return expected != null && host.equalsIgnoreCase(expected);
    }

    private void showContinueDialog(String result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title_tip)).setMessage(result).setCancelable(false)
                .setPositiveButton(getString(R.string.scancode_continue), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing runs the dismiss listener below, which restarts the camera
                        // preview.
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    // Clicking an AlertDialog button also dismisses it, so cancel restarts the
                    // preview too.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Sends restart_preview to the capture fragment's handler so scanning
                        // resumes after the dialog closes; skipped when another fragment is
                        // current.
                        if (mCurrentPrimaryFragment instanceof CaptureFragment) {
                            Message message = new Message();
                            message.what = R.id.restart_preview;
                            ((CaptureFragment) mCurrentPrimaryFragment).getHandler().sendMessage(message);
                        }
                    }
                });
        // Because the dialog is not cancelable, only its two buttons close it.
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 扫码结果中含有链接时询问是否打开，否则显示结果页
     */
    private void showOpenUrlDialog(String result, final int deepLinkType) {
        // StringUtils.getUrl extracts a URL from the text; null sends the raw text to the result
        // fragment instead of a dialog.
        final String url = StringUtils.getUrl(result);
        if (url != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.dialog_title_tip))
                    .setMessage(getString(R.string.scancode_open_url_inquire, url))
                    .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // On OK, the URL is opened with the type passed in, which is 101 from
                            // handleScanResult. A false return shows a toast and launches this
                            // screen again through createIntent.
                            boolean result = DeepLinkRouter.open(ScanCode.this, deepLinkType, url, null);
                            if (!result) {
                                Toast.makeText(ScanCode.this, R.string.scancode_url_malformed, Toast.LENGTH_SHORT)
                                        .show();
                                startActivity(ScanCode.createIntent(getBaseContext()));
                            }
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(ScanCode.createIntent(getBaseContext()));
                        }
                    });
            builder.create().show();
        } else {
            // Must be stored before switching, because the result fragment reads it through
            // getScanResult when it builds its view.
            this.scanResult = result;
            switchPrimaryFragment(2);
        }
    }

    @Override
    public void onClick(View v) {
        // Each click is reported to the instrumentation tracer before it is handled.
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.title_bar_left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public String getScanResult() {
        return scanResult;
    }

    /**
     * Reports false for this screen to the base activity, as isBackEnabled does below.
     */
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
