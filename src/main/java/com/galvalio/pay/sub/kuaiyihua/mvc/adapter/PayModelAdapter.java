/*
 * Lists payment methods from RepaymentConfirmModel.PayModel, each inflated as a change-list item
 * view and bound by a new PayTypeBinder. The filter string from the constructor is given to every
 * binder as the selected pay type code; no setter changes it afterwards.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.kuaiyihua.model.RepaymentConfirmModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.PayTypeBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.RePayMentChangeListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class PayModelAdapter extends BaseListAdapter<RepaymentConfirmModel.PayModel> {

	private String filter;
	
	public PayModelAdapter(String filter){
		this.filter = filter;
	}
	
	/**
	 * Thin wrapper over setData for callers that hold a PayModel list.
	 */
	public void setPayModels(java.util.List<RepaymentConfirmModel.PayModel> payModels) {
		setData(payModels);
	}
	
	@Override
	protected ViewProvider createView(ViewGroup parent, int viewType) {
		return RePayMentChangeListItemView.inflate(parent);
	}

	@Override
	protected BaseBinder createBinder(int viewType) {
		PayTypeBinder payTypeBinder = new PayTypeBinder();
		payTypeBinder.setSelectedPayTypeCode(filter);
		return payTypeBinder;
	}
}
