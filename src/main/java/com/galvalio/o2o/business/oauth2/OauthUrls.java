/*
 * Picks the OAuth server base address from the app's configured server environment, reading it on
 * every call. Sit and Product each get their own host, and every other environment falls back to
 * the remaining host.
 */
package com.galvalio.o2o.business.oauth2;

import com.mirero.base.config.AppEnvironment;

public class OauthUrls {
	public static String getBaseUrl() {
        String baseUrl = null;
        if (AppEnvironment.ServerEnvironment.Sit.equals(AppEnvironment.getServerEnvironment()))
            baseUrl = "http://oauth.sit.mall.example";
        else if (AppEnvironment.ServerEnvironment.Product.equals(AppEnvironment.getServerEnvironment())) {
            baseUrl = "https://oauth.mall.example";
        } else {
            baseUrl = "https://oauth.uat.mall.example";
        }
        return baseUrl;
    }
}
