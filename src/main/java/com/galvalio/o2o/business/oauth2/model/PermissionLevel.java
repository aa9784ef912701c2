/*
 * Three permission levels whose toString gives lowercase names, so equalsString can match them
 * against strings without regard to case.
 */
package com.galvalio.o2o.business.oauth2.model;

import android.text.TextUtils;

public enum PermissionLevel {
	BASIC,
	REQUIRED,
	OPTIONAL;
	
	@Override
	public String toString() {
		switch (this) {
		case BASIC:
			return "basic";
		case REQUIRED:
			return "required";
		case OPTIONAL:
			return "optional";
		default:
			break;
		}
		
		return super.toString();
	}
	
	/**
	 * Null or empty input gives false; otherwise "Required" matches REQUIRED because the
	 * comparison ignores case.
	 */
	public boolean equalsString(String param) {
		return TextUtils.isEmpty(param) ? false : toString().equalsIgnoreCase(param);
	}
}
