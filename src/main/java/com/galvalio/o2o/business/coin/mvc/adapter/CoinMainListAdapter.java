/*
 * List adapter for coin record rows that keeps the given list and overrides count, item and view
 * handling itself. A row is inflated from the detail item layout when none can be reused, cast to
 * the detail item view, and bound by one shared binder. It also supplies the view-provider and
 * binder factory methods.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coin.model.CoinMainResultModel;
import com.galvalio.o2o.business.coin.mvc.binder.CoinMainBinder;
import com.galvalio.o2o.business.coin.mvc.view.CoinDetailItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

import java.util.List;

/**
 * 知客记录
 */
public class CoinMainListAdapter  extends BaseListAdapter {
	private List<CoinMainResultModel.CoinMainDataModel.CoinMainListModel> models;
	CoinMainBinder presenter = new CoinMainBinder();
	private Context context;
	private LayoutInflater inflater;
	
    public CoinMainListAdapter(Context context, List<CoinMainResultModel.CoinMainDataModel.CoinMainListModel> modules) {
        // The caller's list is stored by reference, so its changes show in later rows; a null list
        // makes getCount throw.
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
        // The id is the position itself.
        return id;
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoinDetailItemView detailView;
		if (convertView == null) {
		    // The root view of this layout must be the detail item view, or the cast below throws.
		    convertView = inflater.inflate(R.layout.layout_detail_item, null);
		}
	    detailView = (CoinDetailItemView) convertView;
		CoinMainResultModel.CoinMainDataModel.CoinMainListModel model = models.get(position);
		// The same binder fills every row, so it must not keep per-row state.
		presenter.bind(detailView, model);
		return convertView;
	}

	@Override
	protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
		return CoinDetailItemView.obtain(parent);
	}

	@Override
	protected BaseBinder createBinder(int viewType) {
		return new CoinMainBinder();
	}
}
