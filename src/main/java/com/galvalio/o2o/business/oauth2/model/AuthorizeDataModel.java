/*
 * Read-only description of the client asking for authorization (name, id, icon and requested
 * scopes) plus a pre_token. It is nested as the data of AuthorizeModel and implements BaseModel so
 * it can pass through the MVC layer.
 */
package com.galvalio.o2o.business.oauth2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class AuthorizeDataModel extends BaseErrorModel implements BaseModel {
	private String client_icon;
	private List<RequestScope> request_scopes;
	private String client_name;
	private String client_id;
	private String pre_token;
	
	public String getClientIcon() {
		return client_icon;
	}
	/**
	 * The list is returned as stored, so it is null when nothing filled it.
	 */
	public List<RequestScope> getRequestScopes() {
		return request_scopes;
	}
	public String getClientId() {
		return client_id;
	}
	public String getClientName() {
		return client_name;
	}
	public String getPre_token() {
		return pre_token;
	}
	
	
	 
}
