/*
 * Binds one queue entry through the BaseBinder contract. It hands all display work to
 * FoodMyQueueItemView.bindModel and skips a null model, which leaves the view as it was.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.food.model.FoodMyQueueModel;
import com.galvalio.brand.food.mvc.view.FoodMyQueueItemView;
import com.mirero.mvc.BaseBinder;

public class FoodMyQueueItemViewController extends BaseBinder<FoodMyQueueItemView, FoodMyQueueModel> {

    @Override
    public void bindView(FoodMyQueueItemView view, FoodMyQueueModel model) {
        if (model != null) {
            view.bindModel(model);
        }
    }
}
