/*
 * OrderActionHandler for orders whose comment status is 2. It turns the item's action stub into a
 * red-outlined button showing the immediate_comment text, with the order as its tag, so that
 * ActionCommentClickListener can read the order on click.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemBottomView;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.ResourceUtils;

//即时评论
public class CommentActionHandler implements OrderActionHandler{

	/**
	 * One listener per handler is shared by every item it binds; the order travels in each
	 * button's tag, not in the listener.
	 */
	private View.OnClickListener clickListener = new ActionCommentClickListener(this);
	
	@Override
	public void bindItem( CommonOrderItemBottomView parent, BaseModel model) {
		// A null parent or a model of another type leaves the item untouched.
		if(parent == null || !(model instanceof MyOrderDetailModel)){
			return;
		}
		
		bindImmediateComment(parent,(MyOrderDetailModel)model);
	}
	
	/**
	 * 即时评论的按钮
	 */
	public void bindImmediateComment(CommonOrderItemBottomView parent,MyOrderDetailModel model){
		
		if(model.getCommentStatus() == 2){
			// A null product list leaves the stub as it was, because the click needs the first
			// product; any status other than 2 likewise changes nothing.
			if(model.getProductList() == null ){
				return;
			}
			
			parent.showActionStub();
			parent.getActionStubView().setText(ResourceUtils.getString(R.string.immediate_comment));
			parent.getActionStubView().setTextColor(parent.getContext().getResources().getColor(R.color.btn_light_red));
			parent.getActionStubView().setBackgroundResource(R.drawable.std_btn_rect_red_negative);
			parent.getActionStubView().setTag(model);
			
			parent.getActionStubView().setOnClickListener(clickListener);
		}
		
	}

}
