/*
 * Fills a food recommendation row from its item model: image, name, subtitle, price and a
 * formatted apply count. It then attaches a click listener that holds this binder and the model.
 */
package com.galvalio.o2o.business.laboratory.aidedialog.mvc.controller;

import com.galvalio.o2o.business.laboratory.aidedialog.mvc.model.DialogFoodItemModel;
import com.galvalio.o2o.business.laboratory.aidedialog.mvc.view.DialogFoodContainer;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller.base.Controller;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.galvalio.laboratory.R;

/**
 * 推荐商品控制器
 */

public class DialogFoodBinder implements Controller<DialogFoodContainer, DialogFoodItemModel> {
    public DialogFoodBinder() {
    }

    @Override
    public void bind(DialogFoodContainer container, DialogFoodItemModel model) {

        container.getFoodImg().loadImage(model.getProductPic());
        container.getFoodName().setText(model.getProductName());
        container.getFoodDesc().setText(model.getProductSubName());
        container.setPrice(model.getProductPrice());
        // The apply number is passed as the format argument of the aide_dialog_applyNum string
        // resource.
        String applyNum = ResourceUtils.getString(R.string.aide_dialog_applyNum, new Object[]{model.getApplyNum()});
        container.getApplyNum().setText(applyNum);
        // A new listener is set on every bind, so a recycled row routes clicks to the item now
        // bound, not an earlier one.
        container.setOnClickListener(new DialogFoodClickListener(this, model));
    }

}
