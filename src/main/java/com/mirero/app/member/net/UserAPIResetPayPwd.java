/*
 * Sends a new pay password to the member server's "/resetpaypwd" path as the "newpasswd"
 * parameter, added on top of the base parameters.
 */
package com.mirero.app.member.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPIResetPayPwd extends MemberServerAPI {

	private static final String RELATIVE_URL = "/resetpaypwd";
	private final String mNewPassword;
	

	public UserAPIResetPayPwd(String newPassword) {
		super(RELATIVE_URL);
		mNewPassword = newPassword;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("newpasswd", mNewPassword);
		return ret;
	}

	@Override
	protected int getHttpRequestType() {
		// Request-type and cookie codes both return 2, as the other member requests here do.
		return 2;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}

}
