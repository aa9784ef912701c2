/*
 * Fills a found-list item by clearing its container, mapping the model's type code to a
 * FoundResourceType and adding whatever view that type builds for the model and the source type
 * given at construction.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.view.View;

import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.mvc.view.FoundListItemView;
import com.galvalio.o2o.business.search.type.FoundResourceType;
import com.galvalio.o2o.business.search.type.SourceType;
import com.mirero.mvc.BaseBinder;

/**
 * 搜索找列表列表条目控制器
 */
public class FoundListItemBinder extends BaseBinder<FoundListItemView, FoundItemDataModel> {

    /**
     * Handed to every type view that this binder builds, so one binder instance serves a single
     * source.
     */
    private SourceType sourceType;
    
    public FoundListItemBinder(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void bindView(FoundListItemView view, FoundItemDataModel model) {
        // A null view or model leaves the container untouched, so old children stay.
        if (view == null || model == null) {
            return;
        }

        //remove view and add view
        view.removeAllViews();
        FoundResourceType viewType = FoundResourceType.getType(model.getType());
        //get type view
        View typeView = viewType.getTypeView(view, model, sourceType);
        // A type that builds no view leaves the container empty, since it was cleared above.
        if (typeView != null) {
            view.addView(typeView);
        }
    }



}
