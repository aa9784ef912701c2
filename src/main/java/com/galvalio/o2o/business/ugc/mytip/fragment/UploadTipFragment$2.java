/*
 * Receives the publish request's result. On status 200 it shows the success dialog, whose confirm
 * button finishes the activity; otherwise it toasts the server message, or a network-error text
 * when no model arrived. Both this path and onFailCallback re-enable the submit button that
 * checkImagesAndSubmit disabled.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import com.galvalio.o2o.business.ugc.mytip.view.PublishActivitySucuessDialog;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class UploadTipFragment$2 extends DataCallback {
    final UploadTipFragment fragment;

    UploadTipFragment$2(UploadTipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataCallback(Object baseModel) {
        // The cast assumes the publish request delivers a BaseErrorModel.
        handlePublishResult((BaseErrorModel) baseModel);
    }

    public void handlePublishResult(BaseErrorModel data) {
        if (null != data && 200 == data.getStatus()) {
            PublishActivitySucuessDialog publishActivitySucuessDialog = new PublishActivitySucuessDialog();
            publishActivitySucuessDialog.setOnConfirmClickListener(new UploadTipFragment$2$1(this));
            publishActivitySucuessDialog.showD(this.fragment.getActivity().getSupportFragmentManager());
        } else {
            // The default network-error text is used only when data is null; a non-null model's
            // message is shown as given.
            String str = "网络异常";
            if (data != null) {
                str = data.getMessage();
            }
            ToastUtils2.show(str);
        }
        this.fragment.submitButton.setEnabled(true);
    }

    @Override
    public void onFailCallback(BaseErrorCode baseErrorCode) {
        super.onFailCallback(baseErrorCode);
        this.fragment.submitButton.setEnabled(true);
    }
}
