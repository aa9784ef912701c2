/*
 * List adapter for exchange history rows that keeps the data list it was given and overrides the
 * count, item and view methods itself. Each row view is inflated from the history item layout when
 * none can be reused, cast to the history item view, and filled by a single shared binder. It also
 * supplies the view-provider and binder factory methods.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinExchangeHistoryResultModel;
import com.galvalio.o2o.business.coin.mvc.binder.CoinExchangeHistoryBinder;
import com.galvalio.o2o.business.coin.mvc.view.CoinExchangeHistoryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 兑换记录
 */
public class CoinExchangeHistoryListAdapter extends BaseListAdapter {
	private List<CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel> models;
	CoinExchangeHistoryBinder presenter = new CoinExchangeHistoryBinder();
	private Context context;
	private LayoutInflater inflater;
	
    public CoinExchangeHistoryListAdapter(Context context, List<CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel> modules) {
        // The list is kept by reference, not copied, so changes by the caller show at the next
        // getView; a null list makes getCount throw.
        models = modules;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
		return models.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Uses the position as the id, so ids are not stable across data changes.
        return id;
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoinExchangeHistoryItemView detailView;
		if (convertView == null) {
		    // Inflating with a null root means the layout's own root layout params are not
		    // applied.
		    convertView = inflater.inflate(R.layout.layout_coin_exchange_history_item, null);
		}
	    // The layout's root view must be the history item view, or this cast throws
	    // ClassCastException.
	    detailView = (CoinExchangeHistoryItemView) convertView;
		CoinExchangeHistoryResultModel.CoinExchangeHistoryDataModel model = models.get(position);
		// One binder instance is reused for every row, so it must not keep per-row state.
		presenter.bind(detailView, model);
		
		return convertView;
	}

	@Override
	protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
		return CoinExchangeHistoryItemView.obtain(parent);
	}

	@Override
	protected BaseBinder createBinder(int viewType) {
		return new CoinExchangeHistoryBinder();
	}
}
