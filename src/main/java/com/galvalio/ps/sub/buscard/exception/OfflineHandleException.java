/*
 * Unchecked RechargeException raised while handling an offline order; the error code is optional.
 */
package com.galvalio.ps.sub.buscard.exception;

/**
 * <p> 处理离线订单时的异常.
 */
public class OfflineHandleException extends RechargeException {

	public OfflineHandleException() {
	}

	public OfflineHandleException(final String errCode, final String msg) {
		super(errCode, msg);
	}
}
