package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.SmartCenterItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;

/**
 * Binds an entry of the smart center card: icon and name; a tap posts the entry on the
 * "voice_aide_bus" channel.
 */
public class SmartCenterItemController implements Controller<SmartCenterItemContainer, ShortCutItemModel> {

    @Override
    public void bind(SmartCenterItemContainer view, ShortCutItemModel model) {
        if (model.isLocal()) {
            view.getCenterImg().setImageResource(model.getImgRes());
        } else {
            view.getCenterImg().loadImage(model.getIconMd5());
        }
        view.getCenterName().setText(model.getTitle());
        ListViewScrollUtil.applyEdgePadding(view, model, 12);
        view.setOnClickListener(new TopShortCutController.ShortCutClickListener(model));
    }
}
