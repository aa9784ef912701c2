package com.galvalio.account.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.account.model.LoginEntryModel;
import com.galvalio.account.view.ThirdEntryGridItemView;

import java.util.List;

/**
 * Grid adapter of the third-party login entries. The list handed in is kept as is, so later
 * changes to it show after notifyDataSetChanged.
 */
public class LoginEntryAdapter extends BaseAdapter {

    private List<LoginEntryModel> entries;

    public void setData(List<LoginEntryModel> entries) {
        this.entries = entries;
        notifyDataSetChanged();
    }

    public void setEntries(List<LoginEntryModel> entries) {
        setData(entries);
    }

    @Override
    public int getCount() {
        return entries == null ? 0 : entries.size();
    }

    @Override
    public LoginEntryModel getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThirdEntryGridItemView itemView;
        if (convertView instanceof ThirdEntryGridItemView) {
            itemView = (ThirdEntryGridItemView) convertView;
        } else {
            itemView = ThirdEntryGridItemView.inflate(parent);
        }
        itemView.bindModel(getItem(position));
        return itemView;
    }
}
