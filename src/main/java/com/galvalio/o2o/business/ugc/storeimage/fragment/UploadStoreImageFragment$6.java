/*
 * Handles the reply to the final publish request. Status 200 shows the success dialog, whose
 * confirm button closes the screen. Any other reply shows a toast with the server message, or
 * "网络异常" when the reply is null. In every case the submit button is enabled again.
 */
package com.galvalio.o2o.business.ugc.storeimage.fragment;

import com.galvalio.o2o.business.ugc.storeimage.view.UploadStoreImageSucuessDialog;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class UploadStoreImageFragment$6 extends DataCallback {

    UploadStoreImageFragment$6(UploadStoreImageFragment fragment) {
	this.fragment = fragment;
    }
	
    @Override
    public void onDataCallback(Object model) {
        // The model is cast to BaseErrorModel, so any other type throws ClassCastException here.
        handleResponse((BaseErrorModel) model);
    }

    public void handleResponse(BaseErrorModel response) {
        if (response != null && response.getStatus() == 200) {
            UploadStoreImageSucuessDialog dialog = new UploadStoreImageSucuessDialog();
            dialog.setConfirmListener(new UploadStoreImageFragment$6$1(this));
            dialog.showD(fragment.getActivity().getSupportFragmentManager());
        } else {
            ToastUtils2.showToast(response != null ? response.getMessage() : "网络异常");
        }
        // This runs after either branch, which ends the disabled state that the upload button's
        // handler started.
        fragment.submitText.setEnabled(true);
    }
    
	final UploadStoreImageFragment fragment;
}
