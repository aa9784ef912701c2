/*
 * Builds the rows of a list of AddOnItemData: each inflated AddOnItemView is given the adapter's
 * promotion id and source, and each row gets a new AddOnItemController as its binder.
 */
package com.galvalio.o2o.business.trade.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.trade.mvc.binder.AddOnItemController;
import com.galvalio.o2o.business.trade.mvc.model.AddOnItemData;
import com.galvalio.o2o.business.trade.mvc.view.AddOnItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AddOnItemAdapter extends BaseListAdapter<AddOnItemData>{
	
	/**
	 * These fields are read only inside createView, so set them before rows are inflated; views
	 * already created keep the values they were given.
	 */
	private int promotionId;
    private int source;
	public void setPromotionId(int promotionId) {
		this.promotionId = promotionId;
	}
    public void setSource(int source) {
        this.source = source;
    }
	@Override
	protected ViewProvider createView(ViewGroup parent, int position) {
		AddOnItemView view = AddOnItemView.inflate(parent);
		view.setPromotionId(promotionId);
        view.setSource(source);
		return view;
	}

	@Override
	protected BaseBinder createBinder(int position) {
		return new AddOnItemController();
	}

}
