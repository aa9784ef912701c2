/*
 * Screen-sized dialog showing one message, with a confirm button that closes it through
 * ShowMessageDialogClickListener. The constructor sizes the window and sets the layout, then finds
 * the views and binds the listener. That order is required because findViewById only finds views
 * once setContentView has run.
 */
package com.galvalio.o2o.business.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;

public class ShowMessageDialog extends Dialog {
    private TextView messageView;
    private TextView confirmButton;

    public ShowMessageDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public ShowMessageDialog(Context context, int theme) {
        super(context, theme);
        // initViews depends on the content view set by initWindow, and bindListeners needs the
        // button found by initViews.
        initWindow(context);
        initViews();
        bindListeners();
    }

    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(layoutParams);
        layoutParams.dimAmount = 0.5f;
        // A touch outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.arsm_show_message_dialog);
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_message);
        confirmButton = (TextView) findViewById(R.id.tv_ok);
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(new ShowMessageDialogClickListener(this));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
