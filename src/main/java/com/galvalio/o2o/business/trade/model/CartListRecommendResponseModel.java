/*
 * The response holding recommended items for the cart list. Unlike the other responses it does not
 * extend BaseErrorModel, and its package-private data list has a getter and a setter.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CartListRecommendResponseModel implements BaseModel, Serializable {
	List<CartListRecommendItemModel> data;


	public List<CartListRecommendItemModel> getData() {
		return data;
	}

	public void setData(List<CartListRecommendItemModel> data) {
		this.data = data;
	}
}
