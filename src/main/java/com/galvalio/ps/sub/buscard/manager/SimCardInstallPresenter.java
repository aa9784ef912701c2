/*
 * Runs the SIM setup flow for a SimFlowListener. startSimFlow checks in order that NFC is on and
 * the service app is installed; only then does it start SimCardServiceManager with
 * progressListener. A failed check leads to a dialog. Installing downloads an APK with cancellable
 * progress, and a failed download offers a retry. The manager reports through progressListener,
 * which ends in callback.onSuccess, or in error dialogs that end with onCancel or a fresh
 * startSimFlow. Progress is shown only when the host is a SimCardAsyncProgressActivity.
 * lastErrorCode lasts across attempts, so the same error twice in a row gets no retry.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.DialogFragment;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.activity.SimCardAsyncProgressActivity;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.util.ApkDownloader;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

/**
 * SIM电信卡加载 的流程处理类
 * 
 * 步骤:
 * 1. 检测到有电信SIM卡，提示用户安装服务端
 * 2. 点击安装后，切换到异步处理Loading框，去安装服务端apk,安装完成，启动异步安装进度提示框
 * 3. 安装apk后，通过SDK加载电信卡可办理的应用
 * 4. 异步安装进度提示框结束后，获取到电信卡可办理的应用，进公交卡充值界面
 */
@NBSInstrumented
public class SimCardInstallPresenter extends BusCardBasePresenter {

    /**
     * onSuccess fires after the service manager finishes loading; onCancel fires whenever the user
     * declines or a dialog ends the flow.
     */
    public interface SimFlowListener {
        void onSuccess();

        void onCancel();
    }

    /**
     * May be null; every call site checks it before use.
     */
    private SimFlowListener callback;

    /**
     * 记录上次错误码
     */
    private String lastErrorCode = null;

    public SimCardInstallPresenter(FragmentHost host, SimFlowListener callback) {
        super(host);
        this.callback = callback;
    }

    public void startSimFlow() {
        // The order matters: NFC first, then the install check, and only then loading. A failed
        // check shows a dialog and takes no further step.
        if (!NfcUtils.isEnabled(getContext())) {
            // 检查NFC设置
            showNfcPrompt();
        } else if (!isSimInstalled()) {
            // 检查Sim服务，安装apk
            showInstallDialog();
        } else {
            // 加载卡片
            setProgressMessage(getString4(R.string.sim_bus_card_load_data));
            // Text and progress are reset to 0 before showing, so a retried flow starts from zero.
            updateProgress(0);
            showProgress();

            // The manager gets progressListener for its results. Cancelling the progress view only
            // reports onCancel to the caller.
            SimCardServiceManager.getInstance().init(progressListener);
            setProgressListener(new SimCardProgressLoadingView.CancelListener() {
                @Override
                public void onCancel() {
                    // 取消加载进度框，直接退出电信卡流程
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        }
    }

    /**
     * SIM卡服务端已经安装到手机
     */
    private boolean isSimInstalled() {
        // Whether the service app is installed is decided by SimCardUtil.isTelecomAppInstalled.
        return SimCardUtil.isTelecomAppInstalled(getContext());
    }

    // **********************************************************************
    //
    // 异步加载进度框
    //
    // **********************************************************************

    private void showProgress() {
        // Like the other progress helpers below, this acts only when the host is a
        // SimCardAsyncProgressActivity; with any other host these calls do nothing.
        if (this.activity instanceof SimCardAsyncProgressActivity) {
            // 显示加载框
            ((SimCardAsyncProgressActivity) this.activity).dismissProgress();
        }
    }

    private void hideProgress() {
        if (this.activity instanceof SimCardAsyncProgressActivity) {
            // 取消加载进度
            ((SimCardAsyncProgressActivity) this.activity).resetProgress();
        }
    }

    private void updateProgress(int current) {
        if (this.activity instanceof SimCardAsyncProgressActivity) {
            // 更新加载进度
            ((SimCardAsyncProgressActivity) this.activity).setProgress(current);
        }
    }

    /**
     * Overrides the base hook so that cancelability goes to the progress activity.
     */
    @Override
    protected void setLoadingCancelable(boolean cancelable) {
        if (this.activity instanceof SimCardAsyncProgressActivity) {
            // 设置加载框是否可取消
            ((SimCardAsyncProgressActivity) this.activity).setCancelable(cancelable);
        }
    }

    private void setProgressMessage(String message) {
        if (this.activity instanceof SimCardAsyncProgressActivity) {
            // 更新加载提示文字
            ((SimCardAsyncProgressActivity) this.activity).setLoadingText(message);
        }
    }

    private void setProgressListener(SimCardProgressLoadingView.CancelListener listener) {
        if (this.activity instanceof SimCardAsyncProgressActivity) {
            ((SimCardAsyncProgressActivity) this.activity).setCancelListener(listener);
        }
    }

    // **********************************************************************
    //
    // 内存中的对话框
    //
    // **********************************************************************

    /**
     * 未开启NFC，弹出此窗口提醒用户开启NFC
     */
    private void showNfcPrompt() {
        // A single-button prompt that cannot be cancelled by back or by touching outside. Its
        // dismiss listener reports onCancel, so closing it ends the flow.
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setContent(getString4(R.string.sure_to_nfc));
        dialog.setLeftButtonText(getString4(R.string.i_know));
        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment fragment, int which) {
                fragment.dismiss();
            }
        });
        dialog.setDialogDismissListener(new AbsDialogFragment.DialogDismissListener() {
            @Override
            public void onDismiss3() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.setCanCancelOutSide(false);
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 安装服务端应用
     */
    private void showInstallDialog() {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setLeftButtonText(getString4(R.string.sim_bus_card_install_later));
        dialog.setRightButtonText(getString4(R.string.sim_bus_card_install_now));
        dialog.setContent(getString4(R.string.sim_bus_card_install_tip));
        // Not cancellable, so the user must pick one of the buttons.
        dialog.setCancelable(false);
        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment fragment, int which) {
                fragment.dismiss();
                // The dialog is dismissed first. BUTTON_POSITIVE logs the "later" event and
                // reports onCancel, while BUTTON_NEGATIVE logs the "install" event and starts the
                // download.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        EventRecordReporter.logEventName("PTC_SIM_POPUP_LATER");
                        if (callback != null) {
                            // 取消安装
                            callback.onCancel();
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // 立即安装
                        EventRecordReporter.logEventName("PTC_SIM_POPUP_INSTALL");
                        downloadAndInstallApk();
                        break;
                }
            }
        });
        dialog.show(getFragmentManager(), getClass().getSimpleName());
    }

