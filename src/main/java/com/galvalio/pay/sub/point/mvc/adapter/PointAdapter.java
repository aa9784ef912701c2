package com.galvalio.pay.sub.point.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.pay.mvc.view.PointItemView;
import com.galvalio.pay.sub.point.model.PointModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Points history: one row per point record with its remark, time and point amount.
 */
public class PointAdapter extends BaseListAdapter2<PointModel.PointDetail> {

    private List<PointModel.PointDetail> data = new ArrayList<PointModel.PointDetail>();

    @Override
    public void setData(List<PointModel.PointDetail> data) {
        this.data = data != null ? data : new ArrayList<PointModel.PointDetail>();
        notifyDataSetChanged();
    }

    @Override
    public List<PointModel.PointDetail> getData() {
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PointModel.PointDetail getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PointItemView view = convertView instanceof PointItemView
                ? (PointItemView) convertView : PointItemView.inflate(parent);
        PointModel.PointDetail detail = getItem(position);
        if (detail != null) {
            view.getmScoreNum().setText(detail.getRemark());
            view.getmScoreDate().setText(detail.getOrderTime());
            view.getmScoreAmount().setText(String.valueOf(detail.getPointAmount()));
        }
        return view;
    }
}
