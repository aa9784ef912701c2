/*
 * The cart list response: a url string and a CartData payload. The payload is exposed through
 * getShoppingCartData rather than getData.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CartListModel extends BaseErrorModel implements BaseModel, Serializable {
	private String url;
	private CartData data;

	public String getUrl() {
		return url;
	}
	
	public CartData getShoppingCartData() {
		return data;
	}

}
