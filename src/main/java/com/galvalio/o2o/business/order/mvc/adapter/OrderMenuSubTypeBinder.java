/*
 * Binds a category section: sets its subtitle from the model's name and gives its grid a new
 * OrderTypeGridAdapter loaded with the model's type list. The adapter's selection comes from
 * bizType, orderStatus and pageSource. The setters must therefore run before bindData, or the
 * adapter is built with the old or null values.
 */
package com.galvalio.o2o.business.order.mvc.adapter;

import com.galvalio.o2o.business.order.adapter.OrderTypeGridAdapter;
import com.galvalio.o2o.business.order.model.OrderTypeModel;
import com.galvalio.o2o.business.order.view.OrderMenuSubTypeView;
import com.mirero.mvc.BaseBinder;

public class OrderMenuSubTypeBinder extends BaseBinder<OrderMenuSubTypeView, OrderTypeModel>{

    private String bizType;
    private String orderStatus;
    private String pageSource;
	
    private OrderTypeGridAdapter gridAdapter;
    
	@Override
	public void bindData(OrderMenuSubTypeView itemView, OrderTypeModel data) {
        itemView.getSubTitle().setText(data.getName());
        // A new adapter is made on each bind, so getGridAdapter returns only the one from the
        // latest bind, and null before the first.
        gridAdapter = new OrderTypeGridAdapter();
        gridAdapter.updateSelection(bizType, orderStatus, pageSource, false);
        gridAdapter.setTypes(data.getTypeList());
        itemView.getOrderTypeGridView().setAdapter(gridAdapter);
	}


	/**
	 * @param bizType 订单类别 String型
	 */
	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	/**
	 * @param pageSource 页面来源
	 */
	public void setPageSource(String pageSource) {
		this.pageSource = pageSource;
	}

    /**
     * @param orderStatus 订单状态 String型
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }


    public OrderTypeGridAdapter getGridAdapter() {
        return gridAdapter;
    }

	

}
