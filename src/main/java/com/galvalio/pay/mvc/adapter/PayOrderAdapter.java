package com.galvalio.pay.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.galvalio.pay.model.GalvalioPayOrderModel;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

/**
 * Rows of the drag-sortable pay order: each pay method's title with its drag handle. The rows
 * work on the caller's list, so a drop changes that list in place.
 */
public class PayOrderAdapter extends BaseAdapter {

    private final List<GalvalioPayOrderModel.Data> payOrders;
    private final LayoutInflater inflater;

    /**
     * The list view does the dragging; the adapter only moves the entries when told.
     */
    public PayOrderAdapter(List<GalvalioPayOrderModel.Data> payOrders, Context context, DragSortListView listView) {
        this.payOrders = payOrders;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return payOrders == null ? 0 : payOrders.size();
    }

    @Override
    public Object getItem(int position) {
        return payOrders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void remove(GalvalioPayOrderModel.Data item) {
        payOrders.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Puts the item at its drop position; from is where the drag started.
     */
    public void insert(GalvalioPayOrderModel.Data item, int from, int to) {
        payOrders.add(to, item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_galvalio_pay_order_item_view, parent, false);
            holder = new RowHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.bank_name);
            holder.recommendView = (TextView) convertView.findViewById(R.id.channel_recommend);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        GalvalioPayOrderModel.Data order = payOrders.get(position);
        if (order != null) {
            holder.nameView.setText(order.getTitle());
            // The recommendation label belongs to pay type "2".
            holder.recommendView.setVisibility("2".equals(order.getPayType()) ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    private static class RowHolder {
        TextView nameView;
        TextView recommendView;
    }
}
