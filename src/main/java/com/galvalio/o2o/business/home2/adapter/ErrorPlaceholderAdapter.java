/*
 * Shows a single placeholder row in a RecyclerView. The count is fixed at one, backed by a
 * one-element array holding a default BaseErrorModel, and the holder wraps whatever view was
 * passed to setHeaderView. Binding casts the model to BaseErrorModel and passes it to
 * bindErrorModel, which is empty here, so an overriding subclass decides what the row shows.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home2.adapter.base.BaseRecyclerAdapter;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.Arrays;

public class ErrorPlaceholderAdapter extends BaseRecyclerAdapter{
    private final BaseErrorModel[] errorModels = new BaseErrorModel[]{new BaseErrorModel()};

    private View headerView;

    public ErrorPlaceholderAdapter() {
        setItems(Arrays.asList(errorModels));
    }

    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public ItemViewHolder<View> createItemHolder(ViewGroup parent, int viewType) {
        // setHeaderView must run before the RecyclerView asks for a holder, otherwise the holder
        // is built around null.
        return new ItemViewHolder<>(headerView);
    }

    @Override
    public void bindItem(ItemViewHolder holder, Object model) {
        bindErrorModel(holder,(BaseErrorModel)model);
    }

    public void bindErrorModel(ItemViewHolder<View> holder, BaseErrorModel model){}

}
