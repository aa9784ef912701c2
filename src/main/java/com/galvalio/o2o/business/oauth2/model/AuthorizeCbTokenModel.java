/*
 * Envelope for a token response: error and error_description hold a failure, while data carries
 * the nested AuthorizeCbTokenDataModel.
 */
package com.galvalio.o2o.business.oauth2.model;

import com.mirero.base.http.model.BaseErrorModel;

public class AuthorizeCbTokenModel extends BaseErrorModel {
	private AuthorizeCbTokenDataModel data;
	private String error_description;
	private String error;
	
	public String getErrorDescription() {
		return error_description;
	}
	public String getError() {
		return error;
	}
	public AuthorizeCbTokenDataModel getData() {
		return data;
	}
	 
}
