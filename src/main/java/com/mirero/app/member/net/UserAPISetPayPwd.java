/*
 * Sends a pay password to the member server's "/setpaypwd" path, with the new password as
 * "newpasswd" and the caller's type code as "type".
 */
package com.mirero.app.member.net;

import com.mirero.sdk.net.http.RequestParams;

public class UserAPISetPayPwd extends MemberServerAPI {

	private static final String RELATIVE_URL = "/setpaypwd";
	private final String mNewPassword;
	private final int mType;

	public UserAPISetPayPwd(String newPassword, int type) {
		super(RELATIVE_URL);
		mNewPassword = newPassword;
		mType = type;
	}
	
	@Override
	protected RequestParams getRequestParams() {
		RequestParams ret = super.getRequestParams();
		ret.put("newpasswd", mNewPassword);
		// The type goes out as decimal text, so a type of 1 is sent as "1".
		ret.put("type", Integer.toString(mType));
		return ret;
	}

	@Override
	protected int getHttpRequestType() {
		return 2;
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}

}
