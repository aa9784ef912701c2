/*
 * Binds one slide to an ad item view: it loads the slide image and, only when the slide has a URL,
 * attaches a click listener that opens that URL.
 */
package com.galvalio.o2o.business.home.controller;

import android.text.TextUtils;

import com.galvalio.o2o.business.advertise.view.AdCommercialItemView;
import com.galvalio.o2o.business.home.model.HomeIconsModel;
import com.mirero.mvc.BaseBinder;

public class AdSlideBinder extends BaseBinder<AdCommercialItemView, HomeIconsModel.DataBean.ListBean.SlidesBean> {

    @Override
    public void bind(AdCommercialItemView itemView, HomeIconsModel.DataBean.ListBean.SlidesBean slides) {
        if (slides != null) {
            itemView.getGalvalioImageView().setImageUrl(slides.getImage());
            // Without a URL no listener is set here, so any listener already on the view stays in
            // place.
            if (!TextUtils.isEmpty(slides.getUrl())) {
                itemView.setOnClickListener(new AdSlideClickListener(this, slides, itemView));
            }
        }
    }
}
