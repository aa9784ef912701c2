/*
 * OrderActionHandler for orders with comment status 1. It shows the action stub as a red-outlined
 * button with the comment_over text, and a click on it opens the comment list.
 */
package com.galvalio.o2o.business.order.action;

import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.mvc.view.CommonOrderItemBottomView;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.ResourceUtils;

//已评论
public class CommentedActionHandler implements OrderActionHandler{

	private View.OnClickListener clickListener = new ActionCommentedClickListener(this);
	
	@Override
	public void bindItem( CommonOrderItemBottomView parent, BaseModel model) {
		if(parent == null || !(model instanceof MyOrderDetailModel)){
			return;
		}
		
		bindCommentedStatus(parent,(MyOrderDetailModel)model);
	}
	
	/**
	 * 已评论
	 */
	public void bindCommentedStatus(CommonOrderItemBottomView parent,MyOrderDetailModel model){
		
		// No tag is set because ActionCommentedClickListener never reads one. Any other status
		// leaves the stub unchanged.
		if(model.getCommentStatus() == 1 ){
			parent.showActionStub();
			parent.getActionStubView().setText(ResourceUtils.getString(R.string.comment_over));
			parent.getActionStubView().setTextColor(parent.getContext().getResources().getColor(R.color.btn_light_red));
			parent.getActionStubView().setBackgroundResource(R.drawable.std_btn_rect_red_negative);
			
			parent.getActionStubView().setOnClickListener(clickListener);
		}
	}

}
