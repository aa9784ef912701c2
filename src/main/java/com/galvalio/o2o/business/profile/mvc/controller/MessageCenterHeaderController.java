/*
 * Shows a banner item's value as the message-center header text. A null view or null item leaves
 * the header unchanged.
 */
package com.galvalio.o2o.business.profile.mvc.controller;

import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.o2o.business.profile.mvc.view.MessageCenterHeaderView;
import com.mirero.mvc.BaseBinder;

public class MessageCenterHeaderController extends BaseBinder<MessageCenterHeaderView, BannerItemModel> {

    @Override
    public void bind(MessageCenterHeaderView view, BannerItemModel data) {
        if (view != null && data != null) {
            view.getMessageCenterHeader().setText(data.getValue());
        }
    }
}
