package com.galvalio.o2o.business.laboratory.voiceaide.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.business.laboratory.voiceaide.adapter.base.ViewHolder;
import com.mirero.galvalio.laboratory.R;

import java.util.List;

/**
 * List adapter that reuses row views: a row is built once by createView, its ViewHolder is kept
 * on the view, and bindItemView fills it for each position. Takes lists of any subtype of T.
 */
public abstract class BaseHolderAdapter<T> extends BaseAdapter {

    private static final int HOLDER_TAG_KEY = R.id.voice_aide_adapter_view_holder;

    private final Context context;
    private final LayoutInflater inflater;
    private List<? extends T> items;

    public BaseHolderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public List<? extends T> getItems() {
        return items;
    }

    /**
     * Keeps the list by reference and refreshes the rows.
     */
    public void setItems(List<? extends T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(inflater, position, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(HOLDER_TAG_KEY, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(HOLDER_TAG_KEY);
        }
        bindItemView(position, getItem(position), holder, parent);
        return convertView;
    }

    protected abstract View createView(LayoutInflater inflater, int position, ViewGroup parent);

    protected abstract void bindItemView(int position, T item, ViewHolder holder, ViewGroup parent);
}
