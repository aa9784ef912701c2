/*
 * Base for open API requests: it points the shared request code at the open API server URL,
 * version and domain taken from NetConstants.
 */
package com.mirero.app.openapi;

import com.mirero.app.wanhui.constant.NetConstants;
import com.mirero.sdk.net.http.WandaServerAPI;

import java.util.Map;

public class WanhuiOpenAPI extends WandaServerAPI {

	public WanhuiOpenAPI(String relativeUrl, Map<String, Object> value, String[] needToCheck) {
		super(relativeUrl, value, needToCheck);
	}

	public WanhuiOpenAPI(String relativeUrl) {
		// Passes no extra values and no keys to check.
		this(relativeUrl, null, null);
	}
	
	protected String getServerUrl() {
		return NetConstants.getOpenApiServerUrl();
	}
	
	public int getServerAPIVersion() {
		return NetConstants.getOpenApiVersion();
	}
	
	public String getDomain() {
		return NetConstants.getOpenApiDomain();
	}
}
