/*
 * Decides how to open the SIM-based transit card feature. It checks for a SIM, NFC and a ready SIM
 * service, then loads applet data through the shared AppletLoader. The result either opens the
 * card detail page or shows an applet list. When the SIM service is not ready, it offers to
 * download and install a helper APK and runs the check again on the next onResume. Some load
 * failures likewise defer a retry to onResume through a flag. Error dialogs remember the last
 * error code, so the same failure twice in a row ends in a finish-only dialog instead of another
 * retry offer.
 */
package com.galvalio.pay.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.fragment.AppletListFragment;
import com.galvalio.pay.fragment.SimCardExceptionFragment;
import com.galvalio.pay.model.AppletInfo;
import com.galvalio.pay.model.AppsModel;
import com.galvalio.pay.model.SimCardJudgeModel;
import com.galvalio.pay.sub.card.activity.SimBusCardDetailActivity;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.util.AppletLoader;
import com.galvalio.pay.util.SimCardUtil;
import com.galvalio.pay.util.FileDownloadTask;
import com.galvalio.pay.util.DeviceSupportChecker;
import com.galvalio.pay.util.ApkInstaller;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.mirero.base.utils.CollectionUtils;

import java.io.File;

/**
 * SIM 卡判定页
 */
public class JudgeSimCardActivity extends SimCardAsyncProgressActivity {

    /**
     * log tag
     */
    public static final String TAG = JudgeSimCardActivity.class.getSimpleName();
    /**
     * 交通卡详情参数
     */
    private SimCardJudgeModel judgeModel;

    /**
     * 下一次 onResume 时是否需要重新检查
     */
    private boolean pendingRecheck = false;
    /**
     * 下一次 onResume 时是否需要重试
     */
    private boolean pendingRetry = false;
    /**
     * 上一个发生过的错误码
     */
    private String lastErrorCode = null;
    /**
     * 销毁时是否需要取消加载
     */
    private boolean listening = true;

