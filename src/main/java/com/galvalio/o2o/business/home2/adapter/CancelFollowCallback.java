/*
 * Handles the server's answer to an unfollow request coming from either CancelClickListener or
 * CancelFollowClickListener; each constructor leaves the other field null. onDataCallback casts
 * the data to ClickFollowResultModel. On success handleResult posts refresh events; on failure it
 * toasts the server's message.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.text.TextUtils;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class CancelFollowCallback extends DataCallback {
    final CancelClickListener listener;

    CancelFollowCallback(CancelClickListener listener) {
        this.listener = listener;
        this.followListener = null;
    }

    // An unfollow sent from the cancel layout of the followed-users list.
    final CancelFollowClickListener followListener;

    CancelFollowCallback(CancelFollowClickListener listener) {
        this.followListener = listener;
        this.listener = null;
    }

    @Override
    public void onDataCallback(Object data) {
        // Data of any other type throws ClassCastException. Null passes the cast and is ignored by
        // handleResult.
        handleResult((ClickFollowResultModel) data);
    }

    public void handleResult(ClickFollowResultModel newModel) {
        if (newModel == null) {
            return;
        }
        // On success "refreshData" is always posted. On failure a null or empty message means
        // nothing is shown.
        if (ResponseUtils.isSuccess(newModel.getStatus())) {
            EventBus.getInstance().post("refreshData", true);
            // An unfollow from the followed-users list also tells the follow list to reload.
            if (followListener != null) {
                EventBus.getInstance().post("follow_list_follow_state_changed_event", "");
            }
        } else if (!TextUtils.isEmpty(newModel.getMessage())) {
            ToastUtils2.showToast(newModel.getMessage());
        }
    }
}
