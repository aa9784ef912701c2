package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.PlazaItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.PlazaContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.view.AutoLineViewGroup;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.galvalio.laboratory.R;

import java.util.List;

/**
 * Binds a plaza row: picture, name, address, distance and one line of tags; a tap opens the
 * plaza.
 */
public class PlazaItemController implements Controller<PlazaContainer, PlazaItemModel> {

    @Override
    public void bind(PlazaContainer view, PlazaItemModel model) {
        view.getPlazaImg().loadImage(model.getPic());
        view.getPlazaName().setText(model.getPlazaName());
        view.getPlazaAddress().setText(model.getPlazaAddress());
        view.getPlazaDistance().setText(model.getDistance());

        AutoLineViewGroup tagGroup = view.getAutoLineGroup();
        tagGroup.removeAllViews();
        List<String> tags = model.getTags();
        if (!CollectionUtils.isEmpty(tags)) {
            tagGroup.setMaxLine(1);
            for (String tag : tags) {
                View item = ViewInflater.inflate(view.getContext(), R.layout.voiceaide_tag_item);
                ((TextView) item.findViewById(R.id.tag_text)).setText(tag);
                tagGroup.addView(item);
            }
        }
        view.setOnClickListener(new PlazaClickListener(model));
    }

    private static class PlazaClickListener implements View.OnClickListener {

        final PlazaItemModel model;

        PlazaClickListener(PlazaItemModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            PlazaServiceHolder holder = PlazaServiceHolder.getModule();
            if (holder != null) {
                holder.getService().openPlaza(v.getContext(), model.getCityId(), model.getPlazaId(),
                        model.getPlazaName(), "voice_aide");
            }
        }
    }
}
