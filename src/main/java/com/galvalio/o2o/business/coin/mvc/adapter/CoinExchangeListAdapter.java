/*
 * Typed list adapter for exchange items. It supplies the exchange list item view and a new
 * exchange list binder, and the base adapter handles the data and row recycling.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel;
import com.galvalio.o2o.business.coin.mvc.binder.CoinExchangeListBinder;
import com.galvalio.o2o.business.coin.mvc.view.CoinExchangeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 知客兑换页adapter
 *
 */
public class CoinExchangeListAdapter extends BaseListAdapter<CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel> {
    
    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CoinExchangeListItemView.obtain(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CoinExchangeListBinder();
    }
}
