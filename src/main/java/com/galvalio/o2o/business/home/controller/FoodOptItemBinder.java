/*
 * Fills a food option card with its icon, title, current price and original price. The original
 * price is drawn struck through, and the item is stored as the view's tag under R.id.tag.
 */
package com.galvalio.o2o.business.home.controller;

import android.graphics.Paint;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.OptFoodItemModel;
import com.galvalio.o2o.business.home.view.FoodOptItemView;
import com.mirero.mvc.BaseBinder;

public class FoodOptItemBinder extends BaseBinder<FoodOptItemView,OptFoodItemModel.OptFoodListItem> {
    @Override
    public void bind(FoodOptItemView view, OptFoodItemModel.OptFoodListItem item) {
        if (view == null || item == null) {
            return;
        }
        // Any exception while filling the views is printed and swallowed. The fields after the
        // failing one keep their old values, but the tag is still set.
        try{
            // Both branches load the same icon, so optType makes no visible difference here.
            if(item.optType==1){
                view.getIcon().loadImage(item.getIcon());
            }else{
                view.getIcon().loadImage(item.getIcon());
            }
            view.getName().setText(item.getTitle());
            // The price strings are shown as received, after the currency sign, with no
            // formatting.
            view.getPrice().setText("\uffe5"+item.getPrice());
            view.getOriPrice().setText("\uffe5"+item.getOriprice());
            view.getOriPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }catch(Exception e){
            e.printStackTrace();;
        }

        view.setTag(R.id.tag, item);

    }
}
