package com.galvalio.o2o.business.food.adapter;

import android.content.Context;

import com.galvalio.brand.food.adapter.FoodNearBySelectorSecondLevelAdapter;
import com.galvalio.brand.food.model.FoodNearBySelectorSecondLevelListItemModel;

import java.util.List;

/**
 * 附近下拉的二级列表(商圈或广场): the rows and their styling are those of FoodNearBySelectorSecondLevelAdapter.
 */
public class FoodSecondLevelSelectorAdapter extends FoodNearBySelectorSecondLevelAdapter
        implements FoodSelectorAdapter<FoodNearBySelectorSecondLevelListItemModel> {

    public FoodSecondLevelSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<FoodNearBySelectorSecondLevelListItemModel> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onSelect(String name, String id, int position) {
                if (listener != null) {
                    listener.onItemClick(name, id, position);
                }
            }
        });
    }
}
