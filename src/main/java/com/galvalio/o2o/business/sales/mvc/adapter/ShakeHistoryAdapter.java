/*
 * Lists ShakeHistoryModel records. Each row view comes from ShakeHistoryItemView.inflate and is
 * bound by a new ShakeHistoryItemController. viewType is unused in both overrides, so every
 * history row looks and binds the same way.
 */
package com.galvalio.o2o.business.sales.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.sales.model.ShakeHistoryModel;
import com.galvalio.o2o.business.sales.mvc.holder.ShakeHistoryItemController;
import com.galvalio.o2o.business.sales.mvc.view.ShakeHistoryItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * 
 * @desc 摇一摇历史记录的适配器
 */
public class ShakeHistoryAdapter extends BaseListAdapter<ShakeHistoryModel>{

	@Override
	protected ViewProvider createViewProvider(ViewGroup parent, int viewType) {
		return ShakeHistoryItemView.inflate(parent);
	}

	@Override
	protected BaseBinder createBinder(int viewType) {
		return new ShakeHistoryItemController();
	}
}
