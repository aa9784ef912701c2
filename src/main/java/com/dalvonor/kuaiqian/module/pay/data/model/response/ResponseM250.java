/*
 * Carries the payment result: trade and order identifiers, end time, status and three amounts,
 * plus error codes for password, card and CVV2 failures that callers can match against. After the
 * base mapping runs, dataMapping rewrites each non-empty amount through AmountUtils.formatAmount,
 * so later readers get the formatted text instead of the raw value.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.response;

import com.dalvonor.kuaiqian.framework.business.repository.BaseResponse;
import com.dalvonor.kuaiqian.framework.utils.AmountUtils;
import com.dalvonor.kuaiqian.framework.utils.StringUtils2;

/**
 * 支付
 */

public class ResponseM250 extends BaseResponse {
    /**支付密码错误次数过多，今日再无密码输入机会，请改变支付方式*/ 
    public static final String ERROR_CODE_CHANGE_PAY_TYPE = "H02P61Z";
    /**请选择银行卡支付*/
    public static final String ERROR_CODE_CHANGE_CARD = "H02P60Z";
    /**CVV2错误次数过多，今日再无输入机会，请改变支付方式*/
    public static final String ERROR_CODE_CVV2_ERROR = "H02P59Z";
    /**密码多次错误，账户已被锁定，次日恢复，请选其他支付方式*/
    public static final String ERROR_CODE_PAY_PSW_LOCK = "H02P58Z";
    /**支付密码错误*/
    public static final String ERROR_CODE_PAY_PSW_WRONG = "H02P57Z";
	
	/**
	 * All fields default to null; only the three amount fields are changed by dataMapping, the
	 * rest keep whatever value was set.
	 */
	private String appId;
	private String tradeId;
	private String txnEndTime;
	private String orderAmount;
	private String payAmount;
	private String equityAmount;
	private String orderStatus;
	private String billOrderNo;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getTxnEndTime() {
		return txnEndTime;
	}

	public void setTxnEndTime(String txnEndTime) {
		this.txnEndTime = txnEndTime;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(String payAmount) {
		this.payAmount = payAmount;
	}

	public String getEquityAmount() {
		return equityAmount;
	}

	public void setEquityAmount(String equityAmount) {
		this.equityAmount = equityAmount;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getBillOrderNo() {
		return billOrderNo;
	}

	public void setBillOrderNo(String billOrderNo) {
		this.billOrderNo = billOrderNo;
	}
	
	@Override
	public void dataMapping() {
		// Base mapping runs first, so the amounts formatted below are whatever values exist once
		// it has finished.
		super.dataMapping();
		// Each amount is formatted only when non-empty, so null or "" is left as is rather than
		// handed to formatAmount; calling dataMapping again would pass the already formatted text
		// through formatAmount a second time.
		if(StringUtils2.isNotEmpty(this.orderAmount)){
			setOrderAmount(AmountUtils.formatAmount(this.orderAmount));
		}
		if(StringUtils2.isNotEmpty(this.payAmount)){
			setPayAmount(AmountUtils.formatAmount(this.payAmount));
		}
		if(StringUtils2.isNotEmpty(this.equityAmount)){
			setEquityAmount(AmountUtils.formatAmount(this.equityAmount));
		}
	}

}
