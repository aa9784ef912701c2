package com.galvalio.basecore.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * List adapter that builds each row from a ViewProvider and binds the row's item with a
 * BaseBinder; both are created per view type and kept with the row for reuse.
 * <p>
 * Subclasses supply the view through one of createViewProvider, createView, createViewHolder,
 * createItemView, createItemViewHolder, onCreateViewHolder or createHolder, and the binder through
 * one of createBinder, createController, createItemPresenter, createItemBinder,
 * createItemController, createDetailAdapter, createItemHelper, createItemHandler or
 * createDelegate (each one falls through to the next, so overriding any one of them is enough).
 */
public abstract class BaseListAdapter<T> extends BaseListAdapter2<T> {

    /**
     * The data; dataList and data refer to the same list.
     */
    protected List<T> items = new ArrayList<T>();
    protected List<T> dataList = items;
    protected List<T> data = items;
    protected Context context;
    private final Map<View, RowHolder> rowHolders = new WeakHashMap<View, RowHolder>();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Keeps the given list itself (null means empty) and refreshes.
     */
    @Override
    public void setData(List<T> newData) {
        useList(newData != null ? newData : new ArrayList<T>());
        notifyDataSetChanged();
    }

    @Override
    public List<T> getData() {
        return items;
    }

    public void setItems(List<T> newData) {
        setData(newData);
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    /**
     * The live list; changes to it show after notifyDataSetChanged.
     */
    public List<T> getDataList() {
        return items;
    }

    public void clearData() {
        useList(new ArrayList<T>());
        notifyDataSetChanged();
    }

    private void useList(List<T> list) {
        items = list;
        dataList = list;
        data = list;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        RowHolder holder = convertView != null ? rowHolders.get(convertView) : null;
        if (holder == null || holder.viewType != viewType) {
            if (context == null) {
                context = parent.getContext();
            }
            ViewProvider provider = createViewProvider(parent, viewType);
            holder = new RowHolder(viewType, provider, createBinder(viewType));
            convertView = provider.getView();
            rowHolders.put(convertView, holder);
        }
        bindItem(holder.binder, holder.provider, getItem(position));
        return convertView;
    }

    /**
     * Binds item to view with binder; items that are not a BaseModel are left unbound.
     */
    protected void bindItem(BaseBinder binder, ViewProvider view, T item) {
        if (binder != null && (item == null || item instanceof BaseModel)) {
            binder.bind(view, (BaseModel) item);
        }
    }

    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return createView(parent, viewType);
    }

    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }

    protected ViewProvider onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected ViewProvider createHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no item view");
    }

    protected BaseBinder createBinder(int viewType) {
        return createController(viewType);
    }

    protected BaseBinder createController(int viewType) {
        return createItemPresenter(viewType);
    }

    protected BaseBinder createItemPresenter(int viewType) {
        return createItemBinder(viewType);
    }

    protected BaseBinder createItemBinder(int viewType) {
        return createItemController(viewType);
    }

    protected BaseBinder createItemController(int viewType) {
        return createDetailAdapter(viewType);
    }

    protected BaseBinder createDetailAdapter(int viewType) {
        return createItemHelper(viewType);
    }

    protected BaseBinder createItemHelper(int viewType) {
        return createItemHandler(viewType);
    }

    protected BaseBinder createItemHandler(int viewType) {
        return createDelegate(viewType);
    }

    /**
     * The last fallback: no binder, so rows are not bound.
     */
    protected BaseBinder createDelegate(int viewType) {
        return null;
    }

    private static class RowHolder {
        final int viewType;
        final ViewProvider provider;
        final BaseBinder binder;

        RowHolder(int viewType, ViewProvider provider, BaseBinder binder) {
            this.viewType = viewType;
            this.provider = provider;
            this.binder = binder;
        }
    }
}
