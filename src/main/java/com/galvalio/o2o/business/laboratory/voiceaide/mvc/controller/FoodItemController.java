/*
 * Binds a FoodItemModel into a FoodItemContainer: image, title, a type line, distance and 5.0f
 * edge padding, and then a fresh click listener that captures this model.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.FoodItemModel;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.view.FoodItemContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.utils.ListViewScrollUtil;

public class FoodItemController implements Controller<FoodItemContainer, FoodItemModel> {

    @Override
    public void bind(FoodItemContainer container, FoodItemModel model) {
        container.getFoodImg().loadImage(model.getPic());
        container.getFoodName().setText(model.getTitle());
        // Category and county joined by one space, e.g. "Hotpot" and "Chaoyang" give "Hotpot
        // Chaoyang".
        String foodType = model.getStoreBizCategory() + " " + model.getCountyName();
        container.getFoodType().setText(foodType);
        container.getFoodDistance().setText(model.getDistance());
        ListViewScrollUtil.applyEdgePadding(container, model, 5.0f);

        // A new listener on every bind replaces the previous one, so a reused container opens the
        // store of its current model.
        container.setOnClickListener(new FoodItemController$1(this, model));
    }
}
