/*
 * Shows up to six food-channel entries in a container. A null view, a null model or an empty
 * channel list hides the container; otherwise bind shows it, removes earlier items and inflates
 * one image item per channel with a FoodChannelClickListener attached. bind also stores the
 * container's context, which the listener reads when it routes.
 */
package com.galvalio.brand.home.commonenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.brand.home.model.FoodTopModel;
import com.galvalio.brand.home.modelview.FoodChannelContainer;
import com.galvalio.brand.home.modelview.FoodChannelListItemView;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

public class FoodChannelBinder extends BaseBinder<FoodChannelContainer, FoodTopModel> {

    /**
     * Set on each bind that passes the checks and read by FoodChannelClickListener; it stays null
     * while every bind has taken the hidden path.
     */
    Context context;
    @Override
    public void bind(FoodChannelContainer foodChannelContainer, FoodTopModel model) {
        if(foodChannelContainer == null || model == null || CollectionUtils.isEmpty(model.getFoodChannelList())
                ) {
            if (foodChannelContainer != null) {
                foodChannelContainer.setVisibility(View.GONE);
            }
            return;
        }
        foodChannelContainer.setVisibility(View.VISIBLE);
        context = foodChannelContainer.getContext();
        foodChannelContainer.getFoodChannelItems().removeAllViews();

        // The counter goes up before the check, so with eight channels items one to six are added
        // and the seventh ends the method; returning leaves bind itself, and nothing runs after
        // the loop.
        int count =0;
        for (FoodTopModel.FoodChannelListBean foodChannelListBean:model.getFoodChannelList()
             ) {
            count++;
            if(count>6){
                return;
            }
            // Each item is inflated against the container's root view and then added to the item
            // list, one view per channel.
            FoodChannelListItemView view = FoodChannelListItemView.inflate((ViewGroup) foodChannelContainer.getView());
            view.getFoodChannelPic().loadImage(foodChannelListBean.getPic());
            view.setOnClickListener(new FoodChannelClickListener(this, foodChannelListBean));
            foodChannelContainer.getFoodChannelItems().addView(view);
        }
    }
}
