/*
 * Shows a success dialog built from dialog_upload_store_image_success, whose confirm button runs a
 * listener supplied by the caller. setConfirmListener must be called before init runs, because
 * init hands the listener to the button only once.
 */
package com.galvalio.o2o.business.ugc.storeimage.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.o2o.R;

public class UploadStoreImageSucuessDialog extends AbsDialogFragment {
    private TextView confirmButton;

    private View.OnClickListener confirmListener;

    @Override
    protected int getLayout() {
        return R.layout.dialog_upload_store_image_success;
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        confirmButton = (TextView) rootView.findViewById(R.id.dialog_confirm_btn);
        // A listener that is still null here leaves the button with no click handler.
        confirmButton.setOnClickListener(confirmListener);
    }

    @Override
    protected String getDialogTag() {
        return "PublishActivitySucuessDialog";
    }

    /**
     * The false values returned here and from getCanCancelOutSide are read by AbsDialogFragment
     * for back-key and outside-touch handling.
     */
    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return false;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

}
