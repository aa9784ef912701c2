/*
 * Unchecked RechargeException signalling that the flow cannot continue and the order needs a
 * refund.
 */
package com.galvalio.ps.sub.buscard.exception;

/**
 * 在当前状态下无法继续操作,需要引导用户发起订单退款.
 */
public class NeedRefundException extends RechargeException {
	public NeedRefundException() {
	}

	public NeedRefundException(final String errCode, final String msg) {
		super(errCode, msg);
	}
}
