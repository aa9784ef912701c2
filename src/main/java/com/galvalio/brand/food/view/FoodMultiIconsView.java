package com.galvalio.brand.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.galvalio.brand.R;
import com.galvalio.brand.food.model.FoodHomeCatesModel;
import com.galvalio.o2o.business.food.view.FoodMultiIconsViewPagerContainer;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * Food home category icons: the food pages' icon pager container (ten icons a page, a dot
 * indicator when they need more than one page), under the name the food home uses.
 */
public class FoodMultiIconsView extends FoodMultiIconsViewPagerContainer {

    public FoodMultiIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FoodMultiIconsView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.food_multi_icons_view);
    }

    public void setCategories(List<FoodHomeCatesModel> categories) {
        setData(categories);
    }
}
