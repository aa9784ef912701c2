/*
 * Feeds a list of goods entities into a grid, creating each cell as a SelectedGoodsItemView and
 * filling it through SelectedGoodsItemBinder. BaseListAdapter handles view recycling and the
 * holder lookup.
 */
package com.galvalio.o2o.business.appliance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.appliance.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.appliance.adapter.base.BaseViewHolder;
import com.galvalio.o2o.business.appliance.controller.SelectedGoodsItemBinder;
import com.galvalio.o2o.business.appliance.model.DianqiDetailResponseModel;
import com.galvalio.o2o.business.appliance.view.SelectedGoodsItemView;

public class ActivitiesGridAdapter extends BaseListAdapter<DianqiDetailResponseModel.GoodsEntity> {

    public ActivitiesGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {
        // The parent is passed so the cell can inflate against it; the inflater and position are
        // not used here.
        return SelectedGoodsItemView.create(parent);
    }

    @Override
    protected void bindItemView(int position, DianqiDetailResponseModel.GoodsEntity item, BaseViewHolder holder, ViewGroup parent) {
        SelectedGoodsItemView itemView = (SelectedGoodsItemView) holder.getItemView();
        // The cast relies on createItemView returning a SelectedGoodsItemView, because the holder
        // wraps that same view. A new binder is made on every bind.
        new SelectedGoodsItemBinder().bind(itemView, item);
    }
}
