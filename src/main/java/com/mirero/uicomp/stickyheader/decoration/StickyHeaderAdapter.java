package com.mirero.uicomp.stickyheader.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Header side of a RecyclerView adapter used with {@link StickyHeaderDecoration}: rows with the
 * same header id form one section, shown under one header view.
 */
public interface StickyHeaderAdapter {

    /**
     * Header id of the row at position, or {@link StickyHeaderDecoration#NO_HEADER_ID} when the
     * row has no header.
     */
    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);
}
