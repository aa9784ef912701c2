/*
 * Checks that Bluetooth is supported and turned on, guiding the user through dialogs, and ends by
 * calling ConnectListener.onBluetoothReady or onBluetoothDeclined. checkBluetooth works out a
 * result string in a callable and dispatches on it: unsupported and off each show a dialog, while
 * ready calls the listener at once. When Bluetooth is off, choosing to enable it runs
 * requestEnable, which asks the bus card service to turn it on and then polls until it reports
 * enabled. Only one dialog is held at a time, and each new one dismisses the previous. autoRetry
 * removes the decline button from the off dialog.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.support.v4.app.DialogFragment;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.framework.util.ConnectivityHelper;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.view.BtboxConnectLoadingView;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

public class ConnectTask extends BusCardBasePresenter {
    private ConnectListener listener;
    private CitizenCardCommonDialog dialog;
    /**
     * When true, the off dialog has only the enable button and every click calls requestEnable.
     */
    private boolean autoRetry;

    public ConnectTask(FragmentHost host, ConnectListener listener) {
        super(host);
        this.listener = listener;
    }

    public ConnectTask(FragmentHost host, ConnectListener listener, boolean autoRetry) {
        super(host);
        this.listener = listener;
        this.autoRetry = autoRetry;
    }

    public void checkBluetooth() {
        // Local final strings are compile-time constants, which lets the switch below use them as
        // case labels.
        final String resultSuccess = "result_success";
        final String resultNotSupport = "result_not_supported";
        final String resultNotOpen = "result_not_open";
        Observable.fromCallable(() -> {
            // Support is checked first, so an unsupported device never reaches the enabled check.
            if (!ConnectivityHelper.isSupported(getContext())) {
                return resultNotSupport;
            }

            if (!ConnectivityHelper.isEnabled()) {
                return resultNotOpen;
            }

            return resultSuccess;
        }).compose(RxSchedulers.<String>io_main()).subscribe(new SimpleObserver<String>() {
            @Override
            public void onNext(@NonNull String result) {
                switch (result) {
                    case resultNotSupport:
                        showNotSupportedDialog();
                        break;
                    case resultNotOpen:
                        showNotOpenDialog();
                        break;
                    case resultSuccess:
                        if (listener != null) {
                            listener.onBluetoothReady();
                        }
                    default:
                        break;
                }
            }

            @Override
            public void onError(@NonNull Throwable ex) {
                // Any error in the check shows the open-failed dialog.
                showErrorDialog();
            }
        });
    }

    private void requestEnable() {
        // The loading view is shown only if it isn't already up, so one already showing is reused.
        if (!activity.isLoadingViewShowing()) {
            activity.showLoadingView();
        }
        
        ServiceProvider.getBusCardService().enableBluetooth().subscribe(new SimpleObserver<Boolean>() {

            @Override
            public void onNext(@NonNull Boolean result) {
                if (activity.isViewActive() && activity.isLoadingViewShowing()) {
                    // A BtboxConnectLoadingView is left showing and any other loading view is
                    // dismissed; on error below, any loading view is dismissed.
                    if (!(activity.getLoadingView() instanceof BtboxConnectLoadingView)) {
                        activity.dismissLoadingView();
                    }
                }
                
                // When true, proceedWhenEnabled still confirms the adapter state before reporting
                // ready; false shows the open-failed dialog.
                if (result) {
                    proceedWhenEnabled();
                } else {
                    showOpenFailDialog();
                }
            }

            @Override
            public void onError(@NonNull Throwable ex) {
                if (activity.isViewActive() && activity.isLoadingViewShowing()) {
                    activity.dismissLoadingView();
                }
                showOpenFailDialog();
            }
        });
    }

    private void proceedWhenEnabled() {
        // Polls every 500 ms while ConnectivityHelper reports Bluetooth off, and calls
        // onBluetoothReady once it reports on.
        if (ConnectivityHelper.isEnabled()) {
            if (listener != null) {
                listener.onBluetoothReady();
            }
            return;
        }

        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                proceedWhenEnabled();
            }
        }, 500);
    }

    private boolean hasActivity() {
        // Each dialog method returns early without a live host activity, since showing needs its
        // fragment manager and class name.
        return activity != null && activity.getActivity() != null;
    }

    private void showNotSupportedDialog() {
        if (!hasActivity()) {
            return;
        }

        // The previous dialog is dismissed so that dialogs don't stack.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContent(getString(R.string.not_support_bluetooth_tips));
        dialog.setLeftButtonText(getString(R.string.i_know));
        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment fragment, int value) {
                // Only value -1 reports a decline and dismisses; any other value leaves this
                // dialog open.
                if (value == -1) {
                    if (listener != null) {
                        listener.onBluetoothDeclined();
                    }
                    fragment.dismiss();
                }
            }
        });
        dialog.show(getFragmentManager(), getActivity().getClass().getName());
    }

    private void showNotOpenDialog() {
        if (!hasActivity()) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        // The loading view is closed before this dialog appears.
        activity.dismissLoadingView();
        dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContent(getString(R.string.not_open_bluetooth_tips));
        // Without autoRetry a retry-later button is added; with autoRetry the dialog has only the
        // enable button.
        if (!autoRetry) {
            dialog.setLeftButtonText(getString(R.string.sim_bus_card_retry_later));
        }
        dialog.setRightButtonText(getString(R.string.open_bluetooth));

        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {

            @Override
            public void onClick(DialogFragment fragment, int value) {
                // With autoRetry false, value -1 reports a decline and any other value requests
                // enabling; the dialog is dismissed in every case.
                if (autoRetry) {
                    requestEnable();
                } else {
                    if (value == -1) {
                        if (listener != null) {
                            listener.onBluetoothDeclined();
                        }
                    } else {
                        requestEnable();
                    }
                }
                fragment.dismiss();
            }
        });
        dialog.show(getFragmentManager(), getActivity().getClass().getName());
    }

    private void showOpenFailDialog() {
        if (!hasActivity()) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        dialog.setContent(getString(R.string.open_fail_bluetooth_tips));
        dialog.setLeftButtonText(getString(R.string.i_know));

        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment fragment, int value) {
                // Value -1 reports a decline; any click dismisses the dialog.
                if (value == -1) {
                    if (listener != null) {
                        listener.onBluetoothDeclined();
                    }
                    
                }
                fragment.dismiss();
            }
        });
        dialog.show(getFragmentManager(), getActivity().getClass().getName());
    }
    
    private void showErrorDialog() {
        if (!hasActivity()) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);
        // Same content and button as showOpenFailDialog; used when the check itself throws.
        dialog.setContent(getString(R.string.open_fail_bluetooth_tips));
        dialog.setLeftButtonText(getString(R.string.i_know));

        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment fragment, int value) {
                if (value == -1) {
                    if (listener != null) {
                        listener.onBluetoothDeclined();
                    }

                }
                fragment.dismiss();
            }
        });
        dialog.show(getFragmentManager(), getActivity().getClass().getName());
    }

    /**
     * onBluetoothReady means Bluetooth is supported and on; onBluetoothDeclined comes from a
     * dialog button with value -1.
     */
    public interface ConnectListener {
        void onBluetoothReady();

        void onBluetoothDeclined();
    }
}
