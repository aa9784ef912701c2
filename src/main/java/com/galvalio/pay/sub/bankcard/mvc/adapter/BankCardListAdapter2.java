/*
 * Adapter for choosing a card to pay with. Rows are SelectBankCardListItemView instances, each
 * bound by a new SelectBankCardBinder that is given the card id currently in use.
 */
package com.galvalio.pay.sub.bankcard.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.pay.model.MyBankListModel;
import com.galvalio.pay.sub.bankcard.mvc.controller.SelectBankCardBinder;
import com.galvalio.pay.sub.bankcard.mvc.view.SelectBankCardListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 选择银行卡适配器
 *
 */
public class BankCardListAdapter2 extends BaseListAdapter<MyBankListModel.Data> {
    private String cardId;
    /**
     * @param cardId 当前支付使用的银行卡Id
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return SelectBankCardListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createController(int viewType) {
        // The card id is read at the moment each binder is made. setCardId must therefore come
        // before rows are created, and binders made earlier keep the id they were given.
        return new SelectBankCardBinder(cardId);
    }
}
