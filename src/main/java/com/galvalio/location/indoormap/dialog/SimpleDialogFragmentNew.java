package com.galvalio.location.indoormap.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Two-button prompt (cancel / settings), used as the "Bluetooth is off" dialog of the map pages.
 * The texts and the button handling come from the host activity, which implements either
 * SimpleDialogListener or BluetoothDialogListener.
 */
public class SimpleDialogFragmentNew extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (getActivity() instanceof SimpleDialogListener) {
            final SimpleDialogListener listener = (SimpleDialogListener) getActivity();
            setCancelable(listener.isCancelable());
            builder.setMessage(listener.getTitleText())
                    .setNegativeButton(listener.getCancelText(), new CancelClick(listener, null))
                    .setPositiveButton(listener.getSettingText(), new SettingClick(listener, null));
        } else if (getActivity() instanceof BluetoothDialogListener) {
            final BluetoothDialogListener listener = (BluetoothDialogListener) getActivity();
            builder.setMessage(listener.getTitleText())
                    .setNegativeButton(listener.getCancelText(), new CancelClick(null, listener))
                    .setPositiveButton(listener.getSettingsText(), new SettingClick(null, listener));
        }
        return builder.create();
    }

    private static class CancelClick implements DialogInterface.OnClickListener {
        private final SimpleDialogListener simpleListener;
        private final BluetoothDialogListener bluetoothListener;

        CancelClick(SimpleDialogListener simpleListener, BluetoothDialogListener bluetoothListener) {
            this.simpleListener = simpleListener;
            this.bluetoothListener = bluetoothListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (simpleListener != null) {
                simpleListener.onCancel();
            } else if (bluetoothListener != null) {
                bluetoothListener.onCancelClicked();
            }
        }
    }

    private static class SettingClick implements DialogInterface.OnClickListener {
        private final SimpleDialogListener simpleListener;
        private final BluetoothDialogListener bluetoothListener;

        SettingClick(SimpleDialogListener simpleListener, BluetoothDialogListener bluetoothListener) {
            this.simpleListener = simpleListener;
            this.bluetoothListener = bluetoothListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (simpleListener != null) {
                simpleListener.onSettingClick();
            } else if (bluetoothListener != null) {
                bluetoothListener.onSettingsClicked();
            }
        }
    }
}
