// Stand-in for the repackaged Volley of the partner SDK: hands on to com.android.volley
package com.dalvonor.kuaiqian.framework.network.volley;

/** The raw answer of the server (status, body, headers). */
public class NetworkResponse extends com.android.volley.NetworkResponse {

    NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
    }
}
