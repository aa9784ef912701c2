/*
 * Reacts to the REST client's token-expired callback by logging out through the global login
 * model, passing null.
 */
package com.mirero.app.wanhui.net;

import com.mirero.app.wanhui.model.Global;
import com.mirero.sdk.net.http.WandaRestClient;

public class TokenExpiredHandler implements WandaRestClient.WandaRestClientTokenExpiredHandler {

	@Override
	public void onTokenExpired() {
		Global.getInst().mLoginModel.logout(null);
	}

}
