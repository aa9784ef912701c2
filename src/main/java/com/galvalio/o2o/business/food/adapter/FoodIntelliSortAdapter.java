package com.galvalio.o2o.business.food.adapter;

import android.content.Context;

import com.galvalio.brand.food.adapter.FoodIntelliSortSelectorAdapter;
import com.galvalio.brand.food.model.FoodInteliSelectorListItemModel;

import java.util.List;

/**
 * 智能排序列表: the rows and their styling are those of FoodIntelliSortSelectorAdapter.
 */
public class FoodIntelliSortAdapter extends FoodIntelliSortSelectorAdapter
        implements FoodSelectorAdapter<FoodInteliSelectorListItemModel> {

    public FoodIntelliSortAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<FoodInteliSelectorListItemModel> items) {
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
