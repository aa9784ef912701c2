/*
 * Applies the server's reply to a like or unlike request. It hands the reply to onLikeResult when
 * the listener belongs to the detail like box and handles the bottom bar itself otherwise. On
 * success the popup caption is chosen from the old liked state, the optional change listener gets
 * the new state, the icon and count are updated, and only then is liked flipped. On failure it
 * toasts the server message, or a retry text, and changes nothing.
 */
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
        BaseErrorModel model = (BaseErrorModel) obj;
        handleLikeResponse(model);
    }

    public void handleLikeResponse(BaseErrorModel model) {
        // The like box uses its own controller type with its own fields, so it takes a separate
        // path.
        if (listener.detailController != null) {
            onLikeResult(model);
            return;
        }

        if (model != null && ResponseUtils.isSuccess(model.getStatus())) {

            // liked still holds the old state here, so true shows the cancel caption in the
            // reverse color.
            if (listener.controller.liked) {
                listener.controller.textStyleHelper.setStyledText("取消喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
            } else {
                listener.controller.textStyleHelper.setStyledText("喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
            }


            // Called before this controller's own updates, with the new state !liked.
            if(listener.controller.likeChangeListener != null) {
                listener.controller.likeChangeListener.updateLikeCountAndNotify(!listener.controller.liked);
            }

            // The icon and the count both take !liked as the new state, so liked must not change
            // before them. Example: liked false gives the filled heart, count plus one and an
            // event posted with true, and then liked becomes true.
            listener.controller.textStyleHelper.showAt(view);
            // 更新图标
            listener.controller.updateLikeIcon(!listener.controller.liked);
            // 更新计数
            listener.controller.updateLikeCountAndNotify(!listener.controller.liked);

            listener.controller.liked = !listener.controller.liked;
        } else {
            // A null model or an empty message falls back to the fixed retry text.
            if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                ToastUtils2.show(model.getMessage());
            } else {
                ToastUtils2.show("请求失败，请重试");
            }
        }
    }

    /**
     * The reply to a like from the detail page's like box. On success the popup text reflects the
     * old state, so liked shows "取消喜欢". The listener, icon and count all use !liked as the new
     * state, so liked must be flipped last. On failure the server message is shown, or the retry
     * text when there is none, and no state changes.
     */
    public void onLikeResult(BaseErrorModel result) {
        DetailLikeController controller = listener.detailController;
        if (result != null && ResponseUtils.isSuccess(result.getStatus())) {

            if (controller.liked) {
                controller.toast.setStyledText("取消喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
            } else {
                controller.toast.setStyledText("喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
            }

            if (controller.listener != null) {
                controller.listener.onLikeChanged(!controller.liked);
            }

            controller.toast.showAt(view);
            controller.updateLikeIcon(!controller.liked);
            controller.updateLikeCount(!controller.liked);

            controller.liked = controller.liked ? false : true;

        } else {
            if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                ToastUtils2.show(result.getMessage());
            } else {
                ToastUtils2.show("请求失败，请重试");
            }
        }
    }
}
