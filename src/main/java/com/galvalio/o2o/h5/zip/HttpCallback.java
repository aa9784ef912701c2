/*
 * Receives one request's result: the body and headers, or the failure.
 */
package com.galvalio.o2o.h5.zip;

import java.util.Map;

public interface HttpCallback {

	void onSuccess(Map<String, String> headers, byte[] bytes);

	void onError(Exception e);
	
}
