/*
 * Envelope for an authorization response: the error fields describe a failure, and data carries
 * the AuthorizeDataModel. BaseModel lets it travel through the MVC layer.
 */
package com.galvalio.o2o.business.oauth2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

public class AuthorizeModel extends BaseErrorModel implements BaseModel {
	private String error;
	private String error_description;
	private AuthorizeDataModel data;

	public String getError() {
		return error;
	}

	public String getErrorDescription() {
		return error_description;
	}

	public AuthorizeDataModel getData() {
		return data;
	}

}
