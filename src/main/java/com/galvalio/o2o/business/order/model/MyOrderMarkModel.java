/*
 * Holds the order number and a set of int status flags for one order, exposed through getters
 * only. The flags are returned exactly as stored, and their meaning is decided by the code that
 * reads them. A flag that was never set reads as 0, because Java int fields start at 0.
 */
package com.galvalio.o2o.business.order.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class MyOrderMarkModel implements BaseModel, Serializable {
	
	/**
	 * All twelve values below are exposed unchanged, with no derived or combined checks.
	 */
	private int applyRefundFlag;
	private int auditRefundSuccessFlag;
	private int createTicketFlag;
	private int financeProjectFailFlag;
	private String orderNo;
	private int payFlag;
	private int payTimeoutFlag;
	private int paymentFlag;
	private int refundFlag;
	private int returnPointFlag;
	private int useCouponFlag;
	private int usePointFlag;
	
	public int getApplyRefundFlag() {
		return applyRefundFlag;
	}

	public int getAuditRefundSuccessFlag() {
		return auditRefundSuccessFlag;
	}

	public int getCreateTicketFlag() {
		return createTicketFlag;
	}

	public int getFinanceProjectFailFlag() {
		return financeProjectFailFlag;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getPayFlag() {
		return payFlag;
	}

	public int getPayTimeoutFlag() {
		return payTimeoutFlag;
	}

	public int getPaymentFlag() {
		return paymentFlag;
	}

	public int getRefundFlag() {
		return refundFlag;
	}

	public int getReturnPointFlag() {
		return returnPointFlag;
	}

	public int getUseCouponFlag() {
		return useCouponFlag;
	}

	public int getUsePointFlag() {
		return usePointFlag;
	}

}
