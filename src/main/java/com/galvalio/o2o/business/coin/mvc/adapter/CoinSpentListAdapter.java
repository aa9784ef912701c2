/*
 * Typed list adapter for coupons already bought with coins. It creates rows from the spent item
 * view and fills each one with a new spent binder.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.coin.model.CoinSpentCouponModel;
import com.galvalio.o2o.business.coin.mvc.binder.CoinSpentBinder;
import com.galvalio.o2o.business.coin.mvc.view.CoinSpentListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 已消费知客
 *
 */
public class CoinSpentListAdapter extends BaseListAdapter<CoinSpentCouponModel> {

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CoinSpentListItemView.obtain(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CoinSpentBinder();
    }
    
}
