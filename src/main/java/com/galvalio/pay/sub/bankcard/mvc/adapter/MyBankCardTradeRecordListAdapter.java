/*
 * Adapter for a card's trade records. Each row is a MyBankCardTradeRecordListItemView bound by its
 * own MyBankCardTradeRecordController, which also attaches the row's detail click listener. View
 * types are not used.
 */
package com.galvalio.pay.sub.bankcard.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.bankcard.mvc.controller.MyBankCardTradeRecordController;
import com.galvalio.pay.sub.bankcard.mvc.view.MyBankCardTradeRecordListItemView;
import com.galvalio.pay.sub.main.model.MyTradeRecordListModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class MyBankCardTradeRecordListAdapter extends BaseListAdapter<MyTradeRecordListModel.Data> {
    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MyBankCardTradeRecordListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MyBankCardTradeRecordController();
    }

}
