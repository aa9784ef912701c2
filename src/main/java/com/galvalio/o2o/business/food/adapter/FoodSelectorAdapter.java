package com.galvalio.o2o.business.food.adapter;

import java.util.List;

/**
 * 订餐下拉选项列表adapter的公共接口: the selector adapters take their rows with setData and report a
 * tapped row (its name, id and position) to an OnItemClickListener.
 *
 * @param <F> 列表项model
 */
public interface FoodSelectorAdapter<F> {

    /**
     * Replaces the rows and redraws the list.
     */
    void setData(List<F> items);

    void setOnItemClickListener(OnItemClickListener listener);

    interface OnItemClickListener {
        void onItemClick(String name, String id, int position);
    }
}
