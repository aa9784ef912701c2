/*
 * Full-screen parking message dialog. The constructor sizes the window to the screen, inflates the
 * message layout, looks up the message and confirm views, and attaches the confirm handler, in
 * that order because the views exist only after setContentView. Touches outside the dialog do not
 * cancel it.
 */
package com.galvalio.o2o.business.parking.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.parking.R;
import com.mirero.base.utils.ScreenUtils;

/**
 * 描述    停车消息的Dialog
 */
public class MessageDialog extends Dialog {

    private TextView messageView;
    private TextView confirmView;

    public MessageDialog(Context context) {
        this(context, R.style.ParkingMessageDialog);
    }

    /**
     * The one-argument form passes the ParkingMessageDialog style; other themes can be given here.
     */
    public MessageDialog(Context context, int theme) {
        super(context, theme);

        configureWindow(context);
        bindViews();
        bindListeners();
    }

    private void configureWindow(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();

        // Width and height are the full screen size, so the dialog's layout covers the whole
        // display.
        attributes.width = ScreenUtils.getScreenWidth(context);
        attributes.height = ScreenUtils.getScreenHeight(context);

        dialogWindow.setAttributes(attributes);
        attributes.dimAmount = 0.5f;

        setCanceledOnTouchOutside(false);

        setContentView(R.layout.parking_message_dialog);
    }

    private void bindViews() {
        messageView = (TextView) findViewById(R.id.tv_message);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        //将34px换算为dp作为字号
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Utils.px2dip(getContext(), 34f));
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Utils.px2dip(getContext(), 34f));

    }

    private void bindListeners() {
        // The confirm view is the only one given a click handler, and the handler receives this
        // dialog.
        confirmView.setOnClickListener(new MessageDialogConfirmListener(this));
    }
}
