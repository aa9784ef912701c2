package com.galvalio.sample.recycleview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvalio.sample.recycleview.mvc.model.SampleItem;
import com.galvalio.sample.stickheader.view.SampleItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView rows of the sample list: each item's text in a SampleItemView.
 */
public class SampleRecyclerAdapter extends RecyclerView.Adapter<SampleRecyclerAdapter.ItemHolder> {

    private final List<SampleItem> items = new ArrayList<SampleItem>();

    public void setItems(List<SampleItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(SampleItemView.inflate(parent));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.itemView.getTextView().setText(items.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final SampleItemView itemView;

        ItemHolder(SampleItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
