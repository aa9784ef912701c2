package com.galvalio.sample.recycleview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.sample.recycleview.mvc.model.SampleItem;
import com.galvalio.sample.stickheader.view.SampleItemView;

import java.util.List;

/**
 * Rows of the sample async list: each item's text in a SampleItemView.
 */
public class SampleAsyncListAdapter extends BaseListAdapter2<SampleItem> {

    private List<SampleItem> data;

    @Override
    public void setData(List<SampleItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public List<SampleItem> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public SampleItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SampleItemView itemView;
        if (convertView instanceof SampleItemView) {
            itemView = (SampleItemView) convertView;
        } else {
            itemView = SampleItemView.inflate(parent);
        }
        itemView.getTextView().setText(getItem(position).getText());
        return itemView;
    }
}
