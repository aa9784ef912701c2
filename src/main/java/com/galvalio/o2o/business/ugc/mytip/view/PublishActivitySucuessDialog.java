/*
 * A dialog fragment on AbsDialogFragment that inflates the publish-success layout and hooks the
 * caller's listener onto its confirm button when the base class calls init.
 */
package com.galvalio.o2o.business.ugc.mytip.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.R;

/**
 * 发布活动成功提示框
 */
public class PublishActivitySucuessDialog extends AbsDialogFragment {

    private TextView confirmButton;
    private  View.OnClickListener clickListener;

    @Override
    protected int getLayout() {
        return R.layout.dialog_publish_activity_success;
    }
    
    @Override
    protected void init(Bundle arguments, View v) {
        confirmButton = (TextView)v.findViewById(R.id.dialog_confirm_btn);
        // A null clickListener here leaves the button with no click handler.
        confirmButton.setOnClickListener(clickListener);
    }
    
    /**
     * Must be called before init runs, because init reads the field only once; a listener set
     * later never reaches the button.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        clickListener=listener;
    }
    
    @Override
    protected String getDialogTag() {
        return "PublishActivitySucuessDialog";
    }
    
    @Override
    protected boolean onKeyBack() {
        return false;
    }
    
    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

}
