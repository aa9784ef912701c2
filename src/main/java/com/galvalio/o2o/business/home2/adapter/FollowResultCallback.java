/*
 * Handles the reply to a follow toggle from either a user row (FollowClickListener) or a topic
 * (TopicFollowClickListener). Each constructor sets one listener field and nulls the other, and
 * onDataCallback uses that to choose which model type to cast the data to. On success, events are
 * posted for listeners to refresh; on failure, the server message is shown as a toast.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.text.TextUtils;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

class FollowResultCallback extends DataCallback {
    final FollowClickListener clickListener;

    FollowResultCallback(FollowClickListener clickListener) {
        this.clickListener = clickListener;
        this.listener = null;
    }

    // The follow toggle of a topic (TopicFollowClickListener), answered with an EmptyResponseModel.
    final TopicFollowClickListener listener;

    FollowResultCallback(TopicFollowClickListener listener) {
        this.listener = listener;
        this.clickListener = null;
    }

    @Override
    public void onDataCallback(Object data) {
        // A topic reply is read as EmptyResponseModel and a user reply as ClickFollowResultModel;
        // a reply of the other type would throw ClassCastException.
        if (listener != null) {
            handleFollowResult((EmptyResponseModel) data);
            return;
        }
        handleFollowResult((ClickFollowResultModel) data);
    }

    /**
     * Unlike the user overload, a failure toasts the message even when it is empty, and success
     * posts only the single topic event through postEvent.
     */
    public void handleFollowResult(EmptyResponseModel model){
        if(model == null) return;
        if (ResponseUtils.isSuccess(model.getStatus())) {
            EventBus.getInstance().postEvent("common_topic_follow_state_changed_event","");
        } else {
            com.mirero.base.utils.ToastUtils2.show(model.getMessage());
        }
    }


    /**
     * Same handling as the fans-list cancel reply: on success, a refresh event and a follow-state
     * event; on failure, a toast only when there is a message.
     */
    public void handleFollowResult(ClickFollowResultModel response) {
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
