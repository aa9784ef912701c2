/*
 * Response that carries the order menu data, with status and error accessors inherited from
 * BaseErrorModel.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class OrderMenuListModel extends BaseErrorModel implements BaseModel,Serializable{

	private OrderMenuDataModel data;
	
	public OrderMenuDataModel getData() {
		return data;
	}
}
