/*
 * Helpers for adapters that need custom span sizes. attachAdapter tells the adapter it is
 * attached. Then, for a GridLayoutManager, it wraps the current span-size lookup so that a
 * SpanSizer decides the span of every position while still able to consult the original lookup.
 * setFullSpan makes an item cover all columns under a StaggeredGridLayoutManager.
 */
package com.galvalio.o2o.framework.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class RecyclerViewUtils {
    public static void attachAdapter(RecyclerView.Adapter adapter, RecyclerView view, final SpanSizer spanSizer) {
        adapter.onAttachedToRecyclerView(view);
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The previous lookup is captured before it is replaced, so the SpanSizer can delegate
            // ordinary positions to it and override only special ones.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spanSizer.getSpanSize(gridLayoutManager, spanSizeLookup, position);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public interface SpanSizer {
        int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int position);
    }


    /**StaggeredLayoutManager时实现item占据整行
     * @param holder
     */
    public static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Other layout params, including a missing one, are left untouched.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public static void setFullSpan2(RecyclerView.ViewHolder holder) {
        setFullSpan(holder);
    }

}
