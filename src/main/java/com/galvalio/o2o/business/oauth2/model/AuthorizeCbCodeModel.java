package com.galvalio.o2o.business.oauth2.model;

import com.mirero.base.http.model.BaseErrorModel;

/**
 * Reply of the authorize callback when the client asked for a code. The code stays null when
 * the grant failed; getError then holds the reason.
 */
public class AuthorizeCbCodeModel extends BaseErrorModel {
	private String code;
	private String error_description;
	private String error;

	public String getCode() {
		return code;
	}
	public String getErrorDescription() {
		return error_description;
	}
	public String getError() {
		return error;
	}
}
