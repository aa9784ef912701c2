package com.galvalio.o2o.business.fvchart.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.fvchart.model.LivingInfoModel;
import com.galvalio.o2o.business.fvchart.util.FVChatImageLoader;
import com.galvalio.o2o.business.fvchart.view.LivingInfoContainer;
import com.mirero.mvc.BasePresenter;

/**
 * The room's head: the anchor's avatar, name and tag, the room's number and its viewer count.
 */
public class LivingInfoPresenter extends BasePresenter<LivingInfoContainer, LivingInfoModel> {

    private LivingInfoContainer container;

    @Override
    public void bind(LivingInfoContainer container, LivingInfoModel model) {
        this.container = container;
        if (container == null || model == null) {
            return;
        }
        FVChatImageLoader.loadAvatar(container.getAnchorHeaderIcon(), model.getAvatar());
        container.getAnchorName().setText(model.getNickname());
        container.getAnchorTag().setText(model.getTag());
        container.getAnchorTag().setVisibility(TextUtils.isEmpty(model.getTag()) ? View.GONE : View.VISIBLE);
        container.getRoomId().setText(model.getRoomId());
        container.getRoomNumber().setText(String.valueOf(model.getCount()));
    }

    /** A count from the room's chat; an empty one keeps the shown count. */
    public void updateCount(String userCount) {
        if (container != null && !TextUtils.isEmpty(userCount)) {
            container.getRoomNumber().setText(userCount);
        }
    }
}
