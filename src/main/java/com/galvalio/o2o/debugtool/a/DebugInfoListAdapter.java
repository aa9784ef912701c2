/*
 * Feeds a list view with DebugInfoItem rows. Each row is inflated once from
 * debug_info_list_item_view. Its three child views are looked up and kept in a ViewHolder stored
 * as the view's tag, and recycled rows reuse that holder. Every row shows the item's tag and its
 * display text. When the adapter is built with a radio mode above 1, a radio button marks the one
 * row whose position equals the index passed to setSelectedIndex; otherwise the radio button is
 * hidden.
 */
package com.galvalio.o2o.debugtool.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.debugtool.item.DebugInfoItem;

import java.util.ArrayList;

/**
 * DebugInfoListAdapter<br/>
 */
public class DebugInfoListAdapter extends BaseAdapter {

    /**
     * Holds the row's child views so a recycled row can skip repeated findViewById lookups.
     */
    class ViewHolder {
        public TextView tagView;
        public TextView contentView;
        public RadioButton radioButton;
    }

    private ArrayList<DebugInfoItem> items = null;

    private Context context;

    private LayoutInflater inflater;

    /**
     * -1 matches no position, so no row is checked until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    /**
     * Only values above 1 show radio buttons; the default -1, 0 and 1 all hide them.
     */
    private int radioMode = -1;

    public DebugInfoListAdapter(Context context, ArrayList<DebugInfoItem> items, int radioMode) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        this.radioMode = radioMode;
    }

    /**
     * Only stores the index; getView reads it, so rows already on screen keep their old check
     * state until they are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // Requires the list passed to the constructor to be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.debug_info_list_item_view, null);
            if (convertView != null) {
                holder = createViewHolder(convertView);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tagView.setText(items.get(position).getTag());
        holder.contentView.setText(items.get(position).getDisplayText());

        // Both branches set the check state because a recycled row may still carry the check from
        // the position it showed before. Hidden rows never need to be made visible again, because
        // radioMode is fixed for the adapter's lifetime.
        if (radioMode > 1) {
            if (position == selectedIndex) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
        } else {
            holder.radioButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    private ViewHolder createViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.tagView = (TextView) convertView.findViewById(R.id.debug_info_tag);
        holder.contentView = (TextView) convertView.findViewById(R.id.debug_info_content);
        holder.radioButton = (RadioButton) convertView.findViewById(R.id.debug_selected_radio_btn);
        return holder;
    }
}
