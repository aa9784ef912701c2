/*
 * Models the response to creating a recharge order: Data carries the order number, the amount to
 * pay, the payment order number and the cashier type, and isUnpaidCouponOrder inspects the
 * inherited status for one special code.
 */
package com.galvalio.ps.sub.buscard.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class RechargeOrderCreateModel extends Response<RechargeOrderCreateModel.Data> {

	/**
	 * Returns true only when the status inherited from Response equals 411; every other status
	 * gives false, including success codes.
	 */
	public boolean isUnpaidCouponOrder() {
		return VALUE_STATUS_UNPAID_COUPON_ORDER == getStatus();
	}

	private static final int VALUE_STATUS_UNPAID_COUPON_ORDER = 411;

	public static class Data implements Serializable {

		private String orderNo;
		private String realPay;
		private String payOrderNo;
		private String cashierType;

		public String getOrderNo() {
			return orderNo;
		}

		public String getRealPay() {
			return realPay;
		}

		public String getPayOrderNo() {
			return payOrderNo;
		}

		public String getCashierType() {
			return cashierType;
		}
	}
}
