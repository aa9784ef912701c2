/*
 * Posts the caller's map of profile values to "/modifyuserinfo", passing "modifyinfo" to the base
 * class as the key list to check.
 */
package com.mirero.app.member.net;

import java.util.Map;

public class UserAPIUpdateProfile extends MemberServerAPI {
	private static final String RELATIVE_URL = "/modifyuserinfo";

	public UserAPIUpdateProfile(Map<String, Object> value) {
		super(RELATIVE_URL, value, new String[] { "modifyinfo" });
	}

	@Override
	public int isCookiedRequired() {
		return 2;
	}

	protected int getHttpRequestType() {
		return 2;
	}

}
