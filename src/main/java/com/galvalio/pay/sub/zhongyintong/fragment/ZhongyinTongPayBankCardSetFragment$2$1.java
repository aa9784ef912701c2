/*
 * Receives the reply to the priority save request that the confirm listener sends. On success it
 * closes the screen with RESULT_OK; on failure it shows the server's message and the screen stays
 * open.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;

import com.galvalio.o2ocommon.base.http.StatusModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class ZhongyinTongPayBankCardSetFragment$2$1 extends DataCallback {
    final ZhongyinTongPayBankCardSetFragment$2 clickListener;
    ZhongyinTongPayBankCardSetFragment$2$1(ZhongyinTongPayBankCardSetFragment$2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDataCallback(Object obj) {
        // Any reply that is not a StatusModel fails this cast with a ClassCastException.
        handleSaveResponse((StatusModel) obj);
    }

    public void handleSaveResponse(StatusModel model) {
        // A reply that comes back after the fragment was detached is dropped whole, so no activity
        // call is made on a detached fragment.
        if (this.clickListener.fragment.isAdded()) {
           this.clickListener.fragment.dismissLoadingView();
            // A null model only dismisses the loading view, with no toast.
            if (model != null) {
                if (ResponseUtils.isSuccess(model.getStatus())) {
                    this.clickListener.fragment.getActivity().setResult(Activity.RESULT_OK);
                    this.clickListener.fragment.getActivity().finish();
                    return;
                }
                ToastUtils2.show(model.getMessage());
            }
        }
    }
}
