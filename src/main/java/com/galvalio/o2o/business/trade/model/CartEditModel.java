/*
 * A response wrapper that adds a read-only CartEditData payload to the base error fields.
 */
package com.galvalio.o2o.business.trade.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class CartEditModel extends BaseErrorModel implements
		BaseModel, Serializable {
	
	private CartEditData data;

	public CartEditData getData() {
		return data;
	}
}
