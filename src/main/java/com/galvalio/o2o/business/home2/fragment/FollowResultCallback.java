/*
 * Handles the reply to a follow request. On a success status it flips the fragment's follow view
 * and state; otherwise it shows the server message if there is one.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.text.TextUtils;

import com.galvalio.o2o.business.home2.model.ClickFollowResultModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class FollowResultCallback extends DataCallback<ClickFollowResultModel> {

    final FollowClickHandler handler;

    FollowResultCallback(FollowClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDataCallback(ClickFollowResultModel result) {
        // A null reply is ignored without any message, and the view stays as it was.
        if (null != result) {
            if (ResponseUtils.isSuccess(result.getStatus())) {
                handler.fragment.toggleFollowState();
            } else {
                if (!TextUtils.isEmpty(result.getMessage())) {
                    ToastUtils2.show(result.getMessage());
                }
            }
        }
    }
}
