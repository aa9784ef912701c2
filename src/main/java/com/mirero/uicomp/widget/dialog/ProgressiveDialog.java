package com.mirero.uicomp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirero.uicomp.R;

/**
 * Non-cancelable-by-outside-touch loading dialog: a spinning progress bar with an optional
 * message beside it.
 */
public class ProgressiveDialog extends Dialog {

    private final TextView mMessageView;

    public ProgressiveDialog(Context context) {
        super(context, R.style.ProgressiveDialog);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mMessageView = new TextView(context);
        mMessageView.setPadding(padding, 0, 0, 0);
        mMessageView.setVisibility(View.GONE);
        layout.addView(mMessageView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getText(resId));
    }

    public void setMessage(CharSequence message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
