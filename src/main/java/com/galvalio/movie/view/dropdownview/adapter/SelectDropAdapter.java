/*
 * Single-choice list adapter for drop-down filters. Each row is inflated or recycled, its views
 * are found through a ViewHolder stored as the row's tag, and subclasses draw it in bindItem along
 * with the current selected position. setSelectedPosition stores the choice and triggers a
 * refresh, so every visible row is rebound against it.
 */
package com.galvalio.movie.view.dropdownview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.movie.view.dropdownview.view.FilterCheckedTextView;

import java.util.List;

public abstract class SelectDropAdapter<T> extends BaseListAdapter<T> {

    /**
     * -1 means nothing is selected, because no list position equals it.
     */
    private int selectedPosition = -1;
    private final LayoutInflater inflater;


    public SelectDropAdapter(List<T> items, Context context) {
        super(items, context);
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final ViewHolder holder;
        // A new row gets a holder whose constructor stores itself as the tag. A recycled row
        // reuses that tag, so convertView must be a row this adapter created.
        if (convertView == null) {
            view = inflater.inflate(R.layout.cinema_select_drop_item, parent, false);
            holder = new ViewHolder(view);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: after setSelectedPosition(2), rows 0 and 2 both receive 2, and bindItem can
        // mark only the row whose position equals it.
        bindItem(holder, items.get(position), position, selectedPosition);
        return view;
   }


    /**
     * 具体绘制view
     */
    public abstract void bindItem(ViewHolder holder, T item, int position, int selectedPosition);


    /**
     * 设置选中item，并通知视图刷新
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


    /**
     * 列表项的视图持有者
     */
    public static class ViewHolder {

        public FilterCheckedTextView titleView;
        public TextView numView;
        public RelativeLayout filterLayout;
        public View divider;


        public ViewHolder(View view) {
            titleView = (FilterCheckedTextView)view.findViewById(R.id.title);
            numView   = (TextView) view.findViewById(R.id.num);
            filterLayout = (RelativeLayout) view.findViewById(R.id.ll_filter);
            divider = view.findViewById(R.id.diver);
            // Storing the holder as the tag is what lets getView skip the findViewById lookups
            // when a row is recycled.
            view.setTag(this);
        }
    }
}
