package com.galvalio.location.indoormap.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Two-button prompt shown when a map page is left; the texts and the button handling come from
 * the host activity, which implements DialogBackListener.
 */
public class SimpleDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (getActivity() instanceof DialogBackListener) {
            DialogBackListener listener = (DialogBackListener) getActivity();
            builder.setNegativeButton(listener.getLeftButtonText(), new LeftClick(listener))
                    .setPositiveButton(listener.getRightButtonText(), new RightClick(listener));
        }
        return builder.create();
    }

    private static class LeftClick implements DialogInterface.OnClickListener {
        private final DialogBackListener listener;

        LeftClick(DialogBackListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onDismissBackDialog();
        }
    }

    private static class RightClick implements DialogInterface.OnClickListener {
        private final DialogBackListener listener;

        RightClick(DialogBackListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onFinishRequested();
        }
    }
}
