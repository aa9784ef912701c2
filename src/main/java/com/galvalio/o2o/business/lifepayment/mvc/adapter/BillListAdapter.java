package com.galvalio.o2o.business.lifepayment.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.lifepayment.model.BillListData;
import com.galvalio.o2o.business.lifepayment.model.BillListItemModel;
import com.galvalio.o2o.business.lifepayment.mvc.view.BillListItemView;

/**
 * Rows of bills: bill date and amount on a BillListItemView; the divider of the last row is hidden.
 * setData(BillListData) keeps the account the bills belong to.
 */
public class BillListAdapter extends BaseListAdapter<BillListItemModel> {

    private BillListData billData;

    public BillListAdapter() {
        super();
    }

    public void setData(BillListData data) {
        this.billData = data;
    }

    public BillListData getBillData() {
        return billData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillListItemView itemView;
        if (convertView instanceof BillListItemView) {
            itemView = (BillListItemView) convertView;
        } else {
            itemView = BillListItemView.inflate(parent);
        }
        BillListItemModel item = getItem(position);
        if (item != null) {
            itemView.getTime().setText(item.getBillDate());
            itemView.getPrice().setText(item.getPayAmount());
            itemView.getLine().setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
        }
        return itemView;
    }
}
