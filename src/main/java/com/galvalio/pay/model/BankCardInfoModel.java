/*
 * Wraps one BankCardInfo holding a bank name, a numeric card type and a bank id.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BankCardInfoModel extends BaseErrorModel{

	/**
	 * Public as well as exposed by getData, so callers can also replace it directly.
	 */
	public BankCardInfo data;
	
	public BankCardInfo getData() {
		return data;
	}


	/**
	 * A non-static inner class, so each instance is bound to an enclosing BankCardInfoModel.
	 */
	public class BankCardInfo implements Serializable{
		private String bankName;
		private int cardType;
		private String bankId;
		public String getBankName() {
			return bankName;
		}
		public int getCardType() {
			return cardType;
		}
		public String getBankId() {
			return bankId;
		}
		
	}
		
}
