/*
 * Typed list adapter for coupons that can be exchanged for coins. Each row view comes from the
 * spend item view and is filled by a new spend binder for each call.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.coin.model.CoinSpendCouponModel;
import com.galvalio.o2o.business.coin.mvc.binder.CoinSpendBinder;
import com.galvalio.o2o.business.coin.mvc.view.CoinSpendListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 可兑换的优惠券列表
 *
 */

public class CoinSpendListAdapter extends BaseListAdapter<CoinSpendCouponModel> {
    
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CoinSpendListItemView.obtain(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CoinSpendBinder();
    }

}
