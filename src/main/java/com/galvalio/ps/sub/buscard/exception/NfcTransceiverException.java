/*
 * Unchecked RechargeException for an NFC exchange whose result is not success.
 */
package com.galvalio.ps.sub.buscard.exception;

/**
 * NFC Result != success
 */
public class NfcTransceiverException extends RechargeException {
	public NfcTransceiverException() {
	}

	public NfcTransceiverException(final String errCode, final String msg) {
		super(errCode, msg);
	}
}
