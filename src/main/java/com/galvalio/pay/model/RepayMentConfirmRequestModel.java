/*
 * Mutable serializable request for confirming a repayment. It carries the limit type, the repay
 * flag, a chosen transaction count and a selected amount, all as strings.
 */
package com.galvalio.pay.model;

import java.io.Serializable;

public class RepayMentConfirmRequestModel  implements Serializable{

	/**
	 * Both constants are two-character codes in the same form as the repayFlag values, so
	 * setRepayFlag(APPOINT) stores "00".
	 */
	public static final String APPOINT = "00"; // 指定笔数
	public static final String UNAPPOINT = "10"; // 一次性还完
	/**
	 * 限制类型 (列表是0，指定笔数11,金额12)
	 */
	private String limitType;
	
	/**
	 * 还款标识 (指定还款00，最低还款10，全额还款20,自定还款金额30)
	 */
	private String repayFlag;
	
	/**
	 * 指定笔数
	 */
	private String  repayTxnCount;
	
	/**
	 * 选中的金额
	 */
	private String selectRepay;
	
	public String getLimitType() {
		return limitType;
	}

	public void setLimitType(String limitType) {
		this.limitType = limitType;
	}

	public String getRepayFlag() {
		return repayFlag;
	}

	public void setRepayFlag(String repayFlag) {
		this.repayFlag = repayFlag;
	}

	public String getRepayTxnCount() {
		return repayTxnCount;
	}

	/**
	 * The count is kept as a string, so callers convert numbers themselves, as in
	 * String.valueOf(3).
	 */
	public void setRepayTxnCount(String repayTxnCount) {
		this.repayTxnCount = repayTxnCount;
	}

	public String getSelectRepay() {
		return selectRepay;
	}

	public void setSelectRepay(String selectRepay) {
		this.selectRepay = selectRepay;
	}

}
