/*
 * Package-private constants for the Tenpay integration: field length limits, charset flags, result
 * codes and the payment init endpoint.
 */
package com.mirero.pay.tenpay;

class Constant {

	/**
	 * TenpayPayInfo rejects an attach or notify URL whose length reaches 255, so at most 254
	 * characters pass.
	 */
	static final int ATTACH_MAXIMUN_LENGTH = 255;
	/**
	 * TenpayPayInfo cuts titles of 32 or more characters down to 32.
	 */
	static final int DESC_MAXIMUN_LENGTH = 32;
	static final int TOKEN_LENGTH = 32;
	static final String ORDER_TIME_FORMAT = "yyyymmddhhmmss";
	static final int ORDER_ID_LENGTH = 32;
	static final int NOTIFY_URL_MAXIMUN_LENGTH = 255;

	static final int CHARSET_UTF8 = 1;
	static final int CHARSET_GB2312 = 2;

	static final String ERROR_CODE_NETWORK_TIMEOUT = "66200000";
	static final String ERROR_CODE_SERVER_BUSY = "66200001";
	static final String ERROR_CODE_AUTHENTICATION_FAIL = "66200002";
	static final String ERROR_CODE_USER_CANCELED = "66200003";
	static final String ERROR_CODE_MEMORY_ACCESS_ERROR = "66200004";
	static final String ERROR_CODE_ORDER_INQUIRE_ERROR = "66210013";
	static final String ERROR_CODE_DUPLICATE_PAYMENT = "66210035";
	static final String ERROR_CODE_PAYMENT_TYPE_UNSUPPORTED = "66210020";
	/**
	 * Success is "0", unlike the eight-digit failure codes.
	 */
	static final String ERROR_CODE_SUCCESS = "0";

	static final String TENPAY_SERVER_URL = "https://cl.tenpay.com/cgi-bin/wappayv2.0/wappay_init.cgi?";

}
