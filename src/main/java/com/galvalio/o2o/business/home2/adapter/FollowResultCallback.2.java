package com.galvalio.o2o.business.home2.adapter;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.EmptyResponseModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Handles the follow toggle response for a topic follow click.
 */
class FollowResultCallback extends DataCallback {

    final TopicFollowClickListener listener;

    FollowResultCallback(TopicFollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataCallback(Object object) {
        // The response must be an EmptyResponseModel, or this cast fails.
        EmptyResponseModel model = (EmptyResponseModel) object;
        handleFollowResult(model);
    }

    public void handleFollowResult(EmptyResponseModel model){
        // A null model produces neither an event nor a toast.
        if(model == null) return;
        if (ResponseUtils.isSuccess(model.getStatus())) {
            // On success only this event is posted. The topic's cached isFollow value is left as
            // it was.
            EventBus.getInstance().postEvent("common_topic_follow_state_changed_event","");
        } else {
            ToastUtils2.show(model.getMessage());
        }
    }

}
