/*
 * Unchecked RechargeException signalling that the recharge should be retried; the error code is
 * optional.
 */
package com.galvalio.ps.sub.buscard.exception;

/**
 *<p> 需要重试充值时的异常.
 */
public class NeedRetryException extends RechargeException {
	public NeedRetryException() {
	}

	public NeedRetryException(final String errCode, final String msg) {
		super(errCode, msg);
	}
}
