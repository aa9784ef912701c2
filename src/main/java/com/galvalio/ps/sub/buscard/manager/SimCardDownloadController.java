/*
 * Drives the steps that ready a SIM-based bus card: it checks NFC, authorizes through the shared
 * UnicomAuthManager, and queries a six-character operator code. From that code it either reports
 * success, registers the card, or downloads and installs a package. Progress and failures come
 * back through this class's OperatorStateListener and StatusCallback methods, which update a
 * loading view attached to the activity window or show dialogs. Every path ends in
 * SimCardCallback.onSuccess or onCancel, and error dialogs route their dismissal to onCancel
 * through cancelListener. startSimCardFlow is the entry point, and the last dialog shown is kept
 * in the dialog field.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.business.preference.RecommendPreferences;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.o2o.framework.util.PermissionUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.util.BusCardViews;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.config.ApkPaths;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.util.UnicomAuthManager;
import com.galvalio.ps.sub.buscard.util.WeakStatusListener;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.mirero.base.utils.FileUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class SimCardDownloadController extends BusCardBasePresenter implements UnicomAuthManager.OperatorStateListener, UnicomAuthManager.StatusCallback {
    /**
     * Receives the final result and may be null, so every call site checks it before calling
     * onSuccess or onCancel.
     */
    private SimCardCallback callback;
    /**
     * Holds the most recently shown dialog; each new dialog simply replaces the reference.
     */
    private CitizenCardCommonDialog dialog = null;
    private UnicomAuthManager simCardManager;
    /**
     * Both listeners are built from a WeakReference to this controller rather than from this
     * itself. They are created once, so the same objects are passed on every registration.
     */
    private WeakStatusListener stateListener;
    private SimRegisterListenerHolder registerListener;
    private SimCardProgressLoadingView loadingView;
    /**
     * Subscription of the latest operator-info query, reassigned on each requestOperatorInfo call.
     */
    private Disposable disposable;

    public SimCardDownloadController(FragmentHost fragmentHost, SimCardCallback callback) {
        super(fragmentHost);
        this.callback = callback;
        this.simCardManager = UnicomAuthManager.getInstance();
        this.stateListener = WeakStatusListener.of(new WeakReference<UnicomAuthManager.OperatorStateListener>(this));
        this.registerListener = SimRegisterListenerHolder.wrap(new WeakReference<UnicomAuthManager.StatusCallback>(this));
        // The loading view is attached to the activity's decor view, so getActivity() must already
        // be available when the controller is built. It starts hidden, and a user cancel on it is
        // forwarded to callback.onCancel.
        this.loadingView = SimCardProgressLoadingView.attachTo((ViewGroup) getActivity().getWindow().getDecorView());
        this.loadingView.setCancelable(true);
        this.loadingView.setCancelListener(new SimCardProgressLoadingView.CancelListener() {
            @Override
            public void onCancel() {
                if (SimCardDownloadController.this.callback != null) {
                    SimCardDownloadController.this.callback.onCancel();
                }
            }
        });
        this.loadingView.hide();
    }

    /**
     * Both steps are posted through ToastUtils2.runOnUiThread. The download progress view is
     * hidden, then the base presenter's loading is dropped before the download error dialog is
     * shown.
     */
    @Override
    public void onOperatorFailure(int i) {
        if (this.loadingView != null) {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.hide();
                }
            });
        }
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                dialog = createErrorDialog(R.string.sim_card_downloading_osa_error);
            }
        });
    }

    /**
     * Feeds download progress into the loading view. Only a value of exactly 100 records
     * downloadSuccess=true, hides the view and passes ApkPaths.apkPath to
     * PermissionUtils.requestPermission, the same call installBusCard makes when a finished file
     * is already present. Any other value only updates the text and progress.
     */
    @Override
    public void onOperatorCodeUpdate(int i) {
        this.loadingView.setLoadingText(getString4(R.string.sim_bus_card_downloading));
        this.loadingView.setProgress(i);
        if (i == 100) {
            RecommendPreferences.putBoolean(getContext(), "downloadSuccess", true);
            this.loadingView.hide();
            PermissionUtils.requestPermission(getContext(), ApkPaths.apkPath);
        }
    }

    /**
     * With NFC off, an error dialog is shown and nothing else is tried. Otherwise there are three
     * paths: if already authorized, it goes straight to the operator query; if the operator is
     * ready but not authorized, it shows loading and waits for the AuthCallback; in any other case
     * it asks the user to install the bus card.
     */
    public void startSimCardFlow() {
        if (!NfcUtils.isEnabled(getContext())) {
            this.hideLoading();
            this.dialog = this.createErrorDialog(R.string.sure_to_nfc);
            return;
        }

        if (this.simCardManager.isAuthorized()) {
            this.requestOperatorInfo("");
        } else if (this.simCardManager.isOperatorReady()) {
            this.showLoading();
            // onAuthSuccess ignores the client it receives, because requestOperatorInfo reads the
            // client back from simCardManager.
            this.simCardManager.setCallback(new UnicomAuthManager.AuthCallback() {
                @Override
                public void onAuthError(String s) {
                    hideLoading();
                    dialog = CitizenCardDialogs.showDialog(getActivity(), s, cancelListener);
                }

                @Override
                public void onAuthSuccess(cn.obdarix.service.sdk.TsmClient tsmClient) {
                    requestOperatorInfo("");
                }

            });
        } else {
            this.hideLoading();
            // The install prompt is not cancelable, so the user must pick a button. A value of -1
            // takes the later path and reports onCancel; any other value starts installBusCard and
            // dismisses the prompt.
            this.dialog = new CitizenCardCommonDialog();
            this.dialog.setCancelable(false);
            this.dialog.setContent(getString4(R.string.sim_bus_card_install_tip));
            this.dialog.setLeftButtonText(getString4(R.string.sim_bus_card_install_later));
            this.dialog.setRightButtonText(getString4(R.string.sim_bus_card_install_now));
            this.dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(DialogFragment dialogFragment, int i) {
                    if (i == -1) {
                        EventRecordReporter.logEventName("PTC_SIM_POPUP_LATER");
                        if (SimCardDownloadController.this.callback != null) {
                            SimCardDownloadController.this.callback.onCancel();
                        }
                    } else {
                        EventRecordReporter.logEventName("PTC_SIM_POPUP_INSTALL");
                        SimCardDownloadController.this.installBusCard();
                        dialogFragment.dismiss();
                    }
                }
            });
            this.dialog.show(getFragmentManager(), getActivity().getClass().getName());
        }
    }

    public interface SimCardCallback {
        void onSuccess();

        void onCancel();
    }

    /**
     * Synchronized on this controller; it only forwards to the manager's getOperatorClient.
     */
    public synchronized cn.obdarix.service.sdk.TsmClient getSimCard() {
        return this.simCardManager.getOperatorClient();
    }

    /**
     * Runs queryInfo(srcData) inside Observable.fromCallable, so any exception it throws arrives
     * in onError instead of escaping. RxSchedulers.io_main() supplies the scheduling. Both callers
     * pass an empty srcData.
     */
    private void requestOperatorInfo(final String srcData) {
        this.showLoading();
        this.disposable = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return simCardManager.getOperatorClient().queryInfo(srcData);
            }
        })
                .compose(RxSchedulers.<String>io_main())
                .subscribeWith(new SimpleObserver<String>() {
                    @Override
                    public void onNext(@NonNull String operatorCode) {
                        this.onOperatorCode(operatorCode);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        hideLoading();
                        dialog = createErrorDialog(R.string.operator_interface_error);
                    }

                    // Only a non-empty code of exactly six characters reaches checkOperatorCode,
                    // which reads indices 0 to 5 without checking length. A five-character reply
                    // or null ends in the operator interface error dialog.
                    public void onOperatorCode(@NonNull String operatorCode) {
                        if (TextUtils.isEmpty(operatorCode) || operatorCode.length() != 6) {
                            hideLoading();
                            dialog = createErrorDialog(R.string.operator_interface_error);
                        } else {
                            checkOperatorCode(operatorCode);
                        }
                    }

                });
    }

    /**
     * Reuses a downloaded package only when the file exists and downloadSuccess is true, so a file
     * whose download never reported 100 fails the flag test. Otherwise it subscribes stateListener
     * for progress and clears the flag first, so that only a later update of 100 can set it again,
     * then shows the loading view.
     */
    private void installBusCard() {
        if (FileUtils.exists(ApkPaths.apkPath) && RecommendPreferences.getBoolean(getContext(), "downloadSuccess", false)) {
            PermissionUtils.requestPermission(getContext(), ApkPaths.apkPath);
        } else {
            this.simCardManager.registerListener(this.stateListener);
            RecommendPreferences.putBoolean(getContext(), "downloadSuccess", false);
            this.loadingView.show();
        }
    }

    // Each of the six characters of the operator code is a "1"/other flag.
    private void checkOperatorCode(String operatorInfo) {
        // Decides from indices 0, 1, 4 and 5, checked in that order. If both 0 and 1 are "1", the
        // update prompt appears; if 4 is not "1", registration starts; if 5 is not "1", the
        // not-supported error appears; otherwise the result is success. For example, "110000"
        // stops at the update prompt, "000001" registers, and "000011" calls onSuccess.
        String mifIsupport = String.valueOf(operatorInfo.charAt(0));
        String osaSupoort = String.valueOf(operatorInfo.charAt(1));
        String mgbSupport = String.valueOf(operatorInfo.charAt(2));
        String mcbSupport = String.valueOf(operatorInfo.charAt(3));
        String simSupport = String.valueOf(operatorInfo.charAt(4));
        String simCardIssue = String.valueOf(operatorInfo.charAt(5));
        // Loading is hidden before any branch runs, so the registration branch continues without
        // it.
        hideLoading();

        if ("1".equals(osaSupoort) && "1".equals(mifIsupport)) {
            dialog = new CitizenCardCommonDialog();
            dialog.setCancelable(false);
            dialog.setContent(getString4(R.string.osa_need_update));
            dialog.setLeftButtonText(getString4(R.string.prompt_later));
            dialog.setRightButtonText(getString4(R.string.update_now));
            dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {

                @Override
                public void onClick(DialogFragment dialogFragment, int which) {
                    if (which == -1) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    } else {
                        dialogFragment.dismiss();
                        // Accepting the update starts the same download path as installBusCard's
                        // fresh-download branch, but leaves downloadSuccess as it is.
                        simCardManager.registerListener(stateListener);
                        loadingView.show();
                    }
                }
            });
            dialog.show(getFragmentManager(), getActivity().getClass().getName());
            return;
        }

        if (!"1".equals(simSupport)) {
            // registerListener was built from this controller as a StatusCallback, and onDataReady
            // is this class's StatusCallback method.
            this.simCardManager.getOperatorClient().register(this.registerListener);
            return;
        }

        if (!"1".equals(simCardIssue)) {
            this.dialog = createErrorDialog(R.string.sim_bus_card_sim_not_support);
        } else {
            if (this.callback != null) {
                this.callback.onSuccess();
            }
        }
    }

    /**
     * Only the value 1000 counts as success. Any other value shows the register-failed dialog, and
     * dismissing it reports onCancel.
     */
    @Override
    public void onDataReady(int i) {
        if (i == 1000) {
            if (this.callback != null) {
                this.callback.onSuccess();
            }
        } else {
            this.dialog = createErrorDialog(R.string.sim_bus_card_register_failed);
        }
    }

    /**
     * Shows the dialog through CitizenCardDialogs with cancelListener attached, so closing any
     * error dialog ends the flow with callback.onCancel.
     */
    private CitizenCardCommonDialog createErrorDialog(int i) {
        return CitizenCardDialogs.showDialog(getActivity(), i, this.cancelListener);
    }

    /**
     * Set as an instance field initializer, so it is assigned before the constructor body runs and
     * is non-null in every method.
     */
    private BusCardViews.Callback cancelListener = new BusCardViews.Callback() {
        @Override
        public void onDone() {
            if (SimCardDownloadController.this.callback != null) {
                SimCardDownloadController.this.callback.onCancel();
            }
        }
    };
}
