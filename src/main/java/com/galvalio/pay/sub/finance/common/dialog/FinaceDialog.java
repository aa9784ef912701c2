package com.galvalio.pay.sub.finance.common.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.galvalio.pay.R;

/**
 * Tip dialog of the finance pages: a message, a close button and a confirm button. Confirm
 * dismisses the dialog, then calls the listener.
 */
public class FinaceDialog extends DialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private static final String ARG_CONTENT = "content";

    /** Read by ConfirmClickListener; may be null. */
    OnConfirmListener confirmListener;

    public static FinaceDialog newInstance(String content, OnConfirmListener listener) {
        FinaceDialog dialog = new FinaceDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT, content);
        dialog.setArguments(args);
        dialog.confirmListener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.finace_dialog, container, false);
        TextView content = (TextView) view.findViewById(R.id.finace_dialog_content);
        if (getArguments() != null) {
            content.setText(getArguments().getString(ARG_CONTENT));
        }
        view.findViewById(R.id.finace_dialog_close).setOnClickListener(new DismissClickListener(this));
        view.findViewById(R.id.finace_dialog_confirm).setOnClickListener(new ConfirmClickListener(this));
        return view;
    }
}
