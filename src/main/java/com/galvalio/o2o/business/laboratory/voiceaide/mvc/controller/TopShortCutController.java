package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.laboratory.voiceaide.model.BusModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.ShortCutItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.TopShortCutContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;

/**
 * Binds a shortcut of the top row: icon and title; a tap posts the shortcut on the
 * "voice_aide_bus" channel, as the input shortcuts do.
 */
public class TopShortCutController implements Controller<TopShortCutContainer, ShortCutItemModel> {

    @Override
    public void bind(TopShortCutContainer view, final ShortCutItemModel model) {
        if (model.isLocal()) {
            view.getShortCutImg().setImageResource(model.getImgRes());
        } else {
            view.getShortCutImg().loadImage(model.getIconMd5());
        }
        view.getType().setText(model.getTitle());
        ListViewScrollUtil.applyEdgePadding(view, model, 12);
        view.setOnClickListener(new ShortCutClickListener(model));
    }

    static class ShortCutClickListener implements View.OnClickListener {

        final ShortCutItemModel model;

        ShortCutClickListener(ShortCutItemModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            EventBus.getInstance().post("voice_aide_bus", new BusModel(model));
        }
    }
}
