/*
 * Full-screen confirmation dialog with a message, a cancel button and a confirm button. Cancel is
 * wired at construction to CancelClickListener, which dismisses the dialog. Confirm does nothing
 * until setConfirmListener supplies a handler, and nothing here dismisses the dialog on confirm.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.ps.R;
import com.mirero.base.utils.ScreenUtils;

public class DeleteAccountDialog extends Dialog {
    private TextView confirmView;
    private TextView cancelView;
    private TextView messageView;

    public DeleteAccountDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public DeleteAccountDialog(Context context, int theme) {
        super(context, theme);
        // initWindow sets the content view, so it must run before initViews looks up the buttons.
        initWindow(context);
        initViews();
        bindListeners();
    }

    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams lpParams = window.getAttributes();
        lpParams.width = ScreenUtils.getScreenWidth(context);
        lpParams.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lpParams);
        lpParams.dimAmount=0.5f;
        // Nothing in this class resets this, so tapping outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.life_payment_delete_account_dialog);
    }

    private void initViews() {
        confirmView = (TextView) findViewById(R.id.tv_ok);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        messageView = (TextView) findViewById(R.id.message_tv);
    }
    
    /**
     * Returns this so the call can be chained with show().
     */
    public DeleteAccountDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Replaces any earlier handler. The dialog stays open unless that handler dismisses it.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

}
