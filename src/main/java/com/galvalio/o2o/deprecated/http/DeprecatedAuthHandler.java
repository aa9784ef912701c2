package com.galvalio.o2o.deprecated.http;

import com.mirero.sdk.deprecated.http.WandaRestClient;

/**
 * Proxy authentication handler that does nothing.
 */
public class DeprecatedAuthHandler implements WandaRestClient.WandaRestClientProxyAuthRequiredHandler {

	/**
	 * Proxy authentication requests are ignored, with no prompt or retry.
	 */
	@Override
	public void onProxyAuthRequired() {
		
	}
}
