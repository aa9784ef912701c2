/*
 * Screen-sized dialog with cancel and save buttons. Cancel closes the dialog through
 * UserAssistantSaveQrcodeDialogClickListener. Save runs whatever listener the caller passes to
 * setSaveClickListener. The constructor sizes the window, sets the layout, finds the buttons and
 * binds cancel, and setContentView has to come first for the lookups to succeed.
 */
package com.galvalio.o2o.business.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;

public class UserAssistantSaveQrcodeDialog extends Dialog {
    private TextView cancelButton;
    private TextView saveButton;
    private Context context;

    public UserAssistantSaveQrcodeDialog(Context context) {
        super(context, R.style.SaveQrcodeDialogStyle);
        // initWindow stores the context and sets the content view that initViews searches, so it
        // must run first.
        initWindow(context);
        initViews();
        bindListeners();
    }

    private void initWindow(Context context) {
        this.context = context;
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth(this.context);
        layoutParams.height = ScreenUtils.getScreenHeight(this.context);
        window.setAttributes(layoutParams);
        layoutParams.dimAmount = 0.5f;
        // Touching outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_user_assistant_save_qrcode_dialog);
    }

    private void initViews() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        saveButton = (TextView) findViewById(R.id.tv_save);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(new UserAssistantSaveQrcodeDialogClickListener(this));
    }

    /**
     * Replaces any listener set before it. Save closes the dialog only if the given listener
     * dismisses it.
     */
    public void setSaveClickListener(View.OnClickListener listener) {
        saveButton.setOnClickListener(listener);
    }
}
