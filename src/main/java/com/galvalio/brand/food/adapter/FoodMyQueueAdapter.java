/*
 * List adapter for the user's queue entries. It pairs each row with a FoodMyQueueItemView and a
 * new controller, and lets callers append or clear items.
 */
package com.galvalio.brand.food.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.brand.food.model.FoodMyQueueModel;
import com.galvalio.brand.food.mvc.controller.FoodMyQueueItemViewController;
import com.galvalio.brand.food.mvc.view.FoodMyQueueItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

public class FoodMyQueueAdapter extends BaseListAdapter<FoodMyQueueModel> {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int position) {
        return FoodMyQueueItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemBinder(int position) {
        return new FoodMyQueueItemViewController();
    }

    public void addItems(List<FoodMyQueueModel> items) {
        // Null or empty input returns early, so no refresh is triggered.
        if (items == null || items.size() == 0) {
            return;
        }
        // Appends after the existing rows and then refreshes the whole list.
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (dataList != null) {
            // No refresh is triggered here; the caller notifies when ready.
            dataList.clear();
        }
    }
}