    /**
     * 判定加载回调
     */
    AppletLoader.LoadCallback loadCallback = new AppletLoader.LoadCallback() {

        @Override
        public void onLoadSuccess(final AppsModel appsModel) {
            // Hides the progress view before routing the result. A recognised bus-card AID opens
            // the detail page; anything else, including an empty applet list, shows the list
            // fragment.
            dismissProgress();

            handleApplets(appsModel);
        }

        @Override
        public void onLoadFailure(String code, String msg) {
            dismissProgress();

            // Codes 0300 and 0301 show nothing now. They only set pendingRetry, so the next
            // onResume runs checkSimAndLoad again. Code 2000 shows the server message with one
            // button that finishes the page. Every other code goes to showErrorDialog, which
            // applies the repeat-error rule.
            if ("0300".equals(code) || "0301".equals(code)) {
                pendingRetry = true;
            } else if ("2000".equals(code)) {
                CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
                dialog.setLeftButtonText(getString(R.string.sim_bus_card_know));
                dialog.setContentText(msg);
                dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(DialogFragment dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
            } else {
                showErrorDialog(code);
            }
        }

        @Override
        public void onLoadProgress(int loaded, int max) {
            // Integer arithmetic truncates, so 1 loaded of 3 gives 33. max is the divisor, so the
            // loader has to report a non-zero max.
            updateProgress(loaded * 100 / max);
        }
    };

    /**
     * 处理加载到的 Applet 数据
     */
    private void handleApplets(AppsModel appsModel) {
        if (isBusCardApplet(appsModel)) {
            String aid = appsModel.getApplets().get(0).getAppletAID();
            // listening is cleared before finish, so onDestroy does not cancel the loader once the
            // flow has moved to the detail page. Only the first applet's AID is handed on.
            listening = false;
            SimBusCardDetailActivity.start(this, aid, judgeModel);
            finish();
        } else {
            showAppletList(appsModel);
        }
    }

    /**
     * 是否为北京或上海的交通卡
     */
    private boolean isBusCardApplet(AppsModel appsModel) {
        // Returns false for a null model or an empty applet list.
        if (appsModel == null || CollectionUtils.isEmpty(appsModel.getApplets())) {
            return false;
        }

        // Only the first applet is examined. It matches when its AID equals the Beijing or
        // Shanghai AID from BusCardFactory.City; a null AID never matches.
        final String aid = appsModel.getApplets().get(0).getAppletAID();
        if (aid != null && (aid.equals(BusCardFactory.City.BEIJING.getAid())
                || aid.equals(BusCardFactory.City.SHANGHAI.getAid()))) {
            return true;
        }

        return false;
    }

    /**
     * 显示 Applet 列表
     */
    private void showAppletList(AppsModel appsModel) {
        Bundle bundle = new Bundle();
        // The whole AppsModel travels to the list fragment as a serializable argument under
        // APPLETS_INFO. currentFragment is kept pointing at the fragment on screen.
        bundle.putSerializable("APPLETS_INFO", appsModel);
        currentFragment = (AppletListFragment) Fragment.instantiate(this, AppletListFragment.class.getName(), bundle);
        replaceFragment(currentFragment);
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.sim_bus_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // 取出传递过来的数据
        if (bundle != null) {
            // Without extras, judgeModel stays null and is passed on as null to the detail page.
            judgeModel = (SimCardJudgeModel) bundle.getSerializable("simCardJudgeModel");
        }
        // The first check runs straight from onCreate. onResume may run it again when a recheck or
        // retry flag is set.
        checkSimAndLoad();

    }


    /**
     * 检查 SIM 卡并加载 Applets 数据
     */
    private void checkSimAndLoad() {
        // Checks run in a fixed order and stop at the first failure. No SIM serial number shows
        // the exception fragment with the no-SIM text and icon, and NFC off shows the NFC prompt.
        // An unready SIM service offers the helper install, and loading starts only when all three
        // pass.
        if (TextUtils.isEmpty(SimCardUtil.getSimSerialNumber(this))) {
            Bundle bundle = new Bundle();
            bundle.putInt("error_tip_resource_id", R.string.sim_bus_card_no_sim);
            bundle.putInt("error_icon_resource_id", R.drawable.sim_card_no_sim_icon);

            currentFragment = (SimCardExceptionFragment) SimCardExceptionFragment.instantiate(this,
                    SimCardExceptionFragment.class.getName(), bundle);
            replaceFragment(currentFragment);
        } else if (!DeviceSupportChecker.isNfcEnabled(this)) {
            showNfcDialog();
        } else if (!isSimReady()) {//判断是否就绪
            showInstallDialog();
        } else {
            // 执行开始加载
            showProgress();
            setLoadingText(getString(R.string.sim_bus_card_load_data));
            // The bar is reset to 0 because the same progress view also shows download
            // percentages.
            updateProgress(0);
            AppletLoader.getInstance().load(getApplicationContext(), loadCallback);
            // Cancelling from the progress view closes the page. onDestroy then cancels the
            // loader, because listening is still true.
            setCancelListener(new SimCardProgressLoadingView.CancelListener() {
                @Override
                public void onCancel() {
                    // 点击进度取消键的响应
                    finish();
                }
            });
        }
    }

    /**
     * 是否已就绪
     */
    private boolean isSimReady() {
        return SimCardUtil.isSimServiceReady(this);
    }

    /**
     * 显示 NFC 开关提示
     */
    private void showNfcDialog() {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setContentText(getString(R.string.sure_to_nfc));
        dialog.setLeftButtonText(getString(R.string.sure_nfc));
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setOnDialogDismissListener(new AbsDialogFragment.OnDialogDismissListener() {

            @Override
            public void onDialogDismissed() {
                finish();
            }
        });
        // The dialog can be closed neither by back nor by an outside touch, so only its button
        // dismisses it. Every dismissal finishes the page through the dismiss listener.
        dialog.setCancelOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }


    @Override
    protected void onDestroy() {
        // The load is cancelled only while listening is true; handleApplets clears it before
        // handing over to the detail page. The flags are reset after super.onDestroy.
        if (listening) {
            AppletLoader.getInstance().cancel(this);
        }
        super.onDestroy();
        lastErrorCode = null;
        pendingRetry = false;
        pendingRecheck = false;
    }

    /**
     * 显示安装提示框
     */
    private void showInstallDialog() {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setLeftButtonText(getString(R.string.sim_bus_card_install_later));
        dialog.setRightButtonText(getString(R.string.sim_bus_card_install_now));

        dialog.setContentText(getString(R.string.sim_bus_card_install_tip));

        dialog.setCancelable(false);
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment dialog, int which) {
                dialog.dismiss();
                // Button code -2 starts the helper APK download and -1 finishes the page. Any
                // other value only closes the dialog.
                switch (which) {
                    case -2:
                        downloadNfcApp();

                        break;
                    case -1:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 下载安装包
     */
    private void downloadNfcApp() {
        final FileDownloadTask downloadTask = new FileDownloadTask(new FileDownloadTask.DownloadListener() {
            @Override
            public void onProgress(long count, long total) {
                // Float math comes before the int cast, so 512 of 2048 bytes gives 25.
                final int percent = (int) (count * 100.0f / total);
                updateProgress(percent);
            }

            @Override
            public void onSuccess(File file) {
                showProgress();
                // pendingRecheck is set before the installer opens, so returning to this page runs
                // the SIM service check again in onResume.
                pendingRecheck = true;
                ApkInstaller.install(JudgeSimCardActivity.this, file);
            }

            @Override
            public void onFailure(String error) {
                showProgress();
                showDownloadRetryDialog();
            }
        });
        // The progress view is cancelable during the download. Its cancel listener, set after the
        // task starts, stops the download and reopens the install prompt.
        progressView.setCancelable(true);
        progressView.setLoadingText(getString(R.string.sim_bus_card_downloading));
        progressView.show();
        String[] urls = {"https://203.0.113.10:9001/apkp/apk/openNFC_beta.apk"};
        // An AsyncTask download runs through the NBSAsyncTaskInstrumentation wrapper; any other
        // task type is executed directly with the same URL array.
        if (!(downloadTask instanceof AsyncTask)) {
            downloadTask.execute(urls);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) downloadTask, urls);
        }

        progressView.setCancelListener(new SimCardProgressLoadingView.CancelListener() {
            @Override
            public void onCancel() {
                downloadTask.cancelDownload();
                showInstallDialog();
            }
        });
    }

    /**
     * 显示下载失败的重试框
     */
    private void showDownloadRetryDialog() {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setLeftButtonText(getString(R.string.sim_bus_card_cancel));
        dialog.setRightButtonText(getString(R.string.sim_bus_card_retry));

        dialog.setContentText(getString(R.string.sim_bus_card_retry_tip));

        dialog.setCancelable(false);
        dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(DialogFragment dialog, int which) {
                dialog.dismiss();
                // Same mapping as the install prompt: -2 starts the download again from the
                // beginning and -1 finishes.
                switch (which) {
                    case -2:
                        downloadNfcApp();

                        break;
                    case -1:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // listening returns to true on every resume, so a page that comes back into view cancels
        // its loader on destroy again.
        listening = true;
        if (pendingRecheck) {
            // The flag is cleared before acting, so one install leads to one recheck. A ready
            // service reruns the full check; a service that is still not ready shows the install
            // prompt again.
            pendingRecheck = false;

            if (isSimReady()) {
                checkSimAndLoad();
            } else {
                showInstallDialog();
            }
        }
        // Set only by load failures 0300 and 0301; the whole check and load run again.
        if (pendingRetry) {
            pendingRetry = false;
            checkSimAndLoad();
        }
    }

    /**
     * 显示错误
     */
    private void showErrorDialog(final String code) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.show(getSupportFragmentManager(), getClass().getSimpleName());

        // && binds tighter than ||. The single finish button is used when this code equals the
        // previous one, or when the code is not retryable. Example: a first failure with a code
        // such as 0500 offers retry-later and retry-now; a second 0500 in a row gets the
        // finish-only dialog.
        if (lastErrorCode != null && lastErrorCode.equals(code) || !isRetryableError(code)) {
            dialog.setLeftButtonText(getString(R.string.sim_bus_card_know));

            dialog.setContentText(getErrorMessage(code, false));
            dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            dialog.setLeftButtonText(getString(R.string.sim_bus_card_retry_later));
            dialog.setRightButtonText(getString(R.string.sim_bus_card_retry_now));

            dialog.setContentText(getErrorMessage(code, true));
            dialog.setButtonClickListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(DialogFragment dialog, int which) {
                    dialog.dismiss();
                    switch (which) {
                        // -2 runs the whole check and load again, and -1 finishes.
                        case -2:
                            checkSimAndLoad();

                            break;
                        case -1:
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Stored after the dialog is built, so the comparison above always sees the previous
        // failure's code. onDestroy resets it.
        lastErrorCode = code;
    }

    /**
     * 错误是否允许用户重试
     */
    private boolean isRetryableError(String code) {
        // 0000, 0001 and 2000 are final. Every other code, including null, counts as retryable.
        return !"0000".equals(code) && !"0001".equals(code)
                && !"2000".equals(code);
    }

    /**
     * 得到错误描述
     */
    private String getErrorMessage(String code, boolean canRetry) {
        // Each of the three final codes maps to its own message. Any other code gets the generic
        // failure text plus a suffix: the retry hint when canRetry is true, or the try-later text
        // when false.
        if ("0001".equals(code)) {
            return getString(R.string.sim_bus_card_sim_not_support);
        } else if ("0000".equals(code)) {
            return getString(R.string.sim_bus_card_load_data_failed);
        } else if ("2000".equals(code)) {
            return getString(R.string.activate_fail);
        } else {
            return getString(R.string.sim_bus_card_load_data_failed)
                    + (canRetry ? getString(R.string.sim_bus_card_retry_tip2)
                    : getString(R.string.sim_bus_card_please_retry_later));
        }
    }
}
