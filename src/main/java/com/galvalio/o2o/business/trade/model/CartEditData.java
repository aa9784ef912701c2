/*
 * Holds the attribute list and the SKU list used when editing a cart item. It has getters only, so
 * the values are filled without setters.
 */
package com.galvalio.o2o.business.trade.model;

import java.io.Serializable;
import java.util.List;

public class CartEditData implements Serializable {
	
	private List<CartAttrsData> attrs;
	private List<CartSkuData> skus;
	
	public List<CartAttrsData> getAttrs() {
		return attrs;
	}
	public List<CartSkuData> getSkus() {
		return skus;
	}
}
