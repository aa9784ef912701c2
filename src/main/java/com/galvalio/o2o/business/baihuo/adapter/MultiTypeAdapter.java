/*
 * Shows a list of mixed items, where each item reports its own view type. BaihuoViewFactory builds
 * the view for that type and also supplies the binder that fills it. The type count comes from the
 * same factory, so every type an item returns must lie from zero up to that count minus one for
 * list recycling to work.
 */
package com.galvalio.o2o.business.baihuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.baihuo.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.baihuo.adapter.base.BaseViewHolder;
import com.galvalio.o2o.business.baihuo.helper.BaihuoViewFactory;
import com.galvalio.o2o.business.baihuo.model.base.BaihuoItem;

public class MultiTypeAdapter extends BaseListAdapter<BaihuoItem> {

    public MultiTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup container) {
        // The view is built for the item's own type, so a recycled view handed to bindView matches
        // that type's binder.
        int viewType = getItemViewType(position);
        return BaihuoViewFactory.createView(getContext(), viewType);
    }

    @Override
    protected void bindView(int position, BaihuoItem data, BaseViewHolder holder, ViewGroup container) {
        int viewType = getItemViewType(position);
        BaihuoViewFactory.getAdapter(viewType).bind(holder.getRootView(), data);
    }

    @Override
    public int getItemViewType(int position) {
        // getItem returns Object, so every entry must be a BaihuoItem for this cast to succeed.
        BaihuoItem item = (BaihuoItem) getItem(position);
        return item.getViewType();
    }

    @Override
    public int getViewTypeCount() {
        return BaihuoViewFactory.getViewTypeCount();
    }

}
