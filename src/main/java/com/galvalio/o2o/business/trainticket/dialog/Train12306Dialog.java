/*
 * Shows a bottom sheet with logout, switch-account and cancel buttons for a 12306 account. The
 * sheet is built once and kept in a field, so later onCreateDialog calls return the same dialog
 * with its handlers already attached. Each button first dismisses the fragment. Logout and switch
 * then call the matching AccountSwitchListener method.
 */
package com.galvalio.o2o.business.trainticket.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;

import com.galvalio.o2o.R;

public class Train12306Dialog extends AppCompatDialogFragment {

    public interface AccountSwitchListener {
        void onLogout();

        void onSwitchAccount();
    }

    /**
     * Must be set through setListener before logout or switch is tapped, because those handlers
     * call it without a null check.
     */
    AccountSwitchListener listener;
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This check stops repeat onCreateDialog calls from inflating the layout and attaching the
        // click handlers a second time.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(getActivity(), getTheme());
            bottomSheetDialog.setContentView(R.layout.train_12306_switch_dialog);
            View btnAccountLogout = bottomSheetDialog.findViewById(R.id.btnAccountLogout);
            View btnAccountSwitch = bottomSheetDialog.findViewById(R.id.btnAccountSwitch);
            View btnCancel = bottomSheetDialog.findViewById(R.id.btnCancel);
            btnAccountLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dismiss is requested before the callback runs, so the callback runs
                    // after the sheet has been asked to close.
                    Train12306Dialog.this.dismiss();
                    Train12306Dialog.this.listener.onLogout();
                }
            });
            btnAccountSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Train12306Dialog.this.dismiss();
                    Train12306Dialog.this.listener.onSwitchAccount();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Train12306Dialog.this.dismiss();
                }
            });
        }

        return bottomSheetDialog;
    }

    public void setListener(AccountSwitchListener listener) {
        this.listener = listener;
    }
}
