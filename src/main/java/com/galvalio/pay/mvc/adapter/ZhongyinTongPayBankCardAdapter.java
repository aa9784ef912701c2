package com.galvalio.pay.mvc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.galvalio.pay.model.ZhongyinTongPayBankCardModel.ZhongyinTongPayTypeData;
import com.mobeta.android.dslv.DragSortListView;

import java.util.List;

/**
 * Drag-sortable list of pay cards. It holds the caller's list and reorders it in place, so the
 * list order is the priority order.
 */
public class ZhongyinTongPayBankCardAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView bankName;
        GalvalioImageView bankLogo;
    }

    private final LayoutInflater inflater;
    private final List<ZhongyinTongPayTypeData> payTypes;
    private final DragSortListView dragListView;

    public ZhongyinTongPayBankCardAdapter(List<ZhongyinTongPayTypeData> payTypes, Context context,
                                          DragSortListView dragListView) {
        this.payTypes = payTypes;
        this.inflater = LayoutInflater.from(context);
        this.dragListView = dragListView;
    }

    @Override
    public int getCount() {
        return payTypes == null ? 0 : payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void removeItem(ZhongyinTongPayTypeData item) {
        synchronized (this) {
            payTypes.remove(item);
        }
        notifyDataSetChanged();
    }

    /** Inserts the item at index to; the item must have been removed from its old place. */
    public void moveItem(ZhongyinTongPayTypeData item, int from, int to) {
        synchronized (this) {
            payTypes.add(to, item);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_zyt_default_payment_order_item_view, parent, false);
            holder = new ViewHolder();
            holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
            holder.bankLogo = (GalvalioImageView) convertView.findViewById(R.id.bank_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZhongyinTongPayTypeData payType = payTypes.get(position);
        if (payType != null) {
            holder.bankName.setText(payType.getDisplay());
            if (!TextUtils.isEmpty(payType.getImageUrl())) {
                holder.bankLogo.setVisibility(View.VISIBLE);
                holder.bankLogo.loadImage(payType.getImageUrl(), R.drawable.card_bank_icon_default);
            } else {
                holder.bankLogo.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }
}
