/*
 * Relays an activity result's request code, result code and data for SSO authorization.
 */
package com.mirero.sns.oauth;

import android.content.Intent;

public interface OnSsoAuthReturn {
	public void onSsoAuthReturn(int requestCode, int resultCode, Intent data);
}
