/*
 * Fills one information card with its image and title, picks its first tag, installs a click
 * listener for the item and records an exposure event with the item's index, id, type and tag.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import com.galvalio.o2o.business.plaza.model.PlazaInformationModel.Data.Information;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaInformationView;
import com.mirero.mvc.BaseBinder;

public class InformationBinder extends BaseBinder<PlazaInformationView, Information> {

    @Override
    public void bind(PlazaInformationView view, final Information item) {
        if (item != null) {
            String tag = "";
            if (item.getTagList() != null && !item.getTagList().isEmpty()) {
                // With tags ["a", "b"] the tag is "a"; a null or empty list leaves it as "".
                tag = item.getTagList().get(0);
            }
            view.getPlazaInformationImg().loadImage(item.getPic());
            view.getPlazaInformationTxt().setText(item.getTitle());
            final String tagValue = tag;
            view.setOnClickListener(new InformationBinder$1(this, item, tagValue));
            PlazaDetailTracker.trackArticleAreaSw(item.index, item.getId(), item.getType(), tagValue);
        }
    }
}
