/*
 * Base adapter for ListView-style views that keeps a list of models and turns each row into a
 * ListViewHolder. getView creates a holder the first time a row view is needed and stores it in
 * the view's tag. When the list hands that view back, the holder is reused and rebound to the new
 * position. createViewHolder also installs the click listener and a long-click listener, which
 * report the holder's last bound model and position.
 */
package com.galvalio.o2o.framework.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.framework.util.CollectionUtils;

import java.util.List;

public abstract class BaseListAdapter<M> extends BaseAdapter {
    /**
     * Package-private, so click listener classes in this package can read it.
     */
    ItemClickListener<M> onItemClickListener;

    public interface ItemClickListener<M> {
        void onItemClick(View view, M model, int position);
    }

    public interface OnItemLongClickListener<M> {
        void onItemLongClick(View view, M model, int position);
    }

    private OnItemLongClickListener<M> onItemLongClickListener;

    private List<M> items;

    /**
     * Stores the given list without copying it and refreshes the view. Later changes to the same
     * list show only after another notify.
     */
    public void setItems(List<M> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<M> getItems() {
        return items;
    }

    public abstract ListViewHolder<M> createItemViewHolder(final ViewGroup parent, int viewType);

    public void setOnItemClickListener(ItemClickListener<M> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(items);
    }

    @Override
    public M getItem(int position) {
        return CollectionUtils.getItem(items,position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder<M> vh;
        // A null convertView means no recycled row is available, so a new holder is created. A
        // recycled view carries its holder in the tag set by createViewHolder.
        if (convertView == null) {
            vh = createViewHolder(parent, getItemViewType(position));
        }
        else {
            vh = (ListViewHolder<M>) convertView.getTag();
        }
        // bindItem updates the stored model and position before onBind runs, so click callbacks on
        // a reused row report the row it now shows.
        vh.bindItem(items.get(position), position);
        return vh.itemView;
    }

    public final ListViewHolder<M> createViewHolder(final ViewGroup parent, final int viewType) {
        final ListViewHolder<M> holder = createItemViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new ListItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, holder.getItem2(), holder.getPosition());
                }
                // Returning false leaves the long press unconsumed, so the view can still deliver
                // a normal click.
                return false;
            }
        });
        holder.itemView.setTag(holder);
        return holder;
    }

    public static abstract class ListViewHolder<M> {
        private M item;
        public final View itemView;

        private int position;

        public M getItem2() {
            return item;
        }

        public int getPosition() {
            return position;
        }

        public final void bindItem(M item, int position) {
            this.item = item;
            this.position = position;
            onBind(item, position);
        }
        public ListViewHolder(View itemView) {
            this.itemView = itemView;
        }
        protected abstract void onBind(M item, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<M> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
