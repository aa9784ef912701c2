/*
 * Shows a dialog without a title whose single confirm area passes its click, together with the
 * dialog, to an optional listener. The listener is read when the click happens, so it can be set
 * or replaced after the dialog is shown. With no listener set, a click only reaches the trace
 * call. The dialog never closes itself, so the listener is where it gets dismissed.
 */
package com.galvalio.pay.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.pay.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhongyinTongNoTitleDialog extends AbsDialogFragment {

    public interface ButtonClickListener {

        public void onButtonClick(View view, ZhongyinTongNoTitleDialog dialog);
    }

    private LinearLayout sureView;

    private ButtonClickListener sureListener;

    @Override
    protected int getLayout() {
        return R.layout.zyt_no_title_dialog_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState, View androidView) {
        sureView = (LinearLayout) androidView.findViewById(R.id.zyt_dialog_sure);

        sureView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                if (ZhongyinTongNoTitleDialog.this.sureListener != null) {
                    ZhongyinTongNoTitleDialog.this.sureListener.onButtonClick(v, ZhongyinTongNoTitleDialog.this);
                }
            }
        });
    }

    @Override
    protected String getDialogTag() {
        return getClass().getName();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public ZhongyinTongNoTitleDialog setSureListener(ButtonClickListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

}
