package com.galvalio.o2o.business.home2.controller.detail;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class LikeRequestCallback extends DataCallback {
    final LikeClickListener listener;
    final View view;

    LikeRequestCallback(LikeClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onDataCallback(Object obj) {
        // Any other result type throws ClassCastException here.
        BaseErrorModel model = (BaseErrorModel) obj;
        handleLikeResponse(model);
    }

    public void handleLikeResponse(BaseErrorModel model) {

        // Until the last line of this branch, liked still holds the old state. That is why each
        // call passes !liked as the new state and the caption describes the state being left.
        // Flipping liked earlier would invert all of them.
        if (model != null && ResponseUtils.isSuccess(model.getStatus())) {

            if (listener.controller.liked) {
                listener.controller.textStyleHelper.setStyledText("取消喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
            } else {
                listener.controller.textStyleHelper.setStyledText("喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
            }


            if(listener.controller.likeChangeListener != null) {
                listener.controller.likeChangeListener.updateLikeCountAndNotify(!listener.controller.liked);
            }

            listener.controller.textStyleHelper.showAt(view);
            // 更新图标
            listener.controller.updateLikeIcon(!listener.controller.liked);
            // 更新计数
            listener.controller.updateLikeCountAndNotify(!listener.controller.liked);

            listener.controller.liked = !listener.controller.liked;
        } else {
            // On failure nothing changes, and the server's message is shown when there is one.
            if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                ToastUtils2.show(model.getMessage());
            } else {
                ToastUtils2.show("请求失败，请重试");
            }
        }
    }
}
