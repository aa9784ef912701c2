package com.galvalio.o2o.business.food.adapter;

import android.content.Context;

import com.galvalio.brand.food.adapter.FoodNearBySelectorFirstLevelAdapter;
import com.galvalio.brand.food.model.FoodNearBySelectorFirstLevelListItemModel;

import java.util.List;

/**
 * 附近下拉的一级列表(区域/热门购物中心): the rows and their styling are those of FoodNearBySelectorFirstLevelAdapter.
 */
public class FoodFirstLevelSelectorAdapter extends FoodNearBySelectorFirstLevelAdapter
        implements FoodSelectorAdapter<FoodNearBySelectorFirstLevelListItemModel> {

    public FoodFirstLevelSelectorAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<FoodNearBySelectorFirstLevelListItemModel> items) {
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
