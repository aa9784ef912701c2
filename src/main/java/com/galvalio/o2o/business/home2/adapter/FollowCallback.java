/*
 * Handles the server's answer to a follow request sent by FollowClickListener. On success it posts
 * refresh events; on failure it toasts the server's message.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.text.TextUtils;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class FollowCallback extends DataCallback {
    /**
     * Must not be null, because a successful result reads listener.followAdapter.
     */
    final FollowClickListener listener;

    FollowCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataCallback(Object data) {
        // Non-ClickFollowResultModel data throws ClassCastException, and null data is ignored.
        handleResult((ClickFollowResultModel) data);
    }

    public void handleResult(ClickFollowResultModel newModel) {
        if (newModel == null) {
            return;
        }
        // Only rows from the followed-users list, where followAdapter is set, also post the
        // follow-list event. An empty failure message shows nothing.
        if (ResponseUtils.isSuccess(newModel.getStatus())) {
            EventBus.getInstance().post("refreshData", true);
            // A follow from a row of the followed-users list also tells the follow list to reload.
            if (listener.followAdapter != null) {
                EventBus.getInstance().post("follow_list_follow_state_changed_event", "");
            }
        } else if (!TextUtils.isEmpty(newModel.getMessage())) {
            ToastUtils2.showToast(newModel.getMessage());
        }
    }
}
