package com.galvalio.basecore.base.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that builds each item from a ViewProvider and binds the item's data with a
 * BaseBinder; both are created per view type and kept in the holder.
 * <p>
 * Subclasses supply the view through one of createViewProvider, createView, createItemView or
 * createHolder, and the binder through one of createBinder, createController or createItemBinder
 * (each one falls through to the next, so overriding any one is enough).
 * <p>
 * Binding runs down one chain, so a subclass may hook in at any step and call its super method:
 * onBindViewHolder(RecyclerView.ViewHolder) - onBindViewHolder(ViewHolder) - onBindItemHolder -
 * bindViewHolder(ItemViewHolder) - bindViewHolder(ViewHolder) - bindHolder -
 * bindItem(BinderViewHolder) - bindItem(ItemHolder) - bind(binder, view, item) -
 * bindItem(binder, view, item).
 */
public class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The data; the adapter keeps the list it is given.
     */
    protected List<T> items = new ArrayList<T>();

    public void setData(List<T> data) {
        items = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** Same as setData. */
    public void setItems(List<T> data) {
        setData(data);
    }

    public void addData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items = new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewProvider provider = createViewProvider(parent, viewType);
        return new BinderViewHolder(provider, createBinder(viewType));
    }

    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return createView(parent, viewType);
    }

    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected ViewProvider createHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no item view");
    }

    protected BaseBinder createBinder(int viewType) {
        return createController(viewType);
    }

    protected BaseBinder createController(int viewType) {
        return createItemBinder(viewType);
    }

    /**
     * The last fallback: no binder, so items are not bound.
     */
    protected BaseBinder createItemBinder(int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindItemHolder((ItemHolder) holder, position);
    }

    public void onBindItemHolder(ItemHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        bindItem((BinderViewHolder) holder, position);
    }

    public void bindItem(BinderViewHolder holder, int position) {
        bindItem((ItemHolder) holder, position);
    }

    public void bindItem(ItemHolder holder, int position) {
        bind(holder.binder, holder.provider, (BaseModel) toModel(getItem(position)));
    }

    protected void bind(BaseBinder binder, ViewProvider view, BaseModel item) {
        bindItem(binder, view, item);
    }

    /**
     * Binds item to view with binder; without a binder nothing is bound.
     */
    protected void bindItem(BaseBinder binder, ViewProvider view, BaseModel item) {
        if (binder != null) {
            binder.bind(view, item);
        }
    }

    /**
     * Items that are not a BaseModel are left unbound (bound as null).
     */
    private static Object toModel(Object item) {
        return item instanceof BaseModel ? item : null;
    }

    /**
     * Holds an item's view; the adapter always creates a BinderViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ViewProvider provider;
        public final BaseBinder binder;
        public final BaseBinder itemBinder;

        public ViewHolder(ViewProvider provider, BaseBinder binder) {
            super(provider.getView());
            this.provider = provider;
            this.binder = binder;
            this.itemBinder = binder;
        }
    }

    public static class ItemViewHolder extends ViewHolder {

        public ItemViewHolder(ViewProvider provider, BaseBinder binder) {
            super(provider, binder);
        }
    }

    public static class ItemHolder extends ItemViewHolder {

        public ItemHolder(ViewProvider provider, BaseBinder binder) {
            super(provider, binder);
        }
    }

    public static class BinderViewHolder extends ItemHolder {

        public BinderViewHolder(ViewProvider provider, BaseBinder binder) {
            super(provider, binder);
        }
    }
}
