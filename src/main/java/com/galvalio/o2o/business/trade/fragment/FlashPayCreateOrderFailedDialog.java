/*
 * Dialog that reports a failed flash-pay order and passes its OK button click to a listener set by
 * the caller. The message can be given before or after the views exist. init applies a message
 * stored earlier, and setMessage updates the view once it is bound. onKeyBack returns true, and
 * touches outside do not cancel the dialog.
 */
package com.galvalio.o2o.business.trade.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.widget.Button;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;

public class FlashPayCreateOrderFailedDialog extends AbsDialogFragment implements View.OnClickListener{

    private DialogClickListener listener;
    private Button okButton;
    private TextView failDesView;
    private String message;

    @Override
    protected int getLayout() {
        return R.layout.flash_pay_create_order_fail_dialog;
    }

    @Override
    protected void init(Bundle bundleArgument, View contentView) {
        okButton = (Button) contentView.findViewById(R.id.ok);
        failDesView = (TextView) contentView.findViewById(R.id.shake_fail_des);

        okButton.setOnClickListener(this);

        // Shows a message that setMessage stored before the view was bound.
        setTextIfNotEmpty(failDesView, message);
    }

    private void setTextIfNotEmpty(TextView textView, String text) {
        // An empty text keeps the layout's default description. A view that is not yet bound is
        // skipped.
        if (!TextUtils.isEmpty(text) && textView != null) {
            textView.setText(text);
        }
    }

    @Override
    protected String getDialogTag() {
        // The class name is the tag, so every instance of this dialog shares one tag.
        return getClass().getName();
    }

    @Override
    protected boolean onKeyBack() {
        return true;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onClick(View v) {
        handleClick(this, v, null);
    }

    /**
     * Does nothing when no listener is set; otherwise the clicked view is passed on as it is.
     */
    static final void handleClick(FlashPayCreateOrderFailedDialog dialog, View v, JoinPoint joinPoint) {
        if (dialog.listener != null) {
            dialog.listener.onDialogButtonClick(v);
        }
    }

    /**
     * Returns the dialog so that set-up calls can be chained.
     */
    public FlashPayCreateOrderFailedDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setMessage(String message){
        this.message = message;
        // Before init the view is still null, so the text is only stored here and applied later.
        setTextIfNotEmpty(failDesView,this.message);
    }
}
