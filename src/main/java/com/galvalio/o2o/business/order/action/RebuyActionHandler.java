/*
 * OrderActionHandler that always shows the action stub and picks its button by order status. A
 * TRADE_CANCEL order gets a filled re-payment button that opens the store page. Every other status
 * gets a red-outlined buy-again button that opens the rebuy page.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemBottomView;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.ResourceUtils;

//再次购买
public class RebuyActionHandler implements OrderActionHandler{
	
	/**
	 * Both listeners are created once and shared by all bound items; each reads the order from the
	 * button's tag.
	 */
	private View.OnClickListener rebuyListener = new ActionRebuyClickListener(this);
	private View.OnClickListener storeListener = new ActionStoreClickListener(this);
	@Override
	public void bindItem( CommonOrderItemBottomView parent, BaseModel model) {
		if(parent == null || !(model instanceof MyOrderDetailModel)){
			return;
		}
		bindOrderAction(parent,(MyOrderDetailModel)model);
	}
	
	/**
	 * 再次购买和重新付款是同一个按钮
	 */
	public void bindOrderAction(CommonOrderItemBottomView parent,MyOrderDetailModel model){
		
		parent.showActionStub();
		// The tag is set before branching because both listeners read the order from it.
		parent.getActionStubView().setTag(model);
		// The constant is compared first, so a null status does not throw and takes the buy-again
		// branch.
		if("TRADE_CANCEL".equals(model.getOrderStatus())){
	  	parent.getActionStubView().setBackgroundResource(R.drawable.std_btn_rect_pay);
	  	parent.getActionStubView().setTextColor(parent.getContext().getResources().getColor(R.color.btn_white));
	  	parent.getActionStubView().setText(ResourceUtils.getString(R.string.order_re_payment));
	  	parent.getActionStubView().setOnClickListener(storeListener);
		}else { 
	  	parent.getActionStubView().setBackgroundResource(R.drawable.std_btn_rect_red_negative);
	  	parent.getActionStubView().setTextColor(parent.getContext().getResources().getColor(R.color.btn_light_red));
	  	parent.getActionStubView().setText(ResourceUtils.getString(R.string.order_buy_again2));
	  	parent.getActionStubView().setOnClickListener(rebuyListener);
		}  
		
	}
	
}
