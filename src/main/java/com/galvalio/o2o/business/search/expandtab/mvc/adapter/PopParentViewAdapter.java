package com.galvalio.o2o.business.search.expandtab.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.business.search.expandtab.mvc.view.PopParentView;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Left-hand rows of a two-level search filter popup, with an optional count. The selected row gets
 * the selected background. A tap on a row is passed to the OnItemClickListener.
 */
public class PopParentViewAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(PopParentViewAdapter adapter, int position);
    }

    private final List<KeyValueBean> items = new ArrayList<KeyValueBean>();
    private String selectedValue;
    private int selectedBackground;
    private int normalBackground;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setBackgrounds(int selectedBackground, int normalBackground) {
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        notifyDataSetChanged();
    }

    public void setData(List<KeyValueBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }

    public KeyValueBean getBean(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PopParentView view = convertView instanceof PopParentView ? (PopParentView) convertView : PopParentView.create(parent);
        KeyValueBean item = items.get(position);
        view.getTvName().setText(item.getValue());
        if (item.getCount() != null) {
            view.getTvCount().setText(item.getCount());
            view.getTvCount().setVisibility(View.VISIBLE);
        } else {
            view.getTvCount().setVisibility(View.GONE);
        }
        boolean selected = selectedValue != null && selectedValue.equals(item.getValue());
        int background = selected ? selectedBackground : normalBackground;
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        view.setSelected(selected);
        view.setOnClickListener(new ItemClickListener(position));
        return view;
    }

    private class ItemClickListener implements View.OnClickListener {
        private final int position;

        ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectedValue = items.get(position).getValue();
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(PopParentViewAdapter.this, position);
            }
        }
    }
}
