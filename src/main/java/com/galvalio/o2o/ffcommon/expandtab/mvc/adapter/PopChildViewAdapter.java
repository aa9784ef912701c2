package com.galvalio.o2o.ffcommon.expandtab.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.ffcommon.expandtab.mvc.controller.PopChildController;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopChildView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a filter popup's option list; the option whose value is the selected value gets the
 * check mark. A tap on a row is passed to the OnChildClickListener with the row's position.
 */
public class PopChildViewAdapter extends BaseAdapter {

    private final List<KeyValueBean> items = new ArrayList<KeyValueBean>();
    private final PopChildController controller = new PopChildController();
    private String selectedValue;
    private OnChildClickListener listener;

    public interface OnChildClickListener {
        void onChildClick(PopChildViewAdapter adapter, int position);
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<KeyValueBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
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
        controller.bind(view, item);
        boolean selected = selectedValue != null && selectedValue.equals(item.getValue());
        view.applyCheckIcon(selected, view.getTvName());
        view.setSelected(selected);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValue = items.get(position).getValue();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onChildClick(PopChildViewAdapter.this, position);
                }
            }
        });
        return view;
    }
}
