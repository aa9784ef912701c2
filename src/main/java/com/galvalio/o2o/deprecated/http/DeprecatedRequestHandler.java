/*
 * onServerError has an empty body, so the status code and result text are left unread.
 */
package com.galvalio.o2o.deprecated.http;

import com.mirero.sdk.deprecated.http.WandaRestClient;

/** Ignores server errors. */
public class DeprecatedRequestHandler implements WandaRestClient.WandaServerErrorHandler {

    @Override
    public void onServerError(int statusCode, String result) {
        
    }

}
