/*
 * Binds one flash-sale product to its item view: picture, name, a final price and an original
 * price struck through, both put into the same food_price template. It then attaches a
 * FlashBuyItemClickListener that holds this view, so a tap opens the flash-buy screen.
 */
package com.galvalio.brand.food.mvc.controller;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodFlashBuyModel;
import com.galvalio.brand.food.mvc.view.FoodFlashBuyItemView;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public class FoodFlashBuyItemViewController extends SafeBindingController {

    @Override
    public void bindData(ViewProvider v, BaseModel model) {
        // Wrong view or model types fail here with ClassCastException.
        bindFlashBuyItem((FoodFlashBuyItemView) v, (FoodFlashBuyModel.FlashBuyGoodModel) model);
    }

    public void bindFlashBuyItem(FoodFlashBuyItemView view, FoodFlashBuyModel.FlashBuyGoodModel goodModel) {
        view.getPicView().loadImage(goodModel.getPic());
        view.getNameView().setText(goodModel.getName());
        // String.format fills the food_price resource with the raw price value; the original price
        // below uses the same template.
        view.getFinalPriceView().setText(String.format(view.getContext().getString(R.string.food_price), goodModel.getFinalPrice()));
        view.getOriginPriceView().setText(String.format(view.getContext().getString(R.string.food_price), goodModel.getOriPrice()));
        view.getOriginPriceView().getPaint().setStrikeThruText(true);

        // A fresh listener replaces any earlier one each time the view is rebound.
        view.setOnClickListener(new FlashBuyItemClickListener(this, view));
    }
}
