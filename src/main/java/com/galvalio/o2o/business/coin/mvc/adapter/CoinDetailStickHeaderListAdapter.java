/*
 * Sectioned adapter that shows coin detail rows under sticky headers. Header views come from the
 * sticky-header view and binder, and item rows from the detail item view and binder. Clicks go
 * through the helper listener to the package-visible clickListener.
 */
package com.galvalio.o2o.business.coin.mvc.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.o2o.business.coin.model.CoinDetailResultModel;
import com.galvalio.o2o.business.coin.mvc.binder.CoinDetailBinder;
import com.galvalio.o2o.business.coin.mvc.binder.CoinDetailStickHeaderBinder;
import com.galvalio.o2o.business.coin.mvc.view.CoinDetailItemView;
import com.galvalio.o2o.business.coin.mvc.view.CoinDetailStickHeaderView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 知客列表按月份分组列表适配器
 */
public class CoinDetailStickHeaderListAdapter extends SectionedListAdapter<CoinDetailResultModel.CoinDetailDataModel, BannerItemModel> {
    
    /**
     * Package-visible so the helper click listener can read it; while it is null, clicks handled
     * through that listener do nothing.
     */
    View.OnClickListener clickListener;
	/**
	 * Built with this adapter, so its clicks reach whatever clickListener holds at the time of the
	 * click.
	 */
	private View.OnClickListener defaultClickListener = new CoinDetailStickHeaderClickListener(this);

	@Override
	public void initSections(SparseArray<BannerItemModel> sections) {
        // Sections are not supplied this way; any call throws, so callers must not use this entry
        // point.
        throw new UnsupportedOperationException("Operation is not available!!!");
	}

    @Override
    protected ViewProvider createHeaderViewProvider(ViewGroup parent, int viewType) {
        return CoinDetailStickHeaderView.obtain(parent);
    }

    @Override
    protected BaseBinder createHeaderBinder(int viewType) {
        // Returns a new header binder on each call, so binders keep no state across calls.
        return new CoinDetailStickHeaderBinder();
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
        return CoinDetailItemView.obtain(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new CoinDetailBinder();
    }
    
    @Override
    public long getHeaderId(int position) {
        // Every position reports header id 0, so header ids do not separate one position from
        // another.
        return 0L;
    }
}
