package com.galvalio.o2o.ffcommon.expandtab.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.ffcommon.expandtab.mvc.controller.PopParentController;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopParentView;

import java.util.ArrayList;
import java.util.List;

/**
 * First-level rows of a two-level filter popup. The row whose value is the selected value gets
 * the selected background, the others the normal one. A tap selects the row and is passed to the
 * OnParentClickListener with its position.
 */
public class PopParentViewAdapter extends BaseAdapter {

    private final List<KeyValueBean> items = new ArrayList<KeyValueBean>();
    private final PopParentController controller = new PopParentController();
    private String selectedValue;
    private int selectedBackground;
    private int normalBackground;
    private OnParentClickListener listener;

    public interface OnParentClickListener {
        void onParentClick(PopParentViewAdapter adapter, int position);
    }

    public void setListener(OnParentClickListener listener) {
        this.listener = listener;
    }

    public void setBackgrounds(int selectedBackground, int normalBackground) {
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
        notifyDataSetChanged();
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

    public KeyValueBean getKeyValueBean(int position) {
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
        controller.bind(view, item);
        boolean selected = selectedValue != null && selectedValue.equals(item.getValue());
        int background = selected ? selectedBackground : normalBackground;
        if (background != 0) {
            view.setBackgroundResource(background);
        }
        view.setSelected(selected);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedValue = items.get(position).getValue();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onParentClick(PopParentViewAdapter.this, position);
                }
            }
        });
        return view;
    }
}
