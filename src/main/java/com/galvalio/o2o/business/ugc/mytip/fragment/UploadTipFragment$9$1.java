/*
 * Handles the buttons of the delete-cover confirmation: the right button clears uploadedPicUrl to
 * an empty string and hides the cover, and either button then closes the dialog if it is still
 * showing.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.view.View;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;

class UploadTipFragment$9$1 implements DialogClickListener {

    final UploadTipFragment$9 outer;
    final CommonTwoBtnDialog dialog;

    UploadTipFragment$9$1(UploadTipFragment$9 outer, CommonTwoBtnDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onDialogButtonClick(View v) {
        switch(v.getId()){
            case R.id.tv_right_common_dialog:
                // The submit validator treats an empty string the same as null, so after this the
                // form asks for a cover again.
                this.outer.fragment.uploadedPicUrl = "";
                this.outer.fragment.clearImage();
                break;
        }
        if(this.dialog.isShowing()) {
            this.dialog.dismissAllowingStateLoss();
        }
    }
}
