package com.galvalio.sample.stickheader.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.galvalio.sample.stickheader.binder.SampleItemViewBinder;
import com.galvalio.sample.stickheader.binder.SampleStickHeaderViewBinder;
import com.galvalio.sample.stickheader.model.HeaderModel;
import com.galvalio.sample.stickheader.model.ItemModel;
import com.galvalio.sample.stickheader.view.SampleItemView;
import com.galvalio.sample.stickheader.view.SampleStickHeaderView;
import com.mirero.uicomp.stickyheader.decoration.StickyHeaderAdapter;
import com.mirero.uicomp.stickyheader.decoration.StickyHeaderDecoration;

import java.util.List;

/**
 * Rows of the sticky header sample. headers maps a row position to the header that starts a
 * section at that row; a row belongs to the nearest header at or before it. The adapter keeps
 * the caller's list and map, so changes made to them show after notifyDataSetChanged.
 */
public class StickHeaderAdapter extends RecyclerView.Adapter<StickHeaderAdapter.ItemHolder>
        implements StickyHeaderAdapter {

    private final SampleItemViewBinder itemBinder = new SampleItemViewBinder();
    private final SampleStickHeaderViewBinder headerBinder = new SampleStickHeaderViewBinder();

    private List<ItemModel> items;
    private SparseArray<HeaderModel> headers;

    public void setItems(List<ItemModel> items) {
        this.items = items;
    }

    public void setHeaders(SparseArray<HeaderModel> headers) {
        this.headers = headers;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(SampleItemView.inflate(parent));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        itemBinder.bind(holder.view, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getHeaderId(int position) {
        long headerId = StickyHeaderDecoration.NO_HEADER_ID;
        if (headers != null) {
            // SparseArray keys are kept in ascending order.
            for (int i = 0; i < headers.size(); i++) {
                int key = headers.keyAt(i);
                if (key > position) {
                    break;
                }
                headerId = key;
            }
        }
        return headerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(SampleStickHeaderView.inflate(parent));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        headerBinder.bind(((HeaderHolder) holder).view, headers.get((int) getHeaderId(position)));
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final SampleItemView view;

        ItemHolder(SampleItemView view) {
            super(view);
            this.view = view;
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final SampleStickHeaderView view;

        HeaderHolder(SampleStickHeaderView view) {
            super(view);
            this.view = view;
        }
    }
}
