package com.galvalio.location.indoormap.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvalio.location.indoormap.activity.MapActivity;
import com.galvalio.location.indoormap.mvc.view.IndoorMapListItemView;
import com.galvalio.location.plaza.model.PlazaItemModel;

import java.util.List;

/**
 * Rows of the indoor map list: one plaza each, whose indoor map entry opens the plaza's map.
 */
public class IndoorMapListAdapter extends BaseAdapter {

    private List<PlazaItemModel> data;

    public void setData(List<PlazaItemModel> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public PlazaItemModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IndoorMapListItemView itemView;
        if (convertView instanceof IndoorMapListItemView) {
            itemView = (IndoorMapListItemView) convertView;
        } else {
            itemView = IndoorMapListItemView.inflate(parent);
        }
        final PlazaItemModel plaza = getItem(position);
        itemView.getPlazaName().setText(plaza.getPlazaName());
        itemView.getIndoorMap().setOnClickListener(new OpenMapClickListener(plaza.getPlazaId()));
        return itemView;
    }

    private static class OpenMapClickListener implements View.OnClickListener {
        private final String plazaId;

        OpenMapClickListener(String plazaId) {
            this.plazaId = plazaId;
        }

        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            Intent intent = new Intent(context, MapActivity.class);
            intent.putExtra("plaza_id", plazaId);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
