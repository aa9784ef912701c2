/*
 * Holds one refund record: amount, creation time, status, refund ID and fund-channel details.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ReturnInfo implements BaseModel, Serializable{

	private String amount;
	private String createTime;
	private String status;
	private String refundId;
	private FundChnModel fundChnModel;
	/**
	 * 退款订单查询详情
	 */
	private FundChnModel refundMsg;
	
	public String getAmount(){
		return amount;
	}
	
	public String getCreateTime(){
		return createTime;
	}
	
	
	public String getStatus(){
		return status;
	}
	
	public String getRefundId(){
		return refundId;
	}
	
	/**
	 * Prefers fundChnModel and falls back to refundMsg when it is null; if both are null, it
	 * returns null.
	 */
	public FundChnModel getFundChnModel() {
		return this.fundChnModel != null ? this.fundChnModel:this.refundMsg;
	}
}
