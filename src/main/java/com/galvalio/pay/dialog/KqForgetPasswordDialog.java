package com.galvalio.pay.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Button;

import com.galvalio.pay.R;

/**
 * Tells how to find the lost login password of the bound payment account; its only button closes
 * it.
 */
public class KqForgetPasswordDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.kq_find_password)
                .setPositiveButton(R.string.known, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button gets its listener once the dialog is shown.
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                button.setOnClickListener(new KqForgetPasswordDialogClickListener(this));
            }
        }
    }
}
