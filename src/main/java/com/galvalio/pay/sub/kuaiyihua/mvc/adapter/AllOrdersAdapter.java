/*
 * Lists KuaiyihuaAllOrdersModel.Trade rows with the same item view RepaymentRecordAdapter uses,
 * binding each row through a KuaiyihuaAllOrdersBinder. All binders share one
 * AllOrdersClickListener built in the constructor, which forwards each click to clickListener as
 * it stands at click time, so setClickListener works before or after rows are bound.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaAllOrdersModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.KuaiyihuaAllOrdersBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaRepaymentRecordItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class AllOrdersAdapter extends BaseListAdapter<KuaiyihuaAllOrdersModel.Trade> {

	private View.OnClickListener itemClickListener;
	/**
	 * Package-private so AllOrdersClickListener can read it.
	 */
	View.OnClickListener clickListener;

	public AllOrdersAdapter() {
		itemClickListener = new AllOrdersClickListener(this);
	}

	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected ViewProvider createView(ViewGroup parent, int viewType) {
		return KuaiyihuaRepaymentRecordItemView.inflate(parent);
	}

	@Override
	protected BaseBinder createBinder(int viewType) {
		KuaiyihuaAllOrdersBinder binder = new KuaiyihuaAllOrdersBinder();
		binder.setItemClickListener(itemClickListener);
		return binder;
	}
}
