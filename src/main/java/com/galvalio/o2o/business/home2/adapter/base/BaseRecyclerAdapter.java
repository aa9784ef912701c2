/*
 * Base RecyclerView adapter that keeps its own item list and routes creation and binding through
 * chains of overridable methods. onCreateViewHolder enters createItemViewHolder, which passes down
 * to createCommentHolder. onBindViewHolder looks up the item by position and enters bindItem,
 * which passes down to bind. A subclass overrides any one link; if none is overridden, the last
 * link throws UnsupportedOperationException. Because getItemViewType returns the position, each
 * row has its own view type, and the viewType handed to the creation chain equals the position.
 */
package com.galvalio.o2o.business.home2.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.business.home2.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自简单实现的基础适配器，此适配器为绑定简单的自定义View提供了方法。
 * M:列表中的数据类型
 * V:绑定自定义view的Type
 */
public abstract class BaseRecyclerAdapter<M, V extends View> extends RecyclerView.Adapter {

    /**
     * Starts as an empty list; the constructor and setters change its contents in place and never
     * replace the reference.
     */
    protected List<M> items = new ArrayList<>();

    public ItemViewHolder<V> createItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Same as createItemViewHolder; a subclass overrides one of these names: createItemHolder,
     * createFollowViewHolder, createFansViewHolder, createCommentHolder.
     */
    public ItemViewHolder<V> createItemHolder(ViewGroup parent, int viewType) {
        return createFollowViewHolder(parent, viewType);
    }

    public ItemViewHolder<V> createFollowViewHolder(ViewGroup parent, int viewType) {
        return createFansViewHolder(parent, viewType);
    }

    public ItemViewHolder<V> createFansViewHolder(ViewGroup parent, int viewType) {
        return createCommentHolder(parent, viewType);
    }

    public ItemViewHolder<V> createCommentHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("createItemViewHolder() must be overridden");
    }

    /**
     * Fills a holder with an item. A subclass overrides this or one of the names it passes on to:
     * bindViewHolder(holder, item), bindData, bindItemData, bind.
     */
    public void bindItem(ItemViewHolder<V> holder, M item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(ItemViewHolder<V> holder, M item) {
        bindData(holder, item);
    }

    public void bindData(ItemViewHolder<V> holder, M item) {
        bindItemData(holder, item);
    }

    public void bindItemData(ItemViewHolder<V> holder, M item) {
        bind(holder, item);
    }

    public void bind(ItemViewHolder<V> holder, M item) {
        throw new UnsupportedOperationException("bindItem() must be overridden");
    }

    /**
     * Binds an item to a holder; by default bindItem.
     */
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ItemViewHolder holder, Object item) {
        bindItem(holder, (M) item);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BaseRecyclerAdapter() {
    }

    /**
     * Copies the elements, so later changes to the passed list do not reach this adapter; a null
     * list leaves it empty.
     */
    public BaseRecyclerAdapter(List<? extends M> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public M getItem(int position) {
        return items.get(position);
    }

    /**
     * 替换列表数据
     *
     * @param items 新数据
     */
    public void setItems(List<M> items) {
        // A null argument keeps the current items instead of clearing them. This method does not
        // notify the adapter, so the caller must trigger a refresh, as with addItems.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public List<M> getItems() {
        return items;
    }

    /**
     * 追加列表数据
     *
     * @param items 追加的数据
     */
    public void addItems(List<M> items) {
        if (items != null) {
            this.items.addAll(items);
        }

    }

    /**
     * A position outside the list throws IndexOutOfBoundsException before any binding link is
     * called.
     */
    public void bindViewHolder(ItemViewHolder<V> holder, int position) {
        M item = items.get(position);
        bindItem(holder, item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // With the position as the type, position 3 creates a holder with viewType 3, which
        // RecyclerView reuses only for position 3.
        return position;
    }

}
