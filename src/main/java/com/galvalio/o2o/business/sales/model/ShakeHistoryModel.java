/*
 * Holds one shake-history record, meaning the win time, prize type, value, prize name, order
 * number and certificate number, all exposed through getters only.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 
 * @desc 摇一摇历史记录
 */
public class ShakeHistoryModel implements BaseModel,Serializable{

	private String winTime;//中奖时间
	private String detailType;//类型
	private String detailValue;//值
	private String detailLable;//奖品名称
	private String orderNo;
	private String certificateNo;

	public String getWinTime() {
		// Appends three zero characters as text, so "1500000000" becomes "1500000000000"; a null
		// winTime gives "null000".
		return winTime+"000";
	}
	
	public String getDetailType() {
		return detailType;
	}

	public String getDetailValue() {
		return detailValue;
	}

	public String getDetailLable() {
		return detailLable;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

}
