package com.galvalio.o2o.business.home2.adapter;

import android.text.TextUtils;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Handles the server reply to a follow request sent from a row's follow label.
 */
class FollowCallback extends DataCallback<ClickFollowResultModel> {
    final FollowClickListener listener;

    FollowCallback(FollowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataCallback(ClickFollowResultModel data) {
        handleFollowResult(data);
    }

    public void handleFollowResult(ClickFollowResultModel data) {
        // A null reply is dropped with no event and no toast.
        if (data == null) {
            return;
        }
        if (ResponseUtils.isSuccess(data.getStatus())) {
            // On success, both events ask subscribers to reload. No row is changed here.
            EventBus.getInstance().post("refreshData", true);
            EventBus.getInstance().post("follow_list_follow_state_changed_event", "");
        } else {
            // On failure, a toast is shown only when the server message is non-empty.
            if (!TextUtils.isEmpty(data.getMessage())) {
                ToastUtils2.show(data.getMessage());
            }
        }
    }
}
