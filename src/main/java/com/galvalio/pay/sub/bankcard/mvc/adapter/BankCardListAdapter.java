/*
 * List adapter for saved bank cards. Each row's view comes from MyBankCardListItemView.inflate,
 * and each row gets its own new MyBankCardListController. The view type is ignored, and no
 * DefaultBankCallback is set on those controllers here.
 */
package com.galvalio.pay.sub.bankcard.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.bankcard.mvc.controller.MyBankCardListController;
import com.galvalio.pay.sub.bankcard.mvc.view.MyBankCardListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 银行卡列表适配器
 *
 */
public class BankCardListAdapter extends BaseListAdapter<MyBankListModel.Data> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MyBankCardListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        return new MyBankCardListController();
    }
}
