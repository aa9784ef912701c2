/*
 * Read-only serializable record for one pocket-ledger write-off entry. Its order numbers, amounts,
 * types and status are kept as strings and can only be read through getters. PocketBillResultModel
 * carries a list of these entries.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 口袋账本核销状况的数据
 **/
public class PocketBillDataModel implements BaseModel, Serializable {

	
	private String uid;
	private String puid;
	private String outOrderNo;
	/**
	 * Boxed Long, so it can be null; unboxing getReqTime() into a long then throws
	 * NullPointerException.
	 */
	private Long reqTime;
	private String ordeNo;
	private String applyAmount;
	private String transType;
	private String busiType;
	private String orderStatus;
	private String orgOrderNO;
	private String transTypeDesc;   //订单状态描述
	
	public String getUid(){
		return uid;
	}
	
	public String getPuid(){
		return puid;
	}
	
	public String getOutOrderNo(){
		return outOrderNo;
	}
	
	public Long getReqTime(){
		return reqTime;
	}
	
	public String getOrdeNo(){
		return ordeNo;
	}
	
	
	public String getApplyAmount(){
		return applyAmount;
	}
	
	public String getTransType(){
		return transType;
	}
	
	public String getBusiType(){
		return busiType;
	}
	
	public String getOrderStatus(){
		return orderStatus;
	}
	
	public String getOrgOrderNO(){
		return orgOrderNO;
	}
	
	public String getTransTypeDesc(){
		return transTypeDesc;
	}
}
