package com.galvalio.pay.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.manager.BankCardManager;
import com.galvalio.pay.model.MyBankListResultModel;
import com.galvalio.pay.mvc.controller.BankCardItemBinder;
import com.galvalio.pay.mvc.view.MyBankCardListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The user's bound bank cards. When a row makes its card the default one, the cards are loaded
 * again for the pages watching BankCardManager, so every row's badge follows.
 */
public class MyBankCardListAdapter extends BaseListAdapter<MyBankListResultModel.MyBankCard> {

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MyBankCardListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        BankCardItemBinder binder = new BankCardItemBinder();
        binder.setItemActionListener(new BankCardItemBinder.ItemActionListener() {
            @Override
            public void onDefaultCardSet(String cardId) {
                BankCardManager.getInstance().notifyDefaultCardChanged();
            }
        });
        return binder;
    }
}
