/*
 * Unchecked base for recharge-flow errors that carry an optional error code beside the message, so
 * callers can branch on the code.
 */
package com.galvalio.ps.sub.buscard.exception;

/**
 * 在刷卡充值过程中发生的错误,用于在充值过程中快速传递错误码,更加方便明确表达意图.
 */
public abstract class RechargeException extends RuntimeException {

	/**
	 * Stays null unless it is given through the (errCode, msg) constructor or setErrCode.
	 */
	private String errCode;

	public RechargeException() {
	}

	public RechargeException(String message) {
		super(message);
	}

	public RechargeException(String message, Throwable cause) {
		super(message, cause);
	}

	public RechargeException(Throwable cause) {
		super(cause);
	}

	public RechargeException(final String errCode, final String msg) {
		super(msg);
		this.errCode = errCode;
	}

	public String getErrCode() {
		return errCode;
	}

	public RechargeException setErrCode(final String errCode) {
		this.errCode = errCode;
		return this;
	}
}
