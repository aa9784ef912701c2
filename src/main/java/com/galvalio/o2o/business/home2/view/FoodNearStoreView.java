/*
 * Shows up to two nearby food store entries from an inflated layout. After inflation, the two item
 * views are looked up, hidden and collected in order into a list. setData then fills them from a
 * model list, one item per model. For each shown store it records an exposure statistic and
 * attaches a click listener bound to that model, while items without a model stay hidden.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.HomeFoodStoreModel;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 美食附近的店铺
 */

public class FoodNearStoreView extends LinearLayout implements ViewProvider {
    FoodNearStoreItemView firstItemView;
    FoodNearStoreItemView secondItemView;
    List<FoodNearStoreItemView> itemViews;

    public FoodNearStoreView(Context context) {
        super(context);
    }

    public FoodNearStoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodNearStoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static FoodNearStoreView create(Context context){
        return (FoodNearStoreView) ViewUtils.newInstance(context,R.layout.food_near_store_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids are expected in the layout, since the next lines call setVisibility on the
        // results without a null check.
        firstItemView = (FoodNearStoreItemView)findViewById(R.id.food_new_store_item1);
        secondItemView = (FoodNearStoreItemView)findViewById(R.id.food_new_store_item2);

        firstItemView.setVisibility(GONE);
        secondItemView.setVisibility(GONE);

        // List order decides which model goes into which item: model 0 fills the first item and
        // model 1 fills the second.
        itemViews = new ArrayList<>();
        itemViews.add(firstItemView);
        itemViews.add(secondItemView);
    }

    public List<FoodNearStoreItemView> getItemViews() {
        return itemViews;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setData(List<HomeFoodStoreModel> models)
    {
        // An empty list returns early and leaves the items exactly as a previous call left them.
        if(CollectionUtils.isEmpty(models))
        {
            return;
        }

        //先将所有的都隐藏
        for (FoodNearStoreItemView itemView : itemViews) {
            if(itemView!=null)
            {
                itemView.setVisibility(GONE);
            }
        }


        // This is the smaller of the two sizes. For example, three models and two items give 2, so
        // the third model is ignored, and one model gives 1, so the second item stays hidden.
        int maxSize = models.size()>=itemViews.size() ? itemViews.size():models.size();

        for (int i = 0; i < maxSize; i++) {
            HomeFoodStoreModel model = models.get(i);
            FoodNearStoreItemView itemView = itemViews.get(i);
            itemView.setData(model);
            itemView.setVisibility(VISIBLE);
            HomeStatTracker.trackHomeFoodRecomShopSwitch(model.getId());
            // A new listener per call replaces the earlier one, so clicks follow the latest model
            // bound to this item.
            itemView.setOnClickListener(new FoodNearStoreClickListener(this,model));
        }

    }
}
