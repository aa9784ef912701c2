/*
 * Lists payment records: for each position the base adapter receives a new
 * PayRecordListItemController and a row view from PayRecordListItemView.inflate. Neither factory
 * looks at pos, so every row gets the same kind of view and binder.
 */
package com.galvalio.ps.sub.lifepayment.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.ps.sub.lifepayment.model.PayRecordListModel;
import com.galvalio.ps.sub.lifepayment.mvc.controller.PayRecordListItemController;
import com.galvalio.ps.sub.lifepayment.mvc.view.PayRecordListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 支付记录 --structure 列表适配器
 */
public class PayRecordListAdapter extends BaseListAdapter<PayRecordListModel.Data> {

    @Override
    protected BaseBinder createController(int pos) {
        return new PayRecordListItemController();
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int pos) {
        return PayRecordListItemView.inflate(parent);
    }
}
