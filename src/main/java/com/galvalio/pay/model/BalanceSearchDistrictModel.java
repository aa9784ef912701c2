/*
 * Pairs a BalanceSearchDistrictDataModel payload with a string code, exposing both only through
 * getters that may return null.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

public class BalanceSearchDistrictModel extends BaseErrorModel{
	
	private BalanceSearchDistrictDataModel data;
	
	private String code;

	public BalanceSearchDistrictDataModel getData() {
		return data;
	}
	
	public String getCode() {
		return code;
	}
	
}
