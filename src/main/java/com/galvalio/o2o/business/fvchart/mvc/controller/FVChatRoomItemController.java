package com.galvalio.o2o.business.fvchart.mvc.controller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.fvchart.model.FVChatRoomItemModel;
import com.galvalio.o2o.business.fvchart.util.FVChatImageLoader;
import com.galvalio.o2o.business.fvchart.view.FVChatListItemView;
import com.mirero.mvc.BaseController;

/**
 * Binds one live room of the list: anchor, place, tag, audience, room number, title and cover.
 */
public class FVChatRoomItemController extends BaseController<FVChatListItemView, FVChatRoomItemModel> {

    /**
     * Told when a row asks the list to load again (the empty list's row).
     */
    public interface OnViewClickListener {
        void onViewClick();
    }

    @Override
    public void bind(FVChatListItemView view, FVChatRoomItemModel model) {
        if (model == null) {
            return;
        }
        FVChatImageLoader.loadAvatar(view.getAnchor(), model.getAvatar());
        view.getNickName().setText(model.getNickname());
        view.getAddress().setText(model.getLocation());
        view.getAnchorTag().setText(model.getTag());
        view.getAnchorTag().setVisibility(TextUtils.isEmpty(model.getTag()) ? View.GONE : View.VISIBLE);
        view.getRoomAudienceCount().setText(String.valueOf(model.getCount()));
        view.getRoomNum().setText(model.getRoomId());
        view.getFVChatHot().setVisibility(model.isUp() ? View.VISIBLE : View.GONE);
        view.getFVChatContentImage().loadImage(model.getCover());
        view.getAnchorTitle().setText(model.getTitle());
    }
}
