package com.galvalio.o2o.business.home2.controller.detail;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Applies the reply of a like or unlike request to the controller that owns the clicked heart.
 */
class LikeRequestCallback extends DataCallback {
    final LikeClickListener clickListener;
    final View view;
    LikeRequestCallback(LikeClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onDataCallback(Object model) {
        onLikeResult((BaseErrorModel) model);
    }

    /**
     * On success the popup text reflects the old state, so liked shows "取消喜欢". The listener, icon
     * and count all use !liked as the new state, so liked must be flipped last. On failure the
     * server message is shown, or the retry text when there is none, and no state changes.
     */
    public void onLikeResult(BaseErrorModel result) {
        if (result != null && ResponseUtils.isSuccess(result.getStatus())) {

            if (clickListener.controller.liked) {
                clickListener.controller.toast.setStyledText("取消喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_reverse_color), 12);
            } else {
                clickListener.controller.toast.setStyledText("喜欢", AppContextHolder.getContext().getResources().getColor(R.color.home2_good_view_color), 12);
            }

            if (clickListener.controller.listener != null) {
                clickListener.controller.listener.onLikeChanged(!clickListener.controller.liked);
            }

            clickListener.controller.toast.showAt(view);
            clickListener.controller.updateLikeIcon(!clickListener.controller.liked);
            clickListener.controller.updateLikeCount(!clickListener.controller.liked);

            clickListener.controller.liked = clickListener.controller.liked ? false : true;

        } else {
            if (result != null && !TextUtils.isEmpty(result.getMessage())) {
                ToastUtils2.show(result.getMessage());
            } else {
                ToastUtils2.show("请求失败，请重试");
            }
        }
    }
}
