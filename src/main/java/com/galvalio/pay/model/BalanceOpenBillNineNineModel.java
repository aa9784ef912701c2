/*
 * Pairs a BalanceOpenBillNineNineDataModel payload with a string code; both are read-only here and
 * null until assigned elsewhere.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

public class BalanceOpenBillNineNineModel extends BaseErrorModel {
	
	private BalanceOpenBillNineNineDataModel data;
	
	private String code;
	
	public BalanceOpenBillNineNineDataModel getData() {
		return data;
	}
	
	public String getCode() {
		return code;
	}

}
