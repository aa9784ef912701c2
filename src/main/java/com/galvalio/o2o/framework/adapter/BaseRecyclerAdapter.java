/*
 * RecyclerView adapter base that holds a list of models and builds holders through
 * createViewHolder3. createViewHolder3 calls the subclass factory and attaches click and
 * long-click listeners to each item view. onBindViewHolder passes each holder to bind, which
 * stores the model so the listeners can report it together with the holder's current adapter
 * position.
 */
package com.galvalio.o2o.framework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder<M>, M> extends RecyclerView.Adapter {
    /**
     * Package-private because RecyclerItemClickListener reads it directly when an item is clicked.
     */
    OnItemClickListener<M> onItemClickListener;
    private OnItemLongClickListener<M> onItemLongClickListener;
    private List<M> items;

    public interface OnItemClickListener<M> {
        void onItemClick(View view, M model, int position);
    }

    public interface OnItemLongClickListener<M> {
        void onItemLongClick(View view, M model, int position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createViewHolder3, which returns the
        // subclass's VH.
        bindViewHolder((VH) holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder3(parent, viewType);
    }

    public void setItems(List<M> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public final VH createViewHolder3(final ViewGroup parent, final int viewType) {
        final VH holder = onCreateItemViewHolder(parent, viewType);

        holder.itemView.setOnClickListener(new RecyclerItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                        // getAdapterPosition is read at click time, so it can be
                        // RecyclerView.NO_POSITION while an update is pending.
                        onItemLongClickListener.onItemLongClick(v, holder.getData(), holder.getAdapterPosition());
                }
                return false;
            }
        });
        return holder;
    }

    public void bindViewHolder(VH holder, int position) {
        // items is non-null here: getItemCount returns 0 for a null list, so no position is ever
        // bound.
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<M> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public List<M> getItems() {
        return items;
    }
}
