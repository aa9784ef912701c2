/*
 * Shows a single message in a full-screen dialog with an OK button that closes it. The constructor
 * sets up the window and layout, then finds the two text views, then attaches the click handler. A
 * caller only creates the dialog, calls setMessage and shows it.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 显示消息Dialog
 */
public class MessageDialog extends Dialog {

    private TextView messageText;
    private TextView okText;

    public MessageDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }

    public MessageDialog(Context context, int theme) {
        super(context, theme);

        // setupWindow must run first because it calls setContentView, and findViewById in
        // bindViews finds nothing before the layout is set. bindListeners needs okText to be bound
        // already.
        setupWindow(context);
        bindViews();
        bindListeners();
    }

    private void setupWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = ScreenUtils.getScreenWidth(context);
        wmlp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(wmlp);
        // Outside touches do not close the dialog, so the OK button is the only on-screen way to
        // close it.
        wmlp.dimAmount = 0.5f;  //背景蒙层透明度
        setCanceledOnTouchOutside(false);   //点击 dialog 以外区域，不消失 dialog
        setContentView(R.layout.arsm_show_message_dialog);
    }

    private void bindViews() {
        messageText = (TextView) findViewById(R.id.tv_message);
        okText = (TextView) findViewById(R.id.tv_ok);
    }

    private void bindListeners() {
        okText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Can be called before or after show, because messageText is bound in the constructor.
     */
    public void setMessage(String message) {
        messageText.setText(message);
    }
}
