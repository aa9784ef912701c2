/*
 * One page of category icons. For each category model it inflates an item view into the grid,
 * binds it with its own FoodHomeCateController and appends it. The grid is found in
 * onFinishInflate, so setIcons works only on an inflated page.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.galvalio.o2o.business.food.mvc.controller.FoodHomeCateController;
import com.galvalio.o2o.business.food.mvc.view.FoodMultiIconsPageItemView;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

public class FoodMultiIconsPage extends LinearLayout {
    private AveragedWidthGridLayout gridLayout;

    public FoodMultiIconsPage(Context context) {
        super(context);
    }

    public FoodMultiIconsPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodMultiIconsPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static FoodMultiIconsPage inflate(ViewGroup parent, int layoutId) {
        return ViewInflater.inflate(parent, layoutId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        gridLayout = (AveragedWidthGridLayout) findViewById(R.id.food_home_mutlti_icons_grid_layout);
    }
    
    /**
     * Appends without clearing, so calling it twice shows both lists. The list must be non-null,
     * and an empty list adds nothing.
     */
    public void setIcons(List<FoodHomeCatesModel> data){
    	for (FoodHomeCatesModel model : data) {
    		FoodMultiIconsPageItemView itemView = FoodMultiIconsPageItemView.inflate(gridLayout);
        	// A fresh controller binds each item, and this class keeps no reference to it.
        	new FoodHomeCateController().bind(itemView,model);        	
        	gridLayout.addView(itemView);
		}
    }

}
