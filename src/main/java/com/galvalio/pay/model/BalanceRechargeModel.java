/*
 * Pairs a BalanceBankLimitDataModel payload with a string code, exposing both only through getters
 * that may return null.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

public class BalanceRechargeModel extends BaseErrorModel{
	
	private BalanceBankLimitDataModel data;
	
	private String code;

	public BalanceBankLimitDataModel getData() {
		return data;
	}
	
	public String getCode() {
		return code;
	}
	
}
