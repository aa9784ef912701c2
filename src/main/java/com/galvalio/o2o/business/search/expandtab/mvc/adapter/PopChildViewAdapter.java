package com.galvalio.o2o.business.search.expandtab.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.business.search.expandtab.mvc.view.PopChildView;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a search filter popup's option list; the option whose value is the selected value gets
 * the check mark. A tap on a row is passed to the OnItemClickListener with the row's position.
 */
public class PopChildViewAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(PopChildViewAdapter adapter, int position);
    }

    private final List<KeyValueBean> items = new ArrayList<KeyValueBean>();
    private String selectedValue;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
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
        PopChildView view = convertView instanceof PopChildView ? (PopChildView) convertView : PopChildView.create(parent);
        KeyValueBean item = items.get(position);
        view.getTvName().setText(item.getValue());
        boolean selected = selectedValue != null && selectedValue.equals(item.getValue());
        view.setCheckedIcon(selected, view.getTvName());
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
                onItemClickListener.onItemClick(PopChildViewAdapter.this, position);
            }
        }
    }
}
