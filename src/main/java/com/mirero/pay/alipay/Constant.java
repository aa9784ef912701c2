/*
 * Package-private constants for the Alipay integration: result codes kept as strings, the server
 * endpoint, and length rules for order fields.
 */
package com.mirero.pay.alipay;

class Constant {

	/**
	 * Codes are strings rather than ints; ERROR_CODE_SUCCESS is the one non-failure value among
	 * them.
	 */
	static final String ERROR_CODE_SYSTEM_EXCEPTION = "4000";
	static final String ERROR_CODE_DATA_FORMAT_ERROR = "4001";
	static final String ERROR_CODE_ACCOUNT_FROZEN_OR_NOT_ALLOWED_TO_PAY = "4003";
	static final String ERROR_CODE_ACCOUNT_UNBIND = "4004";
	static final String ERROR_CODE_ACCOUNT_NO_BIND = "4005";
	static final String ERROR_CODE_PAYMENT_FAILED = "4006";
	static final String ERROR_CODE_ACCOUNT_REBIND = "4010";
	static final String ERROR_CODE_SERVICE_UPGRADE = "6000";
	static final String ERROR_CODE_USER_CANCELED = "6001";
	static final String ERROR_CODE_NETWROK_TIMEOUT = "6002";
	static final String ERROR_CODE_SUCCESS = "9000";

	static final String ALIPAY_SERVER_URL = "https://msp.alipay.com/x.htm";
	
	/**
	 * Partner and seller ids have a fixed length, while the trade number, subject and body only
	 * have upper bounds.
	 */
	static final int PARTNER_LENGTH = 16;
	static final int SELLER_LENGTH = 16;
	static final int OUT_TRADE_NO_MAXIMUN_LENGTH = 64;
	static final int SUBJECT_MAXIMUN_LENGTH = 64;
	static final int BODY_MAXINUM_LENGTH = 1024;

}
