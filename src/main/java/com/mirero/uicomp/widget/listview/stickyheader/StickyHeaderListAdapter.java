package com.mirero.uicomp.widget.listview.stickyheader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter of a StickyHeaderListView: rows with the same header id form one section, shown under
 * one header view.
 */
public interface StickyHeaderListAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
