/*
 * Binds a circle item by casting the ViewProvider to FoodCircleItemView and storing it in
 * circleItemView. Any other provider type fails the cast. bindItem is public and not final, so
 * subclasses can override it.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.food.mvc.view.FoodCircleItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class FoodCircleItemViewController extends SafeBindingController {

    protected FoodCircleItemView circleItemView;

    @Override
    public void bind(ViewProvider viewProvider, BaseModel dataModel) {
        bindItem((FoodCircleItemView)viewProvider, dataModel);
    }

    public void bindItem(FoodCircleItemView view, BaseModel model) {
        circleItemView = view;
    }
}
