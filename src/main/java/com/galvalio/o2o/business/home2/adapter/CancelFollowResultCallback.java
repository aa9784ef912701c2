/*
 * Receives the reply to a fans-list unfollow request. On a success status it posts two EventBus
 * events, a data refresh and a follow-state change; otherwise it shows the server's message as a
 * toast.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.text.TextUtils;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

class CancelFollowResultCallback extends DataCallback {
    final CancelFollowClickListener clickListener;

    CancelFollowResultCallback(CancelFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDataCallback(Object data) {
        // The cast assumes the reply is a ClickFollowResultModel; any other type throws
        // ClassCastException.
        handleCancelResult((ClickFollowResultModel) data);
    }


    public void handleCancelResult(ClickFollowResultModel response) {
        // A null response, or a failure with an empty message, ends silently with no event and no
        // toast.
        if (response != null) {
            boolean isPass = ResponseUtils.isSuccess(response.getStatus());
            if (isPass) {
                EventBus.getInstance().post("refreshData", Boolean.valueOf(true));
                EventBus.getInstance().post("fans_list_follow_state_changed_event", "");
            } else if (!TextUtils.isEmpty(response.getMessage())) {
                com.mirero.base.utils.ToastUtils2.show(response.getMessage());
            }
        }
    }
}
