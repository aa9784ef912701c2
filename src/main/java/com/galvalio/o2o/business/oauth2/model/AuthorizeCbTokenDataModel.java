/*
 * Read-only holder for a token grant's values: refresh and access tokens, two expiry figures, user
 * id and token type. AuthorizeCbTokenModel carries it in its data field.
 */
package com.galvalio.o2o.business.oauth2.model;

import com.mirero.base.http.model.BaseErrorModel;

public class AuthorizeCbTokenDataModel extends BaseErrorModel{
	
	private String refresh_token;
	private long expires_in;
	private String uid;
	private long expire_at;
	private String token_type;
	private String access_token;
	
	/**
	 * There are no setters, so these getters return whatever filled the private fields directly.
	 * Unset strings come back null and unset longs come back 0.
	 */
	public String getRefreshToken() {
		return refresh_token;
	}
	public long getExpiresIn() {
		return expires_in;
	}
	public String getUid() {
		return uid;
	}
	public long getExpireAt() {
		return expire_at;
	}
	public String getTokenType() {
		return token_type;
	}
	public String getAccessToken() {
		return access_token;
	}

	
}
