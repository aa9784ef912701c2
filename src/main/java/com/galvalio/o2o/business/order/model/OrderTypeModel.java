/*
 * Named group of order sub-types, where each entry in typeList carries its own type key and trade
 * codes.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OrderTypeModel implements BaseModel, Serializable{
	
	private String name;
	private List<OrderTypeDetailModel> typeList;

	public String getName() {
		return name;
	}

	public List<OrderTypeDetailModel> getTypeList() {
		return typeList;
	}

	
}
