/*
 * Base layout for an order list item made of up to four bindable sections: head, content, bottom
 * and foot. Subclasses create these in initView. Binding passes one model to each section in that
 * order.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mirero.mvc.BaseModel;

public abstract class BaseOrderItemView extends LinearLayout implements OrderItemBindable {
	protected OrderItemBindable headView;
	
	protected OrderItemBindable contentView;

	protected OrderItemBindable bottomView;
	
	protected OrderItemBindable footView;
	
	public BaseOrderItemView(Context context) {
		super(context);
		initView();
	}

	public BaseOrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BaseOrderItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Called from every constructor, so it runs before any subclass field initializers. Subclasses
	 * assign the section fields here.
	 */
	protected abstract void initView();
	
	protected abstract int getLayoutId();
	
	@Override
	public View getView() {
		return this;
	}

	@Override
	public void bindData(BaseModel data) {
		setTag(data);
		bindHead(data);
		bindContent(data);
		bindBottom(data);
		bindFoot(data);
	}
	
	protected void bindHead(BaseModel data) {
		if(headView != null) {
			headView.bindData(data);
			
		}
	}
	
	protected void bindContent(BaseModel data) {
		if(contentView != null) {
			contentView.bindData(data);
		}
	}
	
	protected void bindBottom(BaseModel data) {
		if(bottomView != null) {
			bottomView.bindData(data);
		}
	}
	
	protected void bindFoot(BaseModel data) {
		if(footView != null) {
			footView.bindData(data);
		}
	}
}
