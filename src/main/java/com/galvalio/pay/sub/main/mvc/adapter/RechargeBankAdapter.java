/*
 * Lists the user's bank cards for recharge. The string given to the constructor is passed to every
 * binder it creates as the selected card id.
 */
package com.galvalio.pay.sub.main.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.bankcard.mvc.controller.RechargeBankListBinder;
import com.galvalio.pay.sub.bankcard.model.MyBankListForRechargeModel;
import com.galvalio.pay.sub.main.mvc.view.RechargeChangeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class RechargeBankAdapter extends BaseListAdapter<MyBankListForRechargeModel.Data> {

    /**
     * Fixed for the life of the adapter; there is no setter, so a different selection needs a new
     * adapter.
     */
    private String bankFilter;

    public RechargeBankAdapter(String bankFilter) {
        this.bankFilter = bankFilter;
    }

    @Override
    protected ViewProvider createItemViewHolder(ViewGroup parent, int viewType) {
        return RechargeChangeListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createItemPresenter(int viewType) {
        RechargeBankListBinder binder = new RechargeBankListBinder();
        binder.setSelectedCardId(bankFilter);
        return binder;
    }
}
