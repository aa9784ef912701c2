/*
 * Applies the server's reply to a collect or uncollect request. On success it shows a caption
 * popup at the tapped view, flips the star and the collected flag, adjusts the shown count and
 * posts the new flag on blog_collect_event_tag. On failure it toasts the server message, or a
 * retry text when there is none, and leaves the state unchanged.
 */
package com.galvalio.o2o.business.home2.controller.detail;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class CollectRequestCallback extends DataCallback {
    final CollectClickListener listener;
    final View view;

    CollectRequestCallback(CollectClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onDataCallback(Object obj) {
        // Any result that is not a BaseErrorModel throws ClassCastException here.
        BaseErrorModel model = (BaseErrorModel) obj;
        handleCollectResponse(model);
    }

    public void handleCollectResponse(BaseErrorModel model) {

        if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
            // collected still holds the old state here, so an already collected item shows the
            // cancel caption in the reverse color.
            if (listener.controller.collected) {
                listener.controller.textStyleHelper.setStyledText("取消收藏", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
            } else {
                listener.controller.textStyleHelper.setStyledText("已收藏", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
            }
            // After the popup, updateCollectIcon writes the flipped flag into collected, so the
            // count update and the event that follow both read the new state: false becomes true,
            // the count rises by one and true is posted.
            listener.controller.textStyleHelper.showAt(view);
            // 更新图标
            listener.controller.updateCollectIcon(!listener.controller.collected);

            // 更新收藏数量
            listener.controller.updateCollectCount(listener.controller.collected);

            //将消息发送给其他订阅者
            EventBus.getInstance().post("blog_collect_event_tag", listener.controller.collected);

        } else {
            if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                ToastUtils2.show(model.getMessage());
            } else {
                ToastUtils2.show("请求失败，请重试");
            }
        }
    }
}
