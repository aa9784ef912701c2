/*
 * Sub-type under an order type, holding a name, a type key and the trade codes it covers; it has
 * the same fields as OrderCategoryDataModel but is Serializable, not Parcelable.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OrderTypeDetailModel implements BaseModel, Serializable {

	private String name;
	private List<Integer> tradeCode;
	private String type;

	public String getType() {
		return type;
	}
	public String getName() {
		return name;
	}

	public List<Integer> getTradeCode() {
		return tradeCode;
	}


}
