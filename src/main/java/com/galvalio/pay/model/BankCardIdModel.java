/*
 * Wraps a single string payload, returned by getData as stored or null.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

public class BankCardIdModel  extends BaseErrorModel{
	private String data;

	public String getData() {
		return data;
	}
	
}