    // **********************************************************************
    //
    // 下载apk
    //
    // **********************************************************************

    private void downloadAndInstallApk() {
        final ApkDownloader downloader = new ApkDownloader(new ApkDownloader.DownloadCallback() {
            @Override
            public void onProgress(long current, long total) {
                // The percentage is computed in float before the cast, e.g. 512 of 2048 bytes
                // gives 25.
                updateProgress((int) (current * 100.0f / total));
            }

            @Override
            public void onDownloaded(File apkFile) {
                hideProgress();
                // After the download, progress is hidden and the system is asked to install the
                // file.
                PermissionUtils.installApk(getContext(), apkFile);
            }

            @Override
            public void onError(String message) {
                hideProgress();
                showRetryDialog();
            }
        });

        // Download progress is cancellable. Cancelling stops the downloader and shows the install
        // dialog again, so the user can choose again.
        setLoadingCancelable(true);
        setProgressMessage(getString4(R.string.sim_bus_card_downloading));
        showProgress();
        setProgressListener(new SimCardProgressLoadingView.CancelListener() {
            @Override
            public void onCancel() {
                downloader.cancelDownload();
                // 取消安装apk，重新弹出立即安装apk的对话框
                showInstallDialog();
            }
        });
        String[] urls = {"https://203.0.113.32:9001/apkp/apk/openNFC_beta.apk"};
        // A downloader that is an AsyncTask runs through the instrumentation helper; otherwise
        // execute is called directly with the same one-entry URL array.
        if (!(downloader instanceof AsyncTask)) {
            downloader.execute(urls);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) downloader, urls);
        }
        // The waiting-page event is logged after the download has been started.
        EventRecordReporter.logEventName("PTC_SIM_WAITPAGE_SW");
    }

    /**
     * 弹出失败重试对话框
     */
    private void showRetryDialog() {
        // Same layout as the install dialog: BUTTON_POSITIVE ends with onCancel, and
        // BUTTON_NEGATIVE restarts the download from scratch.
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setLeftButtonText(getString4(R.string.sim_bus_card_cancel));
        dialog.setRightButtonText(getString4(R.string.sim_bus_card_retry));
        dialog.setContent(getString4(R.string.sim_bus_card_retry_tip));
        dialog.setCancelable(false);
        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment fragment, int which) {
                fragment.dismiss();
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        if (callback != null) {
                            callback.onCancel();
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        downloadAndInstallApk();
                        break;
                }
            }
        });
        dialog.show(getFragmentManager(), getClass().getSimpleName());
    }

    /*
     * 更新进度回调
     */
    private SimCardServiceManager.SimCardListener progressListener = new SimCardServiceManager.SimCardListener() {
        @Override
        public void onFinished() {
            // Results that arrive after the host activity is null or finishing are dropped without
            // hiding progress or calling back.
            if (activity == null || getActivity().isFinishing()) {
                return;
            }

            hideProgress();
            // simReady is set before the caller is told about success.
            simReady = true;
            if (callback != null) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError(String errorCode, String message) {
            if (activity == null || getActivity().isFinishing()) {
                return;
            }

            hideProgress();
            // Error codes "0300" and "0301" only hide progress: no dialog and no callback follow.
            if ("0300".equals(errorCode) || "0301".equals(errorCode)) {
                return;
            }
            
            // Code "2000" shows the manager's own message with one button that reports onCancel.
            // All other codes go to showErrorDialog.
            if("2000".equals(errorCode)){
                CitizenCardCommonDialog dlg = new CitizenCardCommonDialog();
                dlg.setLeftButtonText(getString4(R.string.i_know));
                dlg.setContent(message);
                dlg.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {

                    @Override
                    public void onClick(DialogFragment fragment, int which) {
                        fragment.dismiss();
                        if(callback != null){
                            callback.onCancel();
                        }
                    }
                });
                dlg.show(getFragmentManager(), this.getClass().getSimpleName());
            }else{
                showErrorDialog(errorCode);
            }
        }

        @Override
        public void onStep(int current, int total) {
            // current * 100 / total is integer division before the float conversion, e.g. step 1
            // of 3 gives 100 / 3 = 33. A total of 0 throws ArithmeticException.
            float progress = current * 100 / total;
            updateProgress((int) progress);
        }
    };

    /**
     * Repeating the previous code, or a code that isn't retryable, gets one button that reports
     * onCancel. Otherwise there are two buttons: BUTTON_NEGATIVE reruns startSimFlow and
     * BUTTON_POSITIVE cancels. For example, "0002" first offers a retry; if the retry fails with
     * "0002" again, only the single button is shown.
     */
    private void showErrorDialog(String errorCode) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.show(getFragmentManager(), this.getClass().getSimpleName());

        // SDK加载过程异常，弹出错误信息框
        if (lastErrorCode != null && lastErrorCode.equals(errorCode) || !isRetryableError(errorCode)) {
            // 错误码相同、或无需重试的错误类型，均提示“我知道了”按钮
            dialog.setLeftButtonText(getString4(R.string.i_know));
            dialog.setContent(getErrorMessage(errorCode, false));
            dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(DialogFragment fragment, int which) {
                    fragment.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            });
        } else {
            // 错误码不同，去重新加载数据
            dialog.setLeftButtonText(getString4(R.string.sim_bus_card_retry_later));
            dialog.setRightButtonText(getString4(R.string.sim_bus_card_retry_now));
            dialog.setContent(getErrorMessage(errorCode, true));
            dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(DialogFragment fragment, int which) {
                    fragment.dismiss();
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            if (callback != null) {
                                callback.onCancel();
                            }
                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            startSimFlow();
                            break;
                    }
                }
            });
        }
        // The code is remembered after every dialog and is not reset on success. So only an error
        // equal to the immediately preceding one loses the retry option.
        lastErrorCode = errorCode;
    }

    /**
     * 判断错误类型是否可重试
     */
    private boolean isRetryableError(String errorCode) {
        // Only "0000", "0001" and "2000" are not retryable; any other code, null included, is.
        return !("0000".equals(errorCode) || "0001".equals(errorCode) || "2000".equals(errorCode));
    }

    /**
     * "0001", "0000" and "2000" map to fixed messages. Any other code joins the load-failed text
     * with the retry tip when retryAgain is true, and with the try-later text when it is false.
     */
    private String getErrorMessage(String errorCode, boolean retryAgain) {
        if ("0001".equals(errorCode)) {
            return getString4(R.string.sim_bus_card_sim_not_support);
        } else if ("0000".equals(errorCode)) {
            return getString4(R.string.sim_bus_card_load_data_failed);
        }else if ("2000".equals(errorCode)) {
            return getString4(R.string.activate_fail);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(getString4(R.string.sim_bus_card_load_data_failed));
            builder.append(retryAgain ? getString4(R.string.sim_bus_card_retry_tip2) : getString4(R.string.sim_bus_card_please_retry_later));
            return builder.toString();
        }
    }

    private boolean simReady = false;// SIM卡是否加载完成
}
