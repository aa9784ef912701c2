/*
 * Carries one red-packet record (amount, claim status and expiry) under data, next to the
 * inherited BaseErrorModel fields.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class PocketMoneyResultModel extends BaseErrorModel implements Serializable{

	private PocketMoneyDataModel data;
	
	public PocketMoneyDataModel getData(){
		return data;
	}
	
	/**
	 * Non-static inner class, so each instance holds a reference to an enclosing
	 * PocketMoneyResultModel. It can only be created through one, and Java serialization writes
	 * that outer object too.
	 */
	public class PocketMoneyDataModel implements Serializable{
		
	
		private String amount;   //红包的金额
		private int status;   //红包的领取状态
		private String expireDate;   //过期日期
		
		public String getAmount(){
			return amount;
		}
		
		public int getStatus(){
			return status;
		}
		
		public String getExpireDate(){
			return expireDate;
		}
		
	}

}
