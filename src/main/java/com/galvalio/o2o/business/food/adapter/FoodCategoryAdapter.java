package com.galvalio.o2o.business.food.adapter;

import android.content.Context;

import com.galvalio.brand.food.adapter.FoodCateSelectorListAdapter;
import com.galvalio.brand.food.model.FoodCateSelectorListItemModel;

import java.util.List;

/**
 * 美食分类列表: the rows and their styling are those of FoodCateSelectorListAdapter.
 */
public class FoodCategoryAdapter extends FoodCateSelectorListAdapter
        implements FoodSelectorAdapter<FoodCateSelectorListItemModel> {

    public FoodCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setData(List<FoodCateSelectorListItemModel> items) {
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
