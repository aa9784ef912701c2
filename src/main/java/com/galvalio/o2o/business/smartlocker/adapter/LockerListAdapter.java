package com.galvalio.o2o.business.smartlocker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.o2o.business.smartlocker.model.LockerListResponseModel;
import com.galvalio.o2o.business.smartlocker.view.LockerListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The plaza's lockers, one row each with its name and free big, middle and small boxes.
 */
public class LockerListAdapter extends BaseAdapter {

    private List<LockerListResponseModel.LockerItemDetail> items = new ArrayList<>();

    public void setData(List<LockerListResponseModel.LockerItemDetail> items) {
        this.items = items == null ? new ArrayList<LockerListResponseModel.LockerItemDetail>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LockerListResponseModel.LockerItemDetail getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LockerListItemView itemView = convertView instanceof LockerListItemView
                ? (LockerListItemView) convertView : LockerListItemView.inflate(parent);
        LockerListResponseModel.LockerItemDetail item = getItem(position);
        itemView.getLockerName().setText(item.getName());
        itemView.getBigLockerCount().setText(String.valueOf(item.getBigEmptyCount()));
        itemView.getMiddleLockerCount().setText(String.valueOf(item.getMiddleEmptyCount()));
        itemView.getSmallLockerCount().setText(String.valueOf(item.getSmallEmptyCount()));
        return itemView;
    }
}
