package com.galvalio.o2o.business.home.controller;

import com.galvalio.o2o.business.home.model.StoreSquareModel;
import com.galvalio.o2o.business.home.view.ShoppingGalleryItemView;
import com.mirero.mvc.BaseBinder;

/**
 * Binds one plaza of the shopping gallery: its picture and name.
 */
public class ShoppingGalleryController extends BaseBinder<ShoppingGalleryItemView, StoreSquareModel.Item> {

    @Override
    public void bind(ShoppingGalleryItemView view, StoreSquareModel.Item model) {
        if (view == null || model == null) {
            return;
        }
        view.getPlazaPic().loadImage(model.getPic());
        view.getPlazaName().setText(model.getPlazaName());
        view.setTag(model);
    }
}
