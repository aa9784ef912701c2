/*
 * Wraps one mutable list of order detail models, which is set and read as a whole through its
 * single accessor pair.
 */
package com.galvalio.o2o.business.illegalpay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 *@category 创建订单对象
 */
public class CreateOrderModel implements BaseModel,Serializable{
	
	private List<CreateOrderDetailModel> orderListModels;

	public List<CreateOrderDetailModel> getOrderListModels() {
		return orderListModels;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through this
	 * model.
	 */
	public void setOrderListModels(List<CreateOrderDetailModel> orderListModels) {
		this.orderListModels = orderListModels;
	}
	
}
