/*
 * Holds a store and its brand: store id and name, merchant id, and brand logo, id and name.
 */
package com.galvalio.o2o.business.shopping.entity;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class HotBrands extends BaseErrorModel implements BaseModel {
	
	private long storeId;
	private String storeName;
    private long merchantId;
    private String brandLogo;
    private String brandId;
    private String brandName;
    
    public HotBrands(){}

	/**
	 * Chaining setter. A long argument such as 5L selects it, while a plain int argument picks the
	 * void setStoreId(int) overload below, which cannot be chained.
	 */
	public HotBrands setStoreId(long storeId) {
		this.storeId = storeId;
		return this;
	}

	public HotBrands setStoreName(String storeName) {
		this.storeName = storeName;
		return this;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	/**
	 * Takes an int and widens it into the long field.
	 */
	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}

	public long getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public long getMerchantId() {
		return merchantId;
	}

	public String getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getBrandLogo() {
		return brandLogo;
	}


}
